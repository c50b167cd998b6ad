/*
 * Drives a RecyclerView list of vehicle stacks, showing each stack as a vehicle row, or a single
 * empty-state row or loading placeholder when there are none. The vehicle list, the loading flag
 * and the empty-layout id are shared state: getItemCount and getItemViewType both read them, and
 * onCreateViewHolder then inflates and wraps whichever layout the type selects. VehicleViewHolder
 * binds one stack's estimate, availability, image, distance, battery range and promo tag. Callers
 * should configure the empty state before the list empties, and clear loading before supplying
 * vehicles.
 */
package com.melsatro.csma.reservation.vehicle_list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager
import com.melsatro.csma.aaa_needs_organized.utils.LocationProviderUtil
import com.melsatro.csma.reservation.bindBatteryRange
import com.melsatro.csma.reservation.setBatteryRangeVisibility
import com.melsatro.csma.services.data.msi.models.EstimateForVehicleStack
import com.melsatro.csma.services.data.msi.models.VehicleStackAvailabilityModel
import com.melsatro.csma.services.data.msi.models.VehicleStackModel
import com.melsatro.csma.utils.CurrencyFormatter
import com.melsatro.csma.utils.FormatUtils
import com.melsatro.csma.utils.PermissionUtils

/**
 * A null context skips location setup, image loading and availability icons; pinMode picks the row
 * layout and isEvBanner enables the promo tag.
 */
