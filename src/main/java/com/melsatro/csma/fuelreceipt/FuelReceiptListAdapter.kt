/*
 * Binds saved fuel receipts to RecyclerView rows, showing each receipt's formatted amount, its
 * submission reason, its creation time and its photo. The reason text is found by looking up the
 * receipt's code in the reasons saved by FuelReceiptHelper, which are fetched again on every bind.
 * Row taps are passed, with the position and model, to an optional listener.
 */
package com.melsatro.csma.fuelreceipt

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melsatro.csma.R
import com.melsatro.csma.aaa_needs_organized.utils.LocalURIImageLoader
import com.melsatro.csma.services.receipts.FuelReceiptHelper
import com.melsatro.csma.services.receipts.model.FuelReceiptModel
import com.melsatro.csma.utils.FormatUtils
import com.melsatro.csma.utils.localizers.DateTimeLocalizer
import com.melsatro.csma.utils.localizers.DateTimeLocalizerConstants
import java.util.Calendar

class FuelReceiptListAdapter(
    private val context: Context,
    private val receipts: List<FuelReceiptModel>,
    private val formatUtils: FormatUtils,
    private val dateTimeLocalizer: DateTimeLocalizer
) : RecyclerView.Adapter<FuelReceiptListAdapter.ViewHolder>() {

    private val imageLoader: LocalURIImageLoader = LocalURIImageLoader(context, true)
    var onItemClickListener: OnItemClickListener? = null

    fun bindReceiptToHolder(holder: ViewHolder, i: Int) {
        val response = FuelReceiptHelper.getSavedReasons(context)
        val receipt = receipts[i]
        // Matches the receipt's reason code against the saved list; if no list is saved or no code
        // matches, the generic error string is shown instead.
        val reason: String =
            response
                ?.fuelReceiptSubmissionReasons
                ?.firstOrNull { it.code == receipt?.reason }
                ?.message
                ?: context.getString(R.string.t_plain_error)

        receipt?.let {
            holder.amountView.text =
                formatUtils.formatCurrency(it.amount, it.currencySymbol)
            // A receipt with no reason code shows a blank field rather than the error text.
            holder.reasonView.text = if (it.reason == null) "" else reason
        }

        // Falls back to the current time when the receipt has no creation date.
        val cal = Calendar.getInstance()
        receipt?.creationDateTime?.let { cal.time = it }

        holder.dateView.text =
            dateTimeLocalizer.formatCalendar(DateTimeLocalizerConstants.dateTimePattern, cal)

        //clear last image
        holder.receiptImageView?.setImageDrawable(null)

        val uri = receipt?.imageUri

        // Rows without an image view, and receipts without a photo, keep the cleared image, so a
        // recycled row does not show another receipt's picture.
        if (uri != null && holder.receiptImageView != null) {
            imageLoader.loadImage(holder.receiptImageView, uri)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.li_fuel_receipt, parent, false)
        // The click listener is set once per created holder and reads adapterPosition at click
        // time, so it reports the row's current position even after the row is recycled.
        return ViewHolder(v).also { vh ->
            v.setOnClickListener {
                onItemClickListener?.onItemClick(vh.adapterPosition, receipts[vh.adapterPosition])
            }
        }
    }

    override fun getItemCount(): Int {
        return receipts.size
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) = bindReceiptToHolder(holder, i)

    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val dateView: TextView = v.findViewById<View>(R.id.lblDate) as TextView
        val amountView: TextView = v.findViewById<View>(R.id.lblAmount) as TextView
        val reasonView: TextView = v.findViewById<View>(R.id.lblReason) as TextView
        // Nullable because the row layout may lack this view; in that case binding skips the
        // image.
        val receiptImageView: ImageView? = v.findViewById(R.id.ivReceipt)
    }

    interface OnItemClickListener {
        fun onItemClick(pos: Int, model: FuelReceiptModel)
    }
}
