/*
 * Turns an estimate wrapper into calls on a view: each line item becomes one view row, and an
 * optional grand total is shown last. populateView drives the work and runs once per presenter
 * while the view is active, with the populated flag as its guard. For each item, the formatted
 * total and the description go to one of three view methods, chosen by the item's sub details.
 * isZeroEstimate decides when a single zero-priced sub detail shows its rate text in place of a
 * price.
 */
package com.melsatro.csma.reservation.estimate;

import com.melsatro.csma.services.data.msi.models.EstimateDetail;
import com.melsatro.csma.services.data.msi.models.EstimateDetailWrapper;
import com.melsatro.csma.services.data.msi.models.EstimateSubDetail;
import com.melsatro.csma.services.data.msi.models.EstimateUnformatted;
import com.melsatro.csma.services.data.msi.models.RatesUnformatted;
import com.melsatro.csma.services.data.msi.models.UnformattedCurrency;
import com.melsatro.csma.services.data.msi.models.UnformattedRate;
import com.melsatro.csma.utils.CurrencyFormatter;

import java.math.BigDecimal;
import java.util.List;

public final class EstimateSummaryPresenter {

    //region ------Member Variables------
    public boolean populated;
    public final EstimateSummaryContract.View view;
    public final EstimateDetailWrapper estimateDetails;
    public final String zeroEstimateReplacement;
    public final CurrencyFormatter currencyFormatter;
    //endregion

    public EstimateSummaryPresenter(EstimateSummaryContract.View view, EstimateDetailWrapper estimateDetails,
            String zeroEstimateReplacement, CurrencyFormatter currencyFormatter) {
        this.view = view;
        this.estimateDetails = estimateDetails;
        this.zeroEstimateReplacement = zeroEstimateReplacement;
        this.currencyFormatter = currencyFormatter;
    }

    //region ------Internal Methods------
    public final boolean isZeroEstimate(EstimateUnformatted currency) {
        //A missing estimate counts as zero
        if (currency == null) {
            return true;
        }
        UnformattedCurrency currencyAmount = currency.getCurrencyAmount();
        BigDecimal value = currencyAmount != null ? currencyAmount.getValue() : null;
        // A present estimate counts as zero only when its amount has a value equal to zero; a
        // missing amount or value returns false. The comparison goes through floatValue, so 0 and
        // 0.00 both match, where BigDecimal.equals would tell them apart by scale.
        return value != null && value.floatValue() == 0f;
    }

    public void populateView() {
        //Dont populate view again
        if (populated || !view.isActive()) {
            // An inactive view is skipped without setting the flag, so a later call made once the
            // view is active still fills it.
            return;
        }
        // The flag is set before the loop, so a second call returns at once even if a view call
        // below throws partway through.
        populated = true;

        //Loop through estimate line items
        for (EstimateDetail estimateDetail : estimateDetails.getDetail()) {
            // The item's sub detail list must not be null, because isEmpty is called on it
            // directly below.
            List<EstimateSubDetail> subDetail = estimateDetail.getSubDetail();
            EstimateUnformatted estimateUnformatted = estimateDetail.getEstimateUnformatted();
            String total = estimateUnformatted != null
                    ? currencyFormatter.formatCurrency(estimateUnformatted.getCurrencyAmount())
                    : null;
            // A missing total shows as an empty string. One that can't be formatted shows the
            // error text that formatCurrency returns.
            if (total == null) {
                total = "";
            }
            String description = estimateDetail.getDescription() != null ? estimateDetail.getDescription() : "";

            //... Sub details
            if (!subDetail.isEmpty()) {

                //... Single sub detail with zero estimate
                if (subDetail.size() == 1 && isZeroEstimate(subDetail.get(0).getEstimateUnformatted())) {

                    //...zero estimate
                    String ratesText = null;
                    // This branch runs only when there is exactly one sub detail and its estimate
                    // is zero or missing. Its rates are joined and shown in place of a price.
                    RatesUnformatted rates = subDetail.get(0).getRates();
                    List<UnformattedRate> ratesUnformatted = rates != null ? rates.getRatesUnformatted() : null;
                    if (ratesUnformatted != null) {
                        StringBuilder builder = new StringBuilder();
                        int count = 0;
                        for (UnformattedRate unformattedRate : ratesUnformatted) {
                            // The pre-increment puts a separator before every rate after the
                            // first, so rates A, B and C give "A / B / C".
                            if (++count > 1) {
                                builder.append(" / ");
                            }
                            builder.append(currencyFormatter.formatRate(unformattedRate));
                        }
                        ratesText = builder.toString();
                    }

                    // An empty rate list yields an empty string, so it falls back to the sub
                    // detail's description, just as missing rates do.
                    String subRightText = ratesText != null && ratesText.length() > 0
                            ? ratesText
                            : subDetail.get(0).getDescription();
                    if (subRightText == null) {
                        subRightText = "";
                    }

                    //...display long est description
                    view.addDetailWithDescription(description, total, subRightText);
                } else {
                    // Several sub details, or a single one with a non-zero estimate, go to the
                    // view as a whole list.
                    view.addDetailWithSubDetails(description, total, subDetail);
                }
            }

            //...No sub details... Single line item
            else {
                view.addDetail(description, total);
            }
        }

        //TODO: Can we get rid of this?
        if (estimateDetails.getEstimateTotal() != null) {
            EstimateDetail estimateTotal = estimateDetails.getEstimateTotal();
            String leftText = estimateTotal != null ? estimateTotal.getDescription() : null;
            if (leftText == null) {
                leftText = "";
            }

            String additionalInfoText = null;
            List<EstimateSubDetail> totalSubDetail = estimateTotal != null ? estimateTotal.getSubDetail() : null;
            // Only the first sub detail's description is used as the extra info; any further sub
            // details are ignored.
            if (totalSubDetail != null && !totalSubDetail.isEmpty() && totalSubDetail.get(0) != null) {
                additionalInfoText = totalSubDetail.get(0).getDescription();
            }
            if (additionalInfoText == null) {
                additionalInfoText = "";
            }

            // Unlike the item totals, the total amount goes to formatCurrency even when it is
            // null, so the formatter decides what a missing total shows.
            UnformattedCurrency totalCurrency = null;
            if (estimateTotal != null && estimateTotal.getEstimateUnformatted() != null) {
                totalCurrency = estimateTotal.getEstimateUnformatted().getCurrencyAmount();
            }

            view.showEstimateTotal(leftText, currencyFormatter.formatCurrency(totalCurrency), additionalInfoText);
        }
    }
    //endregion
}