class VehicleListAdapter(
    private val context: Context?,
    private var vehicleStacks: List<VehicleStackAvailabilityModel>?,
    private var estimateMap: Map<String, EstimateForVehicleStack>,
    private val programManager: ProgramManager,
    private val formatUtils: FormatUtils,
    private val currencyFormatter: CurrencyFormatter,
    private val pinMode: Boolean,
    private val isEvBanner: Boolean = false
) : RecyclerView.Adapter<VehicleListAdapter.ViewHolder>() {

    /**
     * Every position in the list shares one view type, so these values describe the whole list
     * rather than individual rows.
     */
    companion object {
        const val VIEW_TYPE_NO_VEHICLES = 1
        const val VIEW_TYPE_VEHICLE = 2
        const val VIEW_TYPE_LOADING = 3
    }

    private var stackClickListener: OnVehicleStackClickListener? = null
    private var itemClickListener: View.OnClickListener? = null
    private var loading = false
    /**
     * -1 means no empty layout is set; getItemCount shows an empty row only for an id above zero.
     */
    private var emptyLayoutId = -1
    private var emptyActionViewId = -1

    /**
     * Assigned only when context is non-null, and only the init block reads it.
     */
    private lateinit var locationProviderUtil: LocationProviderUtil
    /**
     * Computed once at construction, so later permission or location-setting changes do not affect
     * this adapter.
     */
    private var hasLocationPermission = false

    init {
        context?.let {
            locationProviderUtil = LocationProviderUtil(it)
            hasLocationPermission =
                PermissionUtils.hasLocationPermission(it) && locationProviderUtil.isLocationEnabled
        }
    }

    /**
     * Loading outranks data: if loading is still set when a non-empty list arrives, every row
     * becomes a loading placeholder, so hideLoading must come before updateVehicles.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            vehicleStacks.isNullOrEmpty().not() && !loading -> VIEW_TYPE_VEHICLE
            vehicleStacks.isNullOrEmpty() && !loading -> VIEW_TYPE_NO_VEHICLES
            else -> VIEW_TYPE_LOADING
        }
    }

    /**
     * For example, a null list gives 0 rows, an empty list while loading gives 1, and an empty
     * list with no empty layout and no loading gives 0.
     */
    override fun getItemCount(): Int {
        return if (vehicleStacks != null) {
            if (vehicleStacks!!.isEmpty() && (emptyLayoutId > 0 || loading)) 1 else vehicleStacks!!.size
        } else 0
    }

    fun showLoading() {
        // Uses an empty list rather than null, because getItemCount returns 0 for null and the
        // placeholder row would not appear.
        this.vehicleStacks = emptyList()
        loading = true
        notifyDataSetChanged()
    }

    fun getVehicleStackList(): List<VehicleStackAvailabilityModel> {
        return vehicleStacks ?: emptyList()
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(position)
    }

    // A freshly created holder gets its layout refreshed; a recycled one only has its flag cleared.
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        if (!holder.recycled) {
            holder.refreshLayout()
        } else {
            holder.recycled = false
        }
        super.onViewAttachedToWindow(holder)
    }

    /**
     * Marks the holder so its next attach skips refreshLayout.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        holder.recycled = true
        super.onViewRecycled(holder)
    }

    /**
     * Only clears the flag; rows change on the next notify, such as from updateVehicles.
     */
    fun hideLoading() {
        loading = false
    }

    /**
     * The listener and action id are read when the holder is created, so setEmptyState must run
     * first; the action id must exist in the empty layout because the lookup result is used
     * without a null check.
     */
    inner class EmptyViewHolder(view: View) : ViewHolder(view) {
        init {
            if (emptyActionViewId != -1) {
                view.findViewById<View>(emptyActionViewId)
                    .setOnClickListener(itemClickListener)
            }
        }
    }

    inner class LoadingViewHolder(view: View) : ViewHolder(view) {
        override fun bind(position: Int) {
            super.bind(position)
        }
    }

    /**
     * The recycled flag is set by onViewRecycled and cleared by onViewAttachedToWindow.
     */
    abstract inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var recycled = false
        open fun bind(position: Int) {}
        open fun refreshLayout() {}
    }


    /**
     * Views typed nullable are only used through ?., so a row layout lacking those ids still
     * binds.
     */
    inner class VehicleViewHolder(view: View) : ViewHolder(view) {
        val header: TextView? = view.findViewById(R.id.tvElecVehicleHeader)
        private val estimatedCost: TextView? = view.findViewById(R.id.estimatedCost)
        private val availabilityIcon: ImageView = view.findViewById(R.id.ivAvailability)
        private val vehicleImage: ImageView = view.findViewById(R.id.ivVehicle)
        private val promoTag: ImageView? = view.findViewById(R.id.promo_tag)
        private val makeModel: TextView = view.findViewById(R.id.tvVehicleMakeModel)
        private val location: TextView? = view.findViewById(R.id.tvLocation)
        private val distance: TextView? = view.findViewById(R.id.tvDistance)
        private val evInfo: TextView = view.findViewById(R.id.tvEvVehicleInfo)

        init {
            if (hasLocationPermission.not()) {
                distance?.visibility = View.GONE
            } else {
                distance?.visibility = View.VISIBLE
            }
            // The stack is looked up in the adapter's current list when the click happens, not at
            // bind time.
            itemView.setOnClickListener {
                if (stackClickListener != null) {
                    val clickedPosition = position
                    val stacks = this@VehicleListAdapter.vehicleStacks
                    if (stacks != null) {
                        stackClickListener?.onStackClick(
                            clickedPosition,
                            stacks[clickedPosition]
                        )
                    }
                }
            }
        }

        override fun bind(position: Int) {
            val stack: VehicleStackAvailabilityModel? = vehicleStacks?.get(position)
            val model: VehicleStackModel? = stack?.vehicleStack
            // A stack without an id, or with no matching estimate, passes null to the currency
            // formatter.
            val bookingPricing: EstimateForVehicleStack? = model?.id?.let { estimateMap[it] }

            estimatedCost?.text = currencyFormatter.formatCurrency(bookingPricing?.estimateTotal)

            // Any other availability value, including null, falls back to the good icon.
            val availabilityResId = when (stack?.availability) {
                "maybe" -> R.drawable.availability_maybe_circle
                "bad" -> R.drawable.availability_bad_circle_with_line
                else -> R.drawable.availability_good_circle
            }

            // The placeholder and error images are the same car icon, so a missing URL still shows
            // that image.
            context?.let {
                Glide.with(it)
                    .load(model?.imageUrl)
                    .placeholder(R.drawable.ic_directions_car_ltgray_48dp)
                    .error(R.drawable.ic_directions_car_ltgray_48dp)
                    .into(vehicleImage)
            }

            // With a null context the drawable is null, which clears the icon.
            availabilityIcon.setImageDrawable(
                context?.resources?.getDrawable(availabilityResId)
            )

            makeModel.text = model?.makeModel
            location?.text = model?.lotDescription

            model?.let {
                bindBatteryRange(evInfo, it.vehicleDetails, programManager)
                setBatteryRangeVisibility(header, it.vehicleDetails)
            }

            // Without permission the distance view was hidden in init, so its text is left as is.
            if (hasLocationPermission && stack != null) {
                distance?.text = formatUtils.formatDistance(programManager, stack.distance)
            }

            // Only in EV banner mode, the tag shows when the vehicle lists an amenity named
            // "special".
            promoTag?.visibility = if (isEvBanner) {
                val hasSpecial = model?.vehicleDetails?.features?.amenities
                    ?.any { it.name == "special" } == true
                if (hasSpecial) View.VISIBLE else View.GONE
            } else {
                View.GONE
            }
        }

        /**
         * Called from onViewAttachedToWindow for holders that have not been recycled.
         */
        override fun refreshLayout() {
            vehicleImage.requestLayout()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The same viewType chooses both the layout and the holder below, and any unknown type
        // falls through to the loading layout and LoadingViewHolder.
        val view: View = when (viewType) {
            VIEW_TYPE_NO_VEHICLES -> {
                inflater.inflate(emptyLayoutId, parent, false)
            }
            VIEW_TYPE_VEHICLE -> {
                if (pinMode) {
                    inflater.inflate(R.layout.li_vehicle_pin_modal_item, parent, false)
                } else {
                    inflater.inflate(R.layout.li_vehicle_list_item, parent, false)
                }
            }

            else -> {
                inflater.inflate(R.layout.vehicle_list_mock_views, parent, false)
            }
        }

        return when (viewType) {
            VIEW_TYPE_NO_VEHICLES -> {
                EmptyViewHolder(view)
            }
            VIEW_TYPE_VEHICLE -> {
                VehicleViewHolder(view)
            }
            else -> {
                LoadingViewHolder(view)
            }
        }
    }

    /**
     * A layoutId of zero or less keeps an empty list at zero rows.
     */
    fun setEmptyState(layoutId: Int, actionViewId: Int, clickListener: View.OnClickListener?) {
        emptyLayoutId = layoutId
        itemClickListener = clickListener
        emptyActionViewId = actionViewId
    }

    fun setOnVehicleStackClickListener(listener: OnVehicleStackClickListener?) {
        stackClickListener = listener
    }

    /**
     * Replaces both the list and the estimates, then redraws every row; it leaves the loading flag
     * unchanged.
     */
    fun updateVehicles(
        vehicles: List<VehicleStackAvailabilityModel>?,
        estimateMap: Map<String, EstimateForVehicleStack>
    ) {
        this.vehicleStacks = vehicles
        this.estimateMap = estimateMap
        this.notifyDataSetChanged()
    }

    /**
     * Receives the clicked position and the stack found at that position.
     */
    interface OnVehicleStackClickListener {
        fun onStackClick(position: Int, model: VehicleStackAvailabilityModel)
    }

}
