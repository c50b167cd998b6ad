/*
 * Builds the filter screen in steps. Arguments are read in onCreate, the views and the child
 * tag-cloud fragment are set up when the view is created, and the filter lists are bound in a
 * posted callback once the store has them. The three working lists are copies of the store's
 * lists. The pager checkboxes and the cloud tags both change the isSelected flag on these copies,
 * which keeps the two views in step. The host activity enables Apply on each change, then calls
 * syncSelectedParams and reportFilterState to read and log the result.
 */
package com.melsatro.csma.reservation.vehicle_search_filter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.R
import com.melsatro.csma.VisualFragment
import com.melsatro.csma.aaa_needs_organized.model.FilterItem
import com.melsatro.csma.aaa_needs_organized.utils.UserNotifications
import com.melsatro.csma.analytics.EHAnalytics
import com.melsatro.csma.reservation.VehicleStackSearchParams
import com.melsatro.csma.reservation.extractDataValues
import com.melsatro.csma.reservation.extractTitles
import com.melsatro.csma.services.carshare.CarShareApi
import com.melsatro.csma.utils.vehiclestackfilterstoreutil.VehicleStackFiltersStoreUtil
import javax.inject.Inject
import unnamed.AppLogger

/**
 * Body of the filter screen: one tab each for vehicle types, amenities and availability, a list of
 * checkable filters per tab, and the tag cloud of the filters currently chosen. The host reads the
 * choice back through syncSelectedParams when the member applies it.
 */
class VehicleFilterFragment : VisualFragment(), VehicleSearchFilterCloudFragment.TagCloudListener {

    @field:Inject
    lateinit var carShareApi: CarShareApi
    @field:Inject
    lateinit var analytics: EHAnalytics
    @field:Inject
    lateinit var filtersStoreUtil: VehicleStackFiltersStoreUtil

    /**
     * Read from the arguments set by newInstance; stays null if the fragment was created without
     * them, and then syncSelectedParams returns null.
     */
    private var searchParams: VehicleStackSearchParams? = null
    /**
     * Passed to analytics when the filters are applied; empty when the argument is missing.
     */
    private var prevScreen: String = ""

    // Working copies of the three lists; isSelected marks what the member has chosen.
    private var vehicleTypeFilters: List<FilterItem> = emptyList()
    private var amenityFilters: List<FilterItem> = emptyList()
    private var availabilityFilters: List<FilterItem> = emptyList()

