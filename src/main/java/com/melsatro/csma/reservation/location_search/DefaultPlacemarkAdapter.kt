/*
 * Feeds a RecyclerView with a flat list of typed rows built from PlaceMarkManager: a
 * current-location row, the favorite places, a web section header and its places, and, only when
 * recents exist, a recent header followed by the recent places. Each row is a Pair of a TYPE_
 * constant and an optional PlaceMark, and that type picks the view type, the binding and the click
 * dispatch, while every row shares one layout that is restyled per type. After registerListener,
 * manager callbacks either rebuild the list or splice it, then notify the RecyclerView. Row taps
 * reach the OnItemClickListener along with an analytics event, and marker taps on favorite or
 * recent rows request details.
 */
package com.melsatro.csma.reservation.location_search

import android.content.Context
import android.text.TextUtils
import android.util.Pair
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.PlaceMark
import com.melsatro.csma.aaa_needs_organized.model.manager.PlaceMarkManager
import com.melsatro.csma.analytics.EHAnalytics

class DefaultPlacemarkAdapter(private val context: Context, private val placeMarkManager: PlaceMarkManager,
                              private val analytics: EHAnalytics) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), PlaceMarkManager.PlaceMarkListener {

    /**
     * Row type codes, also returned as RecyclerView view types; the order of rows comes from
     * rebuildItems, not from these values.
     */
    companion object {
        const val TYPE_CURRENT_LOCATION = 0
        const val TYPE_FAVORITE = 1
        const val TYPE_HEADER_WEB = 2
        const val TYPE_WEB = 3
        const val TYPE_HEADER_RECENT = 4
        const val TYPE_RECENT = 5

        /**
         * Event names passed to analytics.logNotification by dispatchItemClick; recent rows reuse
         * FAVORITE_SELECTED.
         */
        private const val CURRENT_LOCATION_SELECTED = "Current"
        private const val FAVORITE_SELECTED = "Saved"
        private const val WEB_SELECTED = "Web"
    }

    /**
     * onPlaceMarkSelected serves favorite and web rows, onRecentPlaceMarkSelected serves recent
     * rows, and onPlaceMarkDetailsRequested comes from a marker tap on a favorite or recent row.
     */
    interface OnItemClickListener {
        fun onCurrentLocationSelected()

        fun onPlaceMarkSelected(placeMark: PlaceMark?)

        fun onRecentPlaceMarkSelected(placeMark: PlaceMark?)

        fun onPlaceMarkDetailsRequested(placeMark: PlaceMark?)
    }

    /**
     * Set by selectItem on a marker tap; onFavoriteCreated uses it as the starting position of its
     * move animation.
     */
    private var selectedPosition = RecyclerView.NO_POSITION
    /**
     * Set by startWebLoading and cleared by onWebPlaceMarksUpdated; bindWebHeader reads it to show
     * or hide the header's progress bar.
     */
    private var webLoading = false
    /**
     * Null only until init runs; rebuildItems swaps in a new list, while onFavoriteDeleted removes
     * from the current one in place.
     */
    private var items: MutableList<Pair<Int, PlaceMark?>>? = null
    private var itemClickListener: OnItemClickListener? = null

    init {
        rebuildItems()
    }

    /**
     * Example: 2 favorites, 0 web places and 3 recents give 8 rows, with current location at 0,
     * favorites at 1 and 2, the web header at 3, the recent header at 4 and recents at 5 to 7.
     * With no recents, the list ends after the web section.
     */
    private fun rebuildItems() {
        val favorites = placeMarkManager.getFavoritePlaceMarks()
        val webFavorites = placeMarkManager.getWebPlaceMarks()
        val recentPlaceMarks = placeMarkManager.getRecentPlaceMarks()

        val items = ArrayList<Pair<Int, PlaceMark?>>()
        items.add(Pair(TYPE_CURRENT_LOCATION, null))
        for (favorite in favorites) {
            items.add(Pair(TYPE_FAVORITE, favorite))
        }
        items.add(Pair(TYPE_HEADER_WEB, null))
        for (placeMark in webFavorites) {
            items.add(Pair(TYPE_WEB, placeMark))
        }
        if (!recentPlaceMarks.isEmpty()) {
            items.add(Pair(TYPE_HEADER_RECENT, null))
            for (favorite in recentPlaceMarks) {
                items.add(Pair(TYPE_RECENT, favorite))
            }
        }

        this.items = items
    }

    /**
     * Matches by reference (===), so an equal but different PlaceMark instance is not found and
     * the result is -1.
     */
    private fun indexOfMark(mark: PlaceMark?): Int = items.orEmpty().indexOfFirst { it.second === mark }

    private fun indexOfWebHeader(): Int {
        return items.orEmpty().indexOfFirst { it.first == TYPE_HEADER_WEB }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * Falls back to INVALID_TYPE only while items is null.
     */
    override fun getItemViewType(position: Int): Int =
            items?.get(position)?.first ?: RecyclerView.INVALID_TYPE

    /**
     * Callbacks change items and notify the adapter, so the listener should be registered only
     * while the list is shown.
     */
    fun unregisterListener() {
        placeMarkManager.removeListener(this)
    }

    fun registerListener() {
        placeMarkManager.addListener(this)
    }

    /**
     * Rebinds only the web header so its progress bar appears; the flag stays set until
     * onWebPlaceMarksUpdated clears it.
     */
    fun startWebLoading() {
        webLoading = true
        val webHeader = indexOfWebHeader()
        if (webHeader > -1) {
            notifyItemChanged(webHeader)
        }
    }

    private fun bindItem(holder: ViewHolder, position: Int) {
        val pair = items?.get(position)
        when (pair?.first) {
            TYPE_CURRENT_LOCATION -> bindCurrentLocation(holder)
            TYPE_FAVORITE -> bindFavorite(holder, pair.second)
            TYPE_HEADER_WEB -> bindWebHeader(holder, context.resources.getString(R.string.t_plain_web_locations))
            TYPE_WEB -> bindWebPlaceMark(holder, pair.second)
            TYPE_HEADER_RECENT -> bindRecentHeader(holder, context.resources.getString(R.string.t_plain_recent_locations))
            TYPE_RECENT -> bindRecent(holder, pair.second)
        }
    }

    /**
     * Every view type inflates the same layout and the bind step restyles it. Click listeners are
     * set once per holder and read the holder's position at click time, so they follow the row the
     * holder is currently bound to.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, itemType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.li_default_location_search,
                viewGroup, false)

        val viewHolder = ViewHolder(view)

        viewHolder.itemView.setOnClickListener {
            if (itemClickListener != null) {
                dispatchItemClick(viewHolder.position)
            }
        }

        // Marker taps are handled apart from row taps; selectItem ignores every row except
        // favorite and recent ones.
        viewHolder.getMarkerImage()?.setOnClickListener { selectItem(viewHolder.position) }

        return viewHolder
    }

    /**
     * Header rows match no branch, so tapping them does nothing.
     */
    private fun dispatchItemClick(position: Int) {
        val pair = items?.get(position)
        when (pair?.first) {
            TYPE_CURRENT_LOCATION -> {
                analytics.logNotification(CURRENT_LOCATION_SELECTED)
                itemClickListener?.onCurrentLocationSelected()
            }
            TYPE_RECENT, TYPE_FAVORITE, TYPE_WEB -> {
                val placeMark = pair.second
                // Favorite and web rows log before calling the listener, while recent rows call
                // the listener first and then log.
                if (pair.first != TYPE_RECENT) {
                    when(pair.first) {
                        TYPE_FAVORITE -> analytics.logNotification(FAVORITE_SELECTED)
                        TYPE_WEB -> analytics.logNotification(WEB_SELECTED)
                    }
                    itemClickListener?.onPlaceMarkSelected(placeMark)
                } else {
                    itemClickListener?.onRecentPlaceMarkSelected(placeMark)
                    analytics.logNotification(FAVORITE_SELECTED)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as ViewHolder, position)
    }

    /**
     * oldItems keeps the list from before rebuildItems replaces it, so the old size is still known
     * afterwards; the row is animated from selectedPosition to the new index of the same instance.
     */
    override fun onFavoriteCreated(placeMark: PlaceMark) {
        val hadRecents = !placeMarkManager.getRecentPlaceMarks().isEmpty()
        val oldItems = items
        rebuildItems()

        if (placeMark != null) {
            notifyItemMoved(selectedPosition, indexOfMark(placeMark))
        }

        // If we affected the recent section crumb
        val recentHeader = if (!hadRecents && oldItems != null)
            // When there were no recents before, the last index of the old list is reported as
            // removed; for example, an old list of 4 rows gives position 3.
            oldItems.size - 1
        else RecyclerView.NO_POSITION
        if (recentHeader != RecyclerView.NO_POSITION) {
            notifyItemRemoved(recentHeader)
        }
    }

    /**
     * Removes the row in place without a rebuild, so only that row animates and the headers stay
     * as they are.
     */
    override fun onFavoriteDeleted(placeMark: PlaceMark) {
        val deletedItem = placeMark ?: return

        // Not here?
        val deletedIndex = indexOfMark(deletedItem)
        // Nothing to remove when this instance is not in the list.
        if (deletedIndex < 0) {
            return
        }

        items?.removeAt(deletedIndex)
        notifyItemRemoved(deletedIndex)
    }

    /**
     * A full rebuild is needed because a save can add the recent header as well as a row.
     */
    override fun onRecentSaved(placeMark: PlaceMark) {
        rebuildItems()
        notifyDataSetChanged()
    }

    override fun onWebPlaceMarksUpdated(webPlaceMarks: List<PlaceMark>) {
        // Cleared before the rebuild so that the rebound web header hides its progress bar.
        webLoading = false
        rebuildItems()
        notifyDataSetChanged()
    }

    /**
     * Only favorite and recent rows record selectedPosition and request details.
     */
    private fun selectItem(position: Int) {
        val pair = items?.get(position)
        if (pair?.first == TYPE_FAVORITE || pair?.first == TYPE_RECENT) {
            selectedPosition = position
            itemClickListener?.onPlaceMarkDetailsRequested(pair.second)
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }

    /**
     * Looks up the layout's views once per holder so binding does not search the view tree again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val topBorder = itemView.findViewById<View>(R.id.vwTopBorder)
        private val markerImage = itemView.findViewById<ImageView>(R.id.imLocationMarker)
        private val primaryText = itemView.findViewById<TextView>(R.id.tvPrimary)
        private val secondaryText = itemView.findViewById<TextView>(R.id.tvSecondary)
        private val progressBar = itemView.findViewById<ProgressBar>(R.id.pbPlacemarkLoadProgress)

        fun getMarkerImage() = markerImage

        fun getProgressBar() = progressBar

        fun getSecondaryText() = secondaryText

        fun getPrimaryText() = primaryText

        fun getTopBorder() = topBorder
    }

    /**
     * Each bind sets the visibility and style of every view, because holders are recycled across
     * row types and any view left out would keep the previous row's look.
     */
    private fun bindCurrentLocation(holder: ViewHolder) {
        val res = context.resources
        holder.itemView.isClickable = true
        holder.getTopBorder()?.visibility = View.INVISIBLE
        holder.getMarkerImage()?.visibility = View.VISIBLE
        holder.getMarkerImage()?.setImageDrawable(res.getDrawable(R.drawable.ic_my_location_blue_24dp))
        holder.getPrimaryText()?.text = res.getString(R.string.t_plain_current_location)
        holder.getPrimaryText()?.setTextColor(res.getColor(R.color.location_indicator_blue))
        holder.getPrimaryText()?.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.li_primary_text_size))
        holder.getSecondaryText()?.visibility = View.GONE
        holder.getProgressBar()?.visibility = View.GONE
    }

    private fun bindFavorite(holder: ViewHolder, placeMark: PlaceMark?) {
        bindPlaceMark(holder, placeMark, R.drawable.ic_star_orange_24dp)
    }

    /**
     * The default markerImageRes of -1 hides the marker, which is how web rows are bound with no
     * icon.
     */
    private fun bindPlaceMark(holder: ViewHolder,
                      placeMark: PlaceMark?, markerImageRes: Int = -1) {
        val res = context.resources

        // From parent
        holder.itemView.isClickable = true

        // Top border
        holder.getTopBorder()?.visibility = View.INVISIBLE

        // Title and subtitle
        holder.getPrimaryText()?.text = placeMark?.title
        holder.getPrimaryText()?.setTextColor(res.getColor(R.color.csma_palette_dark_grey))
        holder.getPrimaryText()?.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.li_primary_text_size))
        // Made visible first so that a recycled holder whose subtitle was hidden shows it again
        // when this subtitle is not empty.
        holder.getSecondaryText()?.visibility = View.VISIBLE
        if (TextUtils.isEmpty(placeMark?.subtitle)) {
            holder.getSecondaryText()?.visibility = View.GONE
        } else {
            holder.getSecondaryText()?.text = placeMark?.subtitle
            holder.getSecondaryText()?.setTextColor(res.getColor(R.color.csma_palette_greyscale_3))
        }

        // Star?
        if (markerImageRes < 0) {
            holder.getMarkerImage()?.visibility = View.GONE
        } else {
            holder.getMarkerImage()?.visibility = View.VISIBLE
            holder.getMarkerImage()?.setImageDrawable(res.getDrawable(markerImageRes))
        }

        // From progress bar
        holder.getProgressBar()?.visibility = View.GONE
    }

    private fun bindRecent(holder: ViewHolder, placeMark: PlaceMark?) {
        bindPlaceMark(holder, placeMark, R.drawable.ic_star_gray_24dp)
    }

    /**
     * Recent header: header styling with the progress bar always hidden.
     */
    private fun bindRecentHeader(holder: ViewHolder, headerText: String) {
        bindHeaderText(holder, headerText)

        // From progress bar
        holder.getProgressBar()?.visibility = View.GONE
    }

    /**
     * Header rows cannot be clicked and show a top border; the progress bar is left to each caller
     * to set.
     */
    private fun bindHeaderText(holder: ViewHolder, headerText: String) {
        val res = context.resources

        // The parent
        holder.itemView.isClickable = false

        // Top border
        holder.getTopBorder()?.visibility = View.VISIBLE

        // No star
        holder.getMarkerImage()?.visibility = View.GONE

        // From the header text
        holder.getPrimaryText()?.text = headerText
        holder.getPrimaryText()?.setTextColor(res.getColor(R.color.csma_palette_greyscale_3))
        holder.getPrimaryText()?.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                res.getDimension(R.dimen.text_small_dark_text_size))
        holder.getSecondaryText()?.visibility = View.GONE
    }

    private fun bindWebPlaceMark(holder: ViewHolder, placeMark: PlaceMark?) {
        bindPlaceMark(holder, placeMark)
    }

    private fun bindWebHeader(holder: ViewHolder, headerText: String) {
        bindHeaderText(holder, headerText)

        // From progress bar
        holder.getProgressBar()?.visibility = if (webLoading) View.VISIBLE else View.GONE
    }
}
