/*
 * Inflates a screen into the given root view telling the customer a rental can't be extended. Its
 * title and message come from a ReservationStatus, and the contact phone number comes from the
 * ProgramManager's brand details. The constructor does all the wiring: tapping the number opens
 * the dialer, and tapping the back control reports onCancel to the UnavailableListener set through
 * setListener. The listener is read only at click time, so it may be set after construction.
 */
package com.melsatro.csma.reservation.my_reservation.current_reservation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsatro.csma.R;
import com.melsatro.csma.aaa_needs_organized.model.data.Program;
import com.melsatro.csma.aaa_needs_organized.model.data.Region;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.services.data.msi.models.BrandDetails;
import com.melsatro.csma.services.data.msi.models.CountryModel;
import com.melsatro.csma.utils.AppUtils;
import com.melsatro.csma.utils.FormatUtils;

/**
 * Presents a view telling the customer that the rental can't be extended,
 * with a contact phone number to call.
 */
public final class ExtendUnavailablePresenter {
    /**
     * Pairs each state with a title and a message string resource: EXPIRED gives the
     * overdue-rental texts, VALID the extensions-no-longer-available texts.
     */
    public enum ReservationStatus {
        EXPIRED(R.string.t_plain_overdue_rental,
            R.string.s_plain_no_extensions_are_available_because_your_rental_is_overdue),
        VALID(R.string.t_plain_extend_rental,
            R.string.s_plain_extensions_are_no_longer_available_for_this_rental);

        public final int titleId;
        public final int messageRes;

        ReservationStatus(int titleId, int messageRes) {
            this.titleId = titleId;
            this.messageRes = messageRes;
        }

        public final int getTitleRes() {
            return titleId;
        }

        public final int getMessageRes() {
            return messageRes;
        }
    }

    /**
     * Read only when the back control is tapped; while it is null those taps do nothing.
     */
    public UnavailableListener mListener;
    public final Activity mActivity;

    public ExtendUnavailablePresenter(Activity mActivity, ViewGroup rootView,
        ReservationStatus status,
        ProgramManager programManager, FormatUtils formatUtils) {
        this.mActivity = mActivity;

        // Passing true attaches the inflated layout to rootView, which is what lets the
        // findViewById calls on rootView below find its views.
        LayoutInflater.from(mActivity).inflate(R.layout.li_extend_res_na, rootView, true);

        View mNoExtendView = rootView.findViewById(R.id.noExtensionView);
        TextView phoneNumber = mNoExtendView.findViewById(R.id.phone_number);
        TextView tvLocation = mNoExtendView.findViewById(R.id.tvLocation);
        TextView tvMessage = mNoExtendView.findViewById(R.id.tvMessage);

        // brand details supply the phone number, the program's region supplies the country used to format it
        String phone = null;
        BrandDetails brandDetails = programManager.getBrandDetails();
        if (brandDetails != null) {
            phone = brandDetails.getContactPhoneNumber();
        }

        // Any null link in the program, region, country chain leaves countryId null, and the
        // number is then shown as stored, without formatting.
        String countryId = null;
        Program program = programManager.getProgram();
        if (program != null) {
            Region region = program.getRegion();
            if (region != null) {
                CountryModel country = region.getCountry();
                if (country != null) {
                    countryId = country.getId();
                }
            }
        }

        tvLocation.setText(status.getTitleRes());
        tvMessage.setText(status.getMessageRes());

        // Formatting needs both values. With no country the raw number is shown; with no phone,
        // setText(null) leaves the field empty.
        if (countryId != null && phone != null) {
            phoneNumber.setText(formatUtils.formatPhoneNumber(phone, countryId));
        } else {
            phoneNumber.setText(phone);
        }

        // The lambda can only capture an effectively final local, and phone is reassigned above,
        // so it is copied here; the click handler is attached even when the copy is null.
        String finalPhone = phone;
        phoneNumber.setOnClickListener(v -> dialNumber(finalPhone, v));

        bindBackButton(mNoExtendView);
    }

    /**
     * Does nothing when no app on the device can handle ACTION_DIAL. Otherwise the dialer opens
     * with the number filled in and the customer places the call.
     */
    private void dialNumber(String number, View v) {
        if (AppUtils.INSTANCE.canResolveAction(mActivity, Intent.ACTION_DIAL)) {
            Intent intent = new Intent(Intent.ACTION_DIAL);

            intent.setData(Uri.parse("tel:" + number));

            mActivity.startActivity(intent);
        }
    }

    public final void setListener(UnavailableListener listener) {
        mListener = listener;
    }

    /**
     * The back control is looked up inside parentRow, so that view must contain an element with id
     * extend_back.
     */
    public final void bindBackButton(View parentRow) {
        parentRow.findViewById(R.id.extend_back).setOnClickListener(v -> notifyCancel());
    }

    private void notifyCancel() {
        if (mListener != null) {
            mListener.onCancel();
        }
    }

    public interface UnavailableListener {
        void onCancel();
    }
}