    private var cloudFragment: VehicleSearchFilterCloudFragment? = null
    private var viewPager: ViewPager? = null
    private var tabLayout: TabLayout? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injected in onAttach, so the store and API exist before onCreate and any view callback.
        CarShareApplication.carShareApplication.appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        searchParams = arguments?.getParcelable(ARG_SEARCH_PARAMS)
        prevScreen = arguments?.getString(ARG_PREV_SCREEN) ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_vehicle_filters, container, false)
        viewPager = view.findViewById(R.id.view_pager)
        tabLayout = view.findViewById(R.id.sliding_tabs)
        return view
    }

    /**
     * The tag cloud goes into its container once the view exists; the filters come from the store,
     * which fetches them first when it has none yet.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A cloud fragment already in the container is reused, for example after the view is
        // recreated. Otherwise a new one is added with commitNow, so it is attached before the
        // listener is set and tags are added.
        cloudFragment = childFragmentManager.findFragmentById(R.id.cloud_view) as? VehicleSearchFilterCloudFragment
            ?: VehicleSearchFilterCloudFragment().also {
                childFragmentManager.beginTransaction().replace(R.id.cloud_view, it).commitNow()
            }
        cloudFragment?.setTagCloudListener(this)

        // Posted so the tag cloud has built its own view (it follows this fragment's lifecycle)
        // before the selected filters are added to it.
        view.post { if (isAdded) loadFilters() }
    }

    private fun loadFilters() {
        // When the store already holds filters, they are bound at once with no fetch.
        if (filtersStoreUtil.isReady) {
            bindFilters()
        } else {
            filtersStoreUtil.fetchFilters(requireContext()) { success, error ->
                if (!isAdded) return@fetchFilters
                if (success) {
                    bindFilters()
                } else {
                    AppLogger.e("Vehicle filters could not be loaded: ${error?.message}")
                    // On failure the working lists stay empty and the pager gets no adapter.
                    UserNotifications.showToastErrors(context, error?.errors)
                }
            }
        }
    }

    /**
     * Copies the store's filters, marks those already in the search as selected, fills the tabs
     * and puts the selected ones in the tag cloud.
     */
    private fun bindFilters() {
        val params = searchParams
        // Each list is rebuilt from searchParams, so a repeated call replaces selections made
        // since.
        vehicleTypeFilters = filtersStoreUtil.vehicleTypeFilters.withSelection(params?.vehicleTypeFilters)
        amenityFilters = filtersStoreUtil.amenityFilters.withSelection(params?.amenityFilters)
        availabilityFilters = filtersStoreUtil.availabilityFilters.withSelection(params?.availabilityFilters)

        (vehicleTypeFilters + amenityFilters + availabilityFilters)
            .filter { it.isSelected }
            .forEach { cloudFragment?.addTagAndScroll(it) }

        // Each tab gets its title and the same list objects that the cloud and syncSelectedParams
        // read, so a toggle on a page changes what is applied.
        viewPager?.adapter = CategoryPagerAdapter(
            listOf(
                getString(R.string.t_plain_vehicles) to vehicleTypeFilters,
                getString(R.string.t_plain_amenities) to amenityFilters,
                getString(R.string.t_plain_availability) to availabilityFilters
            )
        )
        // Tab titles come from getPageTitle, so tab order follows the list above.
        tabLayout?.setupWithViewPager(viewPager)
    }

    private fun List<FilterItem>.withSelection(selected: List<FilterItem>?): List<FilterItem> {
        // Selection is matched by dataValue, not by identity. If the search holds a filter with
        // the same dataValue as the store's second item, only that copy is marked selected; a null
        // list marks nothing.
        val selectedValues = selected?.extractDataValues() ?: emptyList()
        // copy makes new items, so toggling isSelected never changes the store's own lists.
        return map { it.copy(isSelected = it.dataValue in selectedValues) }
    }

    /**
     * A filter checked or unchecked in a list: the tag cloud follows it and Apply is enabled.
     */
    private fun onFilterToggled(item: FilterItem, checked: Boolean) {
        // item is an element of a working list, so this flag is what syncSelectedParams and
        // reportFilterState later read.
        item.isSelected = checked
        if (checked) cloudFragment?.addTagAndScroll(item) else cloudFragment?.removeTag(item)
        (activity as? VehicleSearchFilterActivity)?.enableApplyAction()
    }

    /**
     * A tag tapped in the cloud deselects its filter (the cloud has already removed the tag).
     */
    override fun onTagSelected(item: FilterItem?) {
        item?.isSelected = false
        // Notifying the pager makes it destroy and recreate its pages, which rebinds the
        // deselected item's checkbox unchecked.
        viewPager?.adapter?.notifyDataSetChanged()
        (activity as? VehicleSearchFilterActivity)?.enableApplyAction()
    }

    /**
     * The search with the chosen filters in place of the old ones; null before the screen is
     * built.
     */
    fun syncSelectedParams(): VehicleStackSearchParams? =
        searchParams?.copy(
            vehicleTypeFilters = vehicleTypeFilters.filter { it.isSelected },
            amenityFilters = amenityFilters.filter { it.isSelected },
            availabilityFilters = availabilityFilters.filter { it.isSelected }
        )?.also { searchParams = it }

    /**
     * Reports the chosen filters and the screen the member came from when they are applied;
     * leaving without applying reports nothing.
     */
    fun reportFilterState(applied: Boolean) {
        if (!applied) return
        // Selected items are collected in tab order: vehicle types, then amenities, then
        // availability.
        val selected = (vehicleTypeFilters + amenityFilters + availabilityFilters).filter { it.isSelected }
        analytics.logListAction(selected.extractTitles(), prevScreen)
        analytics.logListShown(amenityFilters)
    }

    /**
     * Builds pages on demand from the category list; each page's RecyclerView shows one category's
     * working list.
     */
    private inner class CategoryPagerAdapter(private val categories: List<Pair<String, List<FilterItem>>>) : PagerAdapter() {

        override fun getCount(): Int = categories.size

        override fun getPageTitle(position: Int): CharSequence = categories[position].first

        /**
         * instantiateItem returns the page view itself, so the key the pager keeps is that view.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = LayoutInflater.from(container.context).inflate(R.layout.page_filter_category, container, false)
            page.findViewById<RecyclerView>(R.id.list_filter_category).apply {
                layoutManager = LinearLayoutManager(container.context)
                adapter = FilterItemAdapter(categories[position].second)
            }
            // The page must be attached here, because the pager keeps only the returned key.
            container.addView(page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        // Pages are rebuilt on a change so their checkboxes follow the selection.
        override fun getItemPosition(`object`: Any): Int = POSITION_NONE
    }

    /**
     * Binds each FilterItem to a checkable row and sends check changes to onFilterToggled.
     */
    private inner class FilterItemAdapter(private val items: List<FilterItem>) : RecyclerView.Adapter<FilterItemAdapter.ViewHolder>() {

        override fun getItemCount(): Int = items.size

        // Items with an image (vehicle types) use the layout with a picture.
        override fun getItemViewType(position: Int): Int = if (items[position].imageUrl != null) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // viewType 1 selects the image layout, matching getItemViewType.
            val layout = if (viewType == 1) R.layout.li_filter_item_w_image else R.layout.li_filter_item
            return ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            // The old listener is cleared first, so setting isChecked on a recycled row does not
            // report a toggle for the item it showed before or add a tag again.
            holder.checkBox.setOnCheckedChangeListener(null)
            holder.checkBox.text = item.title
            holder.checkBox.isChecked = item.isSelected
            // Availability filters carry their marker; a recycled row drops a previous one.
            holder.checkBox.setCompoundDrawablesWithIntrinsicBounds(if (item.drawableId != -1) item.drawableId else 0, 0, 0, 0)
            // Only the image layout has imageView, so other rows skip Glide.
            holder.image?.let { Glide.with(it).load(item.imageUrl).into(it) }
            holder.checkBox.setOnCheckedChangeListener { _, checked -> onFilterToggled(item, checked) }
            // Tapping anywhere on the row toggles the box, which fires the listener set just
            // above.
            holder.itemView.setOnClickListener { holder.checkBox.toggle() }
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val checkBox: CheckBox = itemView.findViewById(R.id.checkbox)
            val image: ImageView? = itemView.findViewById(R.id.imageView)
        }
    }

    companion object {
        private const val ARG_SEARCH_PARAMS = "ARG_SEARCH_PARAMS"
        private const val ARG_PREV_SCREEN = "ARG_PREV_SCREEN"

        /**
         * The only way the fragment gets its search and source screen; onCreate reads both back.
         */
        fun newInstance(params: VehicleStackSearchParams, prevScreen: String) = VehicleFilterFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_SEARCH_PARAMS, params)
                putString(ARG_PREV_SCREEN, prevScreen)
            }
        }
    }
}
