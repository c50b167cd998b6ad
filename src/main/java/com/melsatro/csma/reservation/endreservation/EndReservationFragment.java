/*
 * Shows the end-of-reservation screen: the vehicle image, damage-report text with a tappable tel
 * or mailto link, a lock-and-end-trip button and a "no return to my trip" link. Injection in
 * onAttach fills the manager fields before onCreateView. onCreateView then reads the reservation,
 * creates an EndReservationPresenterImpl with those managers and this view, and wires the click
 * listeners. onStart, onStop and onDestroy forward to the presenter. The view methods render what
 * the screen shows: the contact spans, a progress view created on first use, toasts, and
 * closeScreen, which opens home and finishes the host activity.
 */
package com.melsatro.csma.reservation.endreservation;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.R;
import com.melsatro.csma.VisualFragment;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.TelematicsManager;
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore;
import com.melsatro.csma.aaa_needs_organized.utils.UserNotifications;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.navigation.NavigationMediator;
import com.melsatro.csma.reservation.ReservationManager;
import com.melsatro.csma.services.data.msi.models.BrandDetails;
import com.melsatro.csma.services.data.msi.models.CountryModel;
import com.melsatro.csma.services.data.msi.models.ReservationModel;
import com.melsatro.csma.services.data.msi.models.VehicleStackModel;
import com.melsatro.csma.utils.FormatUtils;
import com.melsatro.csma.utils.StyleableURLSpan;
import com.melsatro.csma.utils.progress_view.ProgressView;
import com.melsatro.csma.utils.progress_view.ProgressViewFactory;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.AppLogger;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public final class EndReservationFragment extends VisualFragment implements EndReservationContract$EndReservationView {
    public static final Companion Companion = new Companion(null);
    /**
     * Fields from here to accountDataStore are filled by the members injector during onAttach.
     * They are null before that, so the getters are only safe to call from onCreateView on.
     */
    public NavigationMediator navigationMediator;
    public TelematicsManager telematicsManager;
    public ProgramManager programManager;
    public EHAnalytics ehAnalytics;
    public FormatUtils formatUtils;
    public ReservationManager reservationManager;
    public AccountDataStore accountDataStore;
    /**
     * The three view references are found in onCreateView and stay null if the root is not a
     * ViewGroup or the id is missing, so each use checks for null.
     */
    public TextView damageTextView;
    public ImageView vehicleImageView;
    public TextView returnTextView;
    /**
     * The presenter stays null until onCreateView, which is why the lifecycle and click handlers
     * check it first.
     */
    public EndReservationPresenterImpl presenter;
    /**
     * The progress view is created the first time showProgress runs and is kept so later calls
     * reuse it.
     */
    public ProgressView progressView;

    public final NavigationMediator getNavigationMediator() {
        return this.navigationMediator;
    }

    public final TelematicsManager getTelematicsManager() {
        return this.telematicsManager;
    }

    public final ProgramManager getProgramManager() {
        return this.programManager;
    }

    public final EHAnalytics getEhAnalytics() {
        return this.ehAnalytics;
    }

    public final FormatUtils getFormatUtils() {
        return this.formatUtils;
    }

    public final ReservationManager getReservationManager() {
        return this.reservationManager;
    }

    public final AccountDataStore getAccountDataStore() {
        return this.accountDataStore;
    }

    /**
     * Returns "" when there are no brand details or no contact number. Otherwise it returns
     * formatUtils.formatPhoneNumber(number, countryIso). The brand details are read twice, and the
     * second read falls back to "" if they have since become null.
     */
    public final String formatContactPhone(String countryIso) {
        String phoneNumber;
        String formatted = "";
        BrandDetails brandDetails = getProgramManager().getBrandDetails();
        if ((brandDetails != null ? brandDetails.getContactPhoneNumber() : null) != null) {
            FormatUtils formatUtils = getFormatUtils();
            BrandDetails currentBrandDetails = getProgramManager().getBrandDetails();
            if (currentBrandDetails == null || (phoneNumber = currentBrandDetails.getContactPhoneNumber()) == null) {
                phoneNumber = "";
            }
            formatted = formatUtils.formatPhoneNumber(phoneNumber, countryIso);
        }
        return formatted;
    }

    /**
     * A tap before the presenter exists is ignored rather than failing.
     */
    public static final void onLockEndTripClick(EndReservationFragment endReservationFragment, View view) {
        EndReservationPresenterImpl endReservationPresenterImpl = endReservationFragment.presenter;
        if (endReservationPresenterImpl != null) {
            endReservationPresenterImpl.lockAndEndTrip();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView;
        ImageView imageView;
        TextView damageView;
        View lockEndTripView;
        TextView noReturnView;
        Bundle arguments = getArguments();
        // "RESERVATION" must match the key used by Companion.newInstance.
        ReservationModel reservation = arguments != null ? (ReservationModel) arguments.getParcelable("RESERVATION") : null;
        if (reservation == null) {
            // Falls back to an empty reservation built from the default values
            reservation = new ReservationModel();
        }
        // The argument is checked again only to log its absence; the screen still renders, using
        // the empty model from the fallback above.
        Bundle currentArguments = getArguments();
        if ((currentArguments != null ? (ReservationModel) currentArguments.getParcelable("RESERVATION") : null) == null) {
            AppLogger.e(new IllegalArgumentException("Reservation (from arguments) is Null"), "Reservation (from arguments) is Null");
        }
        // The presenter is built after the fallback, so it never receives a null reservation.
        this.presenter = new EndReservationPresenterImpl(reservation, getTelematicsManager(), getProgramManager(), getEhAnalytics(), this, getReservationManager(), getAccountDataStore());
        View inflate = inflater.inflate(R.layout.fragment_reservation_lock, container, false);
        // If the layout root is not a ViewGroup, rootView is null, every view lookup below gives
        // null, and onCreateView returns null.
        if (inflate instanceof ViewGroup) {
            rootView = (ViewGroup) inflate;
        } else {
            rootView = null;
        }
        if (rootView != null) {
            imageView = (ImageView) rootView.findViewById(R.id.lockCarImage);
        } else {
            imageView = null;
        }
        this.vehicleImageView = imageView;
        FragmentActivity activity = getActivity();
        // The image loads only when both the image view and the activity exist. The car icon is
        // shown while loading and on error, which includes a missing vehicle stack with a null
        // URL.
        if (!(this.vehicleImageView == null || activity == null)) {
            RequestManager glideRequests = Glide.with(activity);
            VehicleStackModel vehicleStack = reservation.getVehicleStack();
            ((RequestBuilder) ((RequestBuilder) glideRequests.load(vehicleStack != null ? vehicleStack.getImageUrl() : null)
                    .placeholder(R.drawable.ic_directions_car_ltgray_48dp)).error(R.drawable.ic_directions_car_ltgray_48dp)).into(this.vehicleImageView);
        }
        if (rootView != null) {
            damageView = (TextView) rootView.findViewById(R.id.checkForDamageTv);
        } else {
            damageView = null;
        }
        this.damageTextView = damageView;
        if (rootView != null) {
            lockEndTripView = rootView.findViewById(R.id.lock_end_trip);
        } else {
            lockEndTripView = null;
        }
        if (lockEndTripView != null) {
            lockEndTripView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    EndReservationFragment.onLockEndTripClick(EndReservationFragment.this, view);
                }
            });
        }
        if (rootView != null) {
            noReturnView = (TextView) rootView.findViewById(R.id.noReturnToTripTv);
        } else {
            noReturnView = null;
        }
        // returnTextView must be assigned before showNoReturnLink runs, or that method would find
        // no view to fill.
        this.returnTextView = noReturnView;
        if (noReturnView != null) {
            noReturnView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    EndReservationFragment.onNoReturnClick(EndReservationFragment.this, view);
                }
            });
        }
        showNoReturnLink();
        return rootView;
    }

    public static final void onNoReturnClick(EndReservationFragment endReservationFragment, View view) {
        endReservationFragment.onNoReturnToTrip();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection has to happen here, before onCreateView passes the managers to the presenter.
        CarShareApplication.Companion.getCarShareApplication().getAppComponent().inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EndReservationPresenterImpl endReservationPresenterImpl = this.presenter;
        if (endReservationPresenterImpl != null) {
            // Forwarding destroy lets the presenter release whatever it holds once the fragment is
            // gone.
            endReservationPresenterImpl.destroy();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EndReservationPresenterImpl endReservationPresenterImpl = this.presenter;
        if (endReservationPresenterImpl != null) {
            // Paired with onStop, so the presenter works only while the fragment is visible.
            endReservationPresenterImpl.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EndReservationPresenterImpl endReservationPresenterImpl = this.presenter;
        if (endReservationPresenterImpl != null) {
            endReservationPresenterImpl.stop();
        }
    }

    @Override // com.melsatro.csma.reservation.endreservation.EndReservationContract.EndReservationView
    public void showError(String message) {
        // Shows the message as a toast on the host activity.
        UserNotifications.INSTANCE.showToast(getActivity(), message);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Stores the reservation under "RESERVATION", the key onCreateView reads.
         */
        public final EndReservationFragment newInstance(ReservationModel reservationModel) {
            Bundle args = new Bundle();
            args.putParcelable("RESERVATION", reservationModel);
            EndReservationFragment endReservationFragment = new EndReservationFragment();
            endReservationFragment.setArguments(args);
            return endReservationFragment;
        }
    }

    /**
     * Fills the single placeholder of the resource string with the presenter's damage email, or
     * with "" when the presenter or the email is null.
     */
    public final String formatEmailString(String emailResourceString) {
        String damageEmail;
        Object[] formatArgs = new Object[1];
        EndReservationPresenterImpl endReservationPresenterImpl = this.presenter;
        if (endReservationPresenterImpl == null || (damageEmail = endReservationPresenterImpl.getDamageEmail()) == null) {
            damageEmail = "";
        }
        formatArgs[0] = damageEmail;
        String format = String.format(emailResourceString, Arrays.copyOf(formatArgs, 1));
        return format;
    }

    public final String formatPhoneString(String phoneResourceString, String countryIso) {
        // Same pattern as formatEmailString, but it inserts the brand contact number formatted for
        // countryIso.
        String format = String.format(phoneResourceString, Arrays.copyOf(new Object[]{formatContactPhone(countryIso)}, 1));
        return format;
    }

    @Override // com.melsatro.csma.reservation.endreservation.EndReservationContract.EndReservationView
    public void showDamagePhone(String damagePhone, String isoCountryCode) {
        // The visible text uses the brand contact number, while the link target uses the
        // damagePhone argument, so the number shown and the number dialed come from different
        // sources.
        String phoneNumberFormatted = formatContactPhone(isoCountryCode);
        StyleableURLSpan span = new StyleableURLSpan("tel:" + damagePhone);
        span.setUnderlined(true);
        span.setFakeBold(true);
        span.setColor(getResources().getColor(R.color.text_green));
        String formattedPhone = formatPhoneString(getResources().getString(R.string.s_plain_check_for_damage_paren_if_damage_has_occurred_call_r1_paren), isoCountryCode);
        SpannableString sstring = new SpannableString(formattedPhone);
        if (phoneNumberFormatted != null) {
            // Puts the link span over the formatted number inside the full sentence.
            getFormatUtils().applySpan(sstring, phoneNumberFormatted, span, false);
        }
        TextView textView = this.damageTextView;
        if (textView != null) {
            textView.setText(sstring);
        }
        TextView textView2 = this.damageTextView;
        if (textView2 != null) {
            // LinkMovementMethod is what makes the span respond to taps; without it the text only
            // looks like a link.
            textView2.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override // com.melsatro.csma.reservation.endreservation.EndReservationContract.EndReservationView
    public void showDamageEmail(String damageEmail) {
        StyleableURLSpan span = new StyleableURLSpan("mailto:" + damageEmail);
        span.setUnderlined(true);
        span.setFakeBold(true);
        span.setColor(getResources().getColor(R.color.text_green));
        String formattedEmail = formatEmailString(getResources().getString(R.string.s_plain_check_for_damage_paren_if_damage_has_occurred_email_r1_paren));
        SpannableString sstring = new SpannableString(formattedEmail);
        // With a null email the sentence is shown without any link.
        if (damageEmail != null) {
            getFormatUtils().applySpan(sstring, damageEmail, span, false);
        }
        TextView textView = this.damageTextView;
        if (textView != null) {
            textView.setText(sstring);
        }
        TextView textView2 = this.damageTextView;
        if (textView2 != null) {
            textView2.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Logs an event with the account country id, or null, and whether an auth token exists, then
     * leaves the screen through closeScreen.
     */
    public final void onNoReturnToTrip() {
        CountryModel country = getAccountDataStore().getCountry();
        getEhAnalytics().logLoginAttempt("Cellular", "Cloudboxx", country != null ? country.getId() : null, getAccountDataStore().getAuthToken() != null);
        closeScreen();
    }

    /**
     * The span's URL is the label text itself. The span covers the whole label, and tapping it
     * runs onNoReturnClick through the listener set in onCreateView.
     */
    public final void showNoReturnLink() {
        String label;
        Resources resources;
        SpannableString sstring;
        Context context = getContext();
        String linkText = "";
        if (context != null) {
            label = context.getString(R.string.t_plain_no_return_to_my_trip);
        } else {
            label = null;
        }
        sstring = new SpannableString(label);
        StyleableURLSpan span = new StyleableURLSpan(label);
        span.setUnderlined(true);
        span.setFakeBold(true);
        Context currentContext = getContext();
        // Falls back to a fixed colour value when there is no context or no resources.
        span.setColor((currentContext == null || (resources = currentContext.getResources()) == null) ? -16711936 : resources.getColor(R.color.csma_palette_light_green));
        FormatUtils formatUtils = getFormatUtils();
        if (label != null) {
            linkText = label;
        }
        formatUtils.applySpan(sstring, linkText, span, true);
        TextView textView = this.returnTextView;
        if (textView != null) {
            textView.setText(sstring);
        }
        TextView textView2 = this.returnTextView;
        if (textView2 != null) {
            textView2.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public void showVehicleLocking() {
        FragmentActivity activity = getActivity();
        // Only tells the user the vehicle will lock; it does not lock the vehicle itself.
        UserNotifications.INSTANCE.showActivityToastMessage(activity, getString(R.string.t_plain_the_vehicle_will_lock_momentarily));
    }

    @Override
    public void showProgress() {
        FragmentActivity activity = getActivity();
        // Creates the progress view once, and only when there is an activity; the isShowing check
        // stops a second show on a view already on screen.
        if (this.progressView == null && activity != null) {
            this.progressView = ProgressViewFactory.INSTANCE.createProgressView(activity);
        }
        ProgressView progressView = this.progressView;
        if (progressView != null && !progressView.isShowing()) {
            ProgressView progressView2 = this.progressView;
            if (progressView2 != null) {
                progressView2.show();
            }
        }
    }

    @Override
    public void closeScreen() {
        // Opens home before finishing the activity, so the user lands on home instead of the
        // screen below.
        getNavigationMediator().openHome();
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void hideProgress() {
        // Dismisses the view but keeps it, so the next showProgress reuses it.
        ProgressView progressView = this.progressView;
        if (progressView != null) {
            progressView.dismiss();
        }
    }
}
