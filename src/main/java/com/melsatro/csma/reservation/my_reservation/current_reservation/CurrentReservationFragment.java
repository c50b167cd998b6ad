/*
 * Shows the reservation that is in progress as a two-sided card: the front lists the lot,
 * reservation number, end time, remaining time and a map, and the back hosts either an extension
 * picker or an "extension unavailable" panel. The reservation comes from the fragment arguments or
 * from updateReservation, and bindReservation copies it into the views only after bindViews has
 * run. Each flip runs toMiddleAnimation, then swaps front and back visibility, then runs
 * fromMiddleAnimation. Manager listeners are added in onStart and removed in onStop, while a
 * per-minute time-tick receiver lives from onAttach to onDetach and refreshes the remaining time.
 * In onResume, an action queued in NavigationMediator (extend or return early) runs either at once
 * or after fingerprint confirmation.
 */
package com.melsatro.csma.reservation.my_reservation.current_reservation;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.R;
import com.melsatro.csma.VisualFragment;
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ReservationManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.TelematicsManager;
import com.melsatro.csma.aaa_needs_organized.utils.UserNotifications;
import com.melsatro.csma.analytics.CarShareApm;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.analytics.Taggable;
import com.melsatro.csma.login.fingerprint.CsmaFingerprintMonitor;
import com.melsatro.csma.navigation.NavigationMediator;
import com.melsatro.csma.reservation.VehicleStackSearchParams;
import com.melsatro.csma.reservation.endreservation.EndReservationActivity;
import com.melsatro.csma.reservation.extendreservation.ExtendReservationPresenter;
import com.melsatro.csma.reservation.my_reservation.ReservationListAdapter;
import com.melsatro.csma.reservation.return_early.ReturnEarlyInstructionsActivity;
import com.melsatro.csma.reservation.review_map_fragment.ReservationReviewMapFragment;
import com.melsatro.csma.reservation.unlock.UnlockActivity;
import com.melsatro.csma.reservation.vehicle_stack_availability.VehicleStackAvailabilityDetailsActivity;
import com.melsatro.csma.services.carshare.CarShareApi;
import com.melsatro.csma.services.data.msi.models.BrandDetails;
import com.melsatro.csma.services.data.msi.models.ReservationModel;
import com.melsatro.csma.services.data.msi.models.TimeSlotModel;
import com.melsatro.csma.services.data.msi.models.VehicleStackModel;
import com.melsatro.csma.services.data.msi.models.VehicleTimeSlotAvailabilityResponse;
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback;
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError;
import com.melsatro.csma.utils.AppUtils;
import com.melsatro.csma.utils.CurrencyFormatter;
import com.melsatro.csma.utils.DateTimeUtils;
import com.melsatro.csma.utils.DialogUtils;
import com.melsatro.csma.utils.FormatUtils;
import com.melsatro.csma.utils.encoding.DecodingUtilsKt;
import com.melsatro.csma.utils.localizers.DateTimeLocalizer;
import com.melsatro.csma.utils.localizers.DateTimeLocalizerConstants;
import com.melsatro.csma.utils.progress_view.ProgressView;
import com.melsatro.csma.utils.progress_view.ProgressViewFactory;

import java.util.Calendar;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.AppLogger;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.text.StringsKt;

/**
 * Implements Taggable through getScreenName, so passing this fragment to trackScreenView in
 * showExtendPresenter reports the screenName value.
 */
public final class CurrentReservationFragment extends VisualFragment implements Taggable {

    /**
     * Static holder for the newInstance factory, which stores the reservation in the arguments
     * Bundle under ARGS_RESERVATION.
     */
    public static final Companion Companion = new Companion();

    /**
     * Bundle key read in onCreateView and rewritten by updateReservation, so a recreated view
     * starts from the latest reservation rather than the first one passed in.
     */
    private static final String ARGS_RESERVATION = "ARGS_RESERVATION";
    /**
     * This and the other service fields below are filled by inject(this) in onAttach and stay null
     * before then, so nothing may read them earlier.
     */
    public EHAnalytics ehAnalyticsForCurrentReservationFragment;
    public NavigationMediator navigationMediator;
    public ReservationManager reservationManager;
    public TelematicsManager telematicsManager;
    public AccountManager accountManager;
    public ProgramManager programManager;
    public CsmaFingerprintMonitor csmaFingerprintMonitor;
    public FormatUtils formatUtils;
    public DateTimeLocalizer dateTimeLocalizer;
    public CarShareApm carShareApm;
    public CarShareApi carShareApi;
    public CurrencyFormatter currencyFormatter;
    /**
     * Set by showExtendPresenter, released in onDetach, and driven by the availability-screen
     * result handled in the constructor.
     */
    public ExtendReservationPresenter extendPresenter;
    /**
     * Created in onCreateView only when a reservation is present; every later use is null-checked
     * because of this.
     */
    public ReturnReservationTimePresenter returnTimePresenter;
    /**
     * End time picked in the return-early views. It is seeded from the reservation end, its date
     * is changed in place by onDateChanged, it is replaced by a clone in onTimeChanged, and
     * returnReservationEarly2 sends it.
     */
    public Calendar newEndTime;
    /**
     * Final because it is registered in the constructor; androidx requires
     * registerForActivityResult to run before the fragment reaches the CREATED state.
     */
    public final ActivityResultLauncher<VehicleStackAvailabilityDetailsActivity.Companion.ContractInputData> contractLauncher;
    public ReservationModel reservation;
    /**
     * Becomes true at the end of bindViews; bindReservation does nothing until then.
     */
    public boolean viewsBound;
    public ReservationManager.ReservationEventListener reservationListener;
    public TelematicsManager.TelematicsEventListener telematicsListener;
    /**
     * Used as minutes: requestReturnEarly compares it with whole remaining minutes, and
     * requestExtension adds it with Calendar.MINUTE. It is 0 when the account gives none.
     */
    public int tripTimeIncrement;

    public BrandDetails brandDetails;
    // animation
    public View resContainer;
    /**
     * Front face of the card; it is hidden while the back is shown.
     */
    public View currentView;
    /**
     * Back face of the card; the extension and unavailable presenters receive it. It is emptied
     * after each flip back to the front.
     */
    public ViewGroup cardBackContainer;
    /**
     * Starts false and is toggled at the end of every fromMiddle animation, so true means the back
     * face is currently shown.
     */
    public boolean isCardShowing;
    /**
     * Both animations share one listener set in initAnimations. That listener uses the instance
     * identity of toMiddleAnimation to tell the two halves apart.
     */
    public Animation toMiddleAnimation;
    public Animation fromMiddleAnimation;

    public View unlockIcon;
    public View lockIcon;

    /**
     * Blocks re-entry into requestExtension. handleTimeSlots and the failure callback clear it.
     */
    public boolean requestPending;
    /**
     * Supplied by the host: tapping the header notifies the primary listener, and tapping extend
     * notifies the secondary one.
     */
    public ReservationListAdapter.ReservationListClickListener primaryClickListener;
    public ReservationListAdapter.ReservationListClickListener secondaryClickListener;
    public TextView locationView;
    public TextView reservationNumberView;
    public ViewGroup mapContainer;
    public TextView firstTimeView;
    public TextView secondTimeLabel;
    public TextView returnTimeView;
    public TextView returnDisplayTimeView;
    public TextView secondTimeView;
    public Button updateButton;
    public LinearLayout returnTimeLayout;
    public TextView returnEarlyView;
    public ImageView navCircleView;
    public ProgressView progressView;
    public TextView extendView;
    public TextView backView;
    public BroadcastReceiver timeTickReceiver;
    /**
     * Kept in a field so onDetach can cancel it; both callbacks check isCancelled after hiding
     * progress and return early if cancelled.
     */
    public EcsNetworkCallback<VehicleTimeSlotAvailabilityResponse> timeSlotCallback;

    /**
     * Reported to analytics as this screen's name through getScreenName.
     */
    public final String screenName = "Extend View";

    @Override
    public String getScreenName() {
        return screenName;
    }

    /**
     * Registers the availability-details contract here so the launcher exists before any lifecycle
     * state is reached.
     */
    public CurrentReservationFragment() {
        ActivityResultLauncher<VehicleStackAvailabilityDetailsActivity.Companion.ContractInputData> launcher = registerForActivityResult(
                new VehicleStackAvailabilityDetailsActivity.Companion.ResultContract(),
                result -> {
                    // A selection made on the availability screen confirms the presenter's current
                    // choice. Otherwise the presenter's search end is moved to the end time that
                    // came back.
                    if (result.isSelected()) {
                        if(extendPresenter != null) extendPresenter.confirmSelection();
                    }
                    else {
                        VehicleStackSearchParams searchParams = result.getSearchParams();
                        if (extendPresenter != null) {
                            // Falls back to the current time when the result carries no search
                            // params or no end time.
                            Calendar endTime = searchParams != null ? searchParams.getEndTime() : null;
                            extendPresenter.updateSearchEndTime(endTime != null ? endTime : Calendar.getInstance());
                        }
                    }
                });

        contractLauncher = launcher;
    }

    /**
     * The accessors below only return injected fields, which are null until onAttach has run.
     */
    public final AccountManager getAccountManager() {
        return accountManager;
    }

    public final CarShareApi getCarShareApi() {
        return carShareApi;
    }

    public final CarShareApm getCarShareApm() {
        return carShareApm;
    }

    public final CsmaFingerprintMonitor getCsmaFingerprintMonitor() {
        return csmaFingerprintMonitor;
    }

    public final CurrencyFormatter getCurrencyFormatter() {
        return currencyFormatter;
    }

    public final DateTimeLocalizer getDateTimeLocalizer() {
        return dateTimeLocalizer;
    }

    public final EHAnalytics getEhAnalyticsForCurrentReservationFragment() {
        return ehAnalyticsForCurrentReservationFragment;
    }

    public final FormatUtils getFormatUtils() {
        return formatUtils;
    }

    public final NavigationMediator getNavigationMediator() {
        return navigationMediator;
    }

    public final ProgramManager getProgramManager() {
        return programManager;
    }

    public final ReservationManager getReservationManager() {
        return reservationManager;
    }

    public final TelematicsManager getTelematicsManager() {
        return telematicsManager;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must come first because onCreate reads accountManager right after this. The
        // receiver registration needs getActivity, which is non-null once attached.
        CarShareApplication.Companion.getCarShareApplication().getAppComponent().inject(this);
        registerTimeTickReceiver();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing increment becomes 0. Then any time left above zero minutes opens the in-card
        // return views, and the extension window gets no extra minutes.
        Integer increment = accountManager.getTripTimeIncrement();
        this.tripTimeIncrement = increment != null ? increment : 0;
        // Each listener is built once per fragment instance; onStart and onStop only add and
        // remove the same objects.
        initReservationListener();
        initTelematicsListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read once per view creation; showReturnEarlyAlert uses it for the optional billed-hours
        // text.
        brandDetails = this.getProgramManager().getBrandDetails();

        View itemView = inflater.inflate(R.layout.li_current_res, container, false);

        resContainer = itemView.findViewById(R.id.res_container);
        currentView = itemView.findViewById(R.id.current_view);
        cardBackContainer = itemView.findViewById(R.id.card_back);

        // Both icons are looked up inside resContainer, so they stay null if that container is
        // absent, and every later use checks them.
        unlockIcon = resContainer != null ? resContainer.findViewById(R.id.unlock_icon) : null;
        lockIcon = resContainer != null ? resContainer.findViewById(R.id.lock_icon) : null;

        Bundle bundle = getArguments();
        // The instanceof check below also rejects a parcelable of another type, which is handled
        // the same as a missing one.
        Object obj = bundle != null ? bundle.getParcelable(ARGS_RESERVATION) : null;
        ReservationModel reservationModelFromArguments = null;
        if (obj instanceof ReservationModel) {
            reservationModelFromArguments = (ReservationModel) obj;
        }
        if (reservationModelFromArguments != null) {
            this.reservation = reservationModelFromArguments;
        } else {
            // Without a reservation, the current value of the reservation field is kept, and the
            // presenter setup further down is skipped.
            String msg = "reservationModelFromArguments is null";
            AppLogger.d(msg);
            carShareApm.logException(new Exception(msg));
        }

        if (unlockIcon != null) {
            // Shows the spinner before the unlock request; the telematics listener hides it on
            // success or failure.
            unlockIcon.setOnClickListener(v -> {
                ehAnalyticsForCurrentReservationFragment.trackUnlockTapped();
                showProgress();
                getTelematicsManager().makeUnlockRequest(reservation != null ? reservation.getId() : null);
            });
        }


        if (lockIcon != null) {
            // Tapping this icon records an end-reservation tap and opens EndReservationActivity
            // for the reservation held at tap time. With no reservation it only logs.
            lockIcon.setOnClickListener(v -> {
                ReservationModel reservationModelLocal = reservation;
                if (reservationModelLocal != null) {
                    ehAnalyticsForCurrentReservationFragment.trackEndReservationTapped();
                    EndReservationActivity.Companion companion = EndReservationActivity.Companion;
                    Context context = v.getContext();
                    startActivity(companion.createIntent(reservationModelLocal, context));
                } else {
                    String msg = "reservationModelLocal is null - cannot Show EndReservationActivity";
                    AppLogger.d(msg);
                    carShareApm.logException(new Exception(msg));
                }
            });
        }

        // Shows or hides both icons according to whether telematics reports lock and unlock as
        // available.
        updateLockButtons();

        // Must run before bindReservation and before the presenter is built, because both read the
        // views found here and bindReservation exits until viewsBound is set.
        bindViews(itemView);
        // Loads the flip animations now that the activity is attached, because loadAnimation uses
        // getActivity as its context.
        initAnimations();


        // Time Presenter
        ReturnReservationTimePresenter.OnTimeChangeListener timeChangeListener = createTimeChangeListener();

        // setup for current view
        if (reservation != null) {
            ReservationModel reservationModelLocal = reservation;
            // Seeds the editable return time with the reservation end, converted in the
            // reservation's own time zone.
            newEndTime = DecodingUtilsKt.toCalendar(reservationModelLocal.getEndTimestamp(), reservationModelLocal.getTimezone());
            FragmentActivity activity = getActivity();
            // Receives the return-time text views found by bindViews. If conversion gave null, it
            // starts from the current time.
            returnTimePresenter = new ReturnReservationTimePresenter(activity,
                    returnTimeView,
                    returnDisplayTimeView,
                    newEndTime != null ? newEndTime : Calendar.getInstance(),
                    tripTimeIncrement,
                    timeChangeListener);
            // A second conversion of the same end timestamp is passed to setEndTime, separate from
            // the Calendar handed to the constructor.
            Calendar endTime = DecodingUtilsKt.toCalendar(reservationModelLocal.getEndTimestamp(), reservationModelLocal.getTimezone());
            if (returnTimePresenter != null) {
                returnTimePresenter.setEndTime(endTime);
            }
            bindReservation(reservationModelLocal);
        }

        // Measures with 0 for both specs, which is MeasureSpec.UNSPECIFIED, to get the card's
        // natural height. The back face is then given that height so both faces match during the
        // flip.
        itemView.measure(0, 0);
        ViewGroup.LayoutParams cardBackParams = cardBackContainer != null ? cardBackContainer.getLayoutParams() : null;
        if(cardBackParams != null) cardBackParams.height = itemView.getMeasuredHeight();
        if (cardBackContainer != null) {
            cardBackContainer.setLayoutParams(cardBackParams);
        }
        return itemView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops minute updates, because updateRemainingTime would otherwise keep firing for a
        // detached fragment.
        unregisterTimeTickReceiver();

        if(extendPresenter != null) extendPresenter.release();
        // Cancelling makes a late time-slot response return early instead of flipping a detached
        // card.
        if(timeSlotCallback != null) timeSlotCallback.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();

        // When no fingerprint confirmation is needed, the queued action runs at once.
        if(!getCsmaFingerprintMonitor().isConfirmationRequired()) {
            // No auth required - proceed
            handlePendingAction();
        }
        else {
            // Auth required - set listener for auth response
            getCsmaFingerprintMonitor().setConfirmationListener(new CsmaFingerprintMonitor.ConfirmationListener() {
                @Override
                public void onConfirmed() {
                    // Auth Confirmed
                    handlePendingAction();
                    // Cleared after the first confirmation, so the pending action is handled once
                    // and the monitor holds no reference to this fragment afterwards.
                    getCsmaFingerprintMonitor().setConfirmationListener(null);
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listeners receive manager events only while the fragment is started, which keeps UI
        // updates out of the stopped state.
        if (reservationListener != null) getReservationManager().addListener(reservationListener);
        if (telematicsListener != null) getTelematicsManager().addListener(telematicsListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (reservationListener != null) getReservationManager().removeListener(reservationListener);
        getTelematicsManager().removeListener(telematicsListener);
    }

    /**
     * Called by the host with fresh data. A null reservation gives end timestamp 0 and a null time
     * zone for the presenter's end time.
     */
    public final void updateReservation(ReservationModel reservation) {
        this.reservation = reservation;

        Bundle arguments = getArguments();
        // Writing back into the arguments lets a later onCreateView read this reservation instead
        // of the original one.
        if(arguments != null) arguments.putParcelable(ARGS_RESERVATION, reservation);
        ReservationModel reservationModelLocal = reservation;

        Calendar newEndTime = DecodingUtilsKt.toCalendar(
                reservationModelLocal != null ? reservationModelLocal.getEndTimestamp() : 0,
                reservationModelLocal != null ? reservationModelLocal.getTimezone() : null
        );
        if (returnTimePresenter != null) returnTimePresenter.setEndTime(newEndTime);

        bindReservation(this.reservation);
    }

    public final void setPrimaryClickListener(ReservationListAdapter.ReservationListClickListener listener) {
        this.primaryClickListener = listener;
    }

    public final void setSecondaryClickListener(ReservationListAdapter.ReservationListClickListener listener) {
        this.secondaryClickListener = listener;
    }

    /**
     * Creates the ProgressView lazily once an activity exists, and shows it only when it is not
     * already showing, so repeated calls do not stack dialogs.
     */
    public final void showProgress() {
        FragmentActivity activity = getActivity(); // can be null
        if (progressView == null && activity != null) {
            progressView = ProgressViewFactory.INSTANCE.create(activity);
        }
        boolean show = progressView != null && !progressView.isShowing();
        if (show && progressView != null) {
            progressView.show();
        }
    }

    public final void hideProgress() {
        Activity activity = getActivity();
        // Dismisses only while the activity is alive and not finishing; otherwise the view is left
        // alone.
        boolean hide = activity != null && !activity.isFinishing();
        if(hide && progressView != null) progressView.dismiss();
    }

    /**
     * Caches the card's views, sets every click handler, and sets the start state: cancel and
     * modify hidden, return early and extend visible, back hidden.
     */
    public final void bindViews(View view) {
        LinearLayout llHeaderSection = view.findViewById(R.id.llHeaderSection);
        if (llHeaderSection != null) {
            llHeaderSection.setOnClickListener(v -> {
                if(primaryClickListener != null) primaryClickListener.onReservationClicked(reservation);
            });
        }

        TextView tvFirstTimeLabel = view.findViewById(R.id.tvFirstTimeLabel);
        // The first row always shows the end time and the second row the remaining time, set later
        // by bindReservation and updateRemainingTime.
        tvFirstTimeLabel.setText(getString(R.string.review_ends));
        secondTimeLabel = view.findViewById(R.id.tvSecondTimeLabel);
        if (secondTimeLabel != null) {
            secondTimeLabel.setText(getString(R.string.res_home_remaining));
        }
        locationView = view.findViewById(R.id.tvLocation);
        reservationNumberView = view.findViewById(R.id.tvResNumber);
        mapContainer = view.findViewById(R.id.vMapContainer);
        firstTimeView = view.findViewById(R.id.tvFirstTime);
        secondTimeView = view.findViewById(R.id.tvSecondTime);

        if (secondTimeView != null) {
            secondTimeView.setTextColor(getResources().getColor(R.color.csma_palette_bright_orange));
        }

        // Uses COMPLEX_UNIT_PX because getDimension already returns the size converted to pixels;
        // any other unit would scale it a second time.
        if (secondTimeView != null)
            secondTimeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.extend_card_remaining_font_size));
        if (secondTimeView != null) secondTimeView.setTypeface(null, Typeface.BOLD);


        updateButton = view.findViewById(R.id.update_button);
        returnTimeLayout = view.findViewById(R.id.lltimeForReturnLayout);

        returnDisplayTimeView = view.findViewById(R.id.tvFirstTimeDisplayForReturn);
        returnTimeView = view.findViewById(R.id.tvFirstTimeForReturn);

        navCircleView = view.findViewById(R.id.ivNavCircle);
        if (navCircleView != null) {
            // Opens navigation to the reserved vehicle stack's coordinates.
            navCircleView.setOnClickListener(v -> openNavigation());
        }
        view.findViewById(R.id.tvCancel).setVisibility(View.GONE);

        returnEarlyView = view.findViewById(R.id.tvReturnEarly);
        if (returnEarlyView != null) returnEarlyView.setVisibility(View.VISIBLE);
        if (returnEarlyView != null) {
            // Either switches this card to the return-time views or opens the return-early
            // instructions, depending on time left.
            returnEarlyView.setOnClickListener(v -> {
                requestReturnEarly();
            });
        }

        view.findViewById(R.id.tvModify).setVisibility(View.GONE);
        extendView = view.findViewById(R.id.tvExtend);
        if (extendView != null) extendView.setVisibility(View.VISIBLE);
        if (extendView != null) {
            // Starts the extension flow, which ends in a card flip.
            extendView.setOnClickListener(v -> requestExtension());
        }
        backView = view.findViewById(R.id.tvBack);
        if (backView != null) {
            // Leaves the return-time views and restores the normal card rows.
            backView.setOnClickListener(v -> showCardViews());
        }
        if (backView != null) backView.setVisibility(View.GONE);

        // set Button action
        if (updateButton != null) {
            // The update button asks for confirmation before the early return is sent with
            // newEndTime.
            updateButton.setOnClickListener(v -> showReturnEarlyAlert());
        }

        // Set last, so bindReservation only runs once every view field above has been assigned.
        viewsBound = true;
    }

    public final void showReturnEarlyAlert() {
        String displayString;
        // With no brand billed-hours description, only the base alert text is shown.
        if (TextUtils.isEmpty(brandDetails != null ? brandDetails.getReturnEarlyBilledHoursDescription() : null)) {
            displayString = getString(R.string.home_return_alert_text);
        } else {
            // trimIndent drops the blank first and last lines and the common five-space indent.
            // For base text A and description B, the result is "A", an empty line, then "B".
            displayString = StringsKt.trimIndent("\n"
                    + "     " + getString(R.string.home_return_alert_text) + "\n     \n"
                    + "     " + (brandDetails != null ? brandDetails.getReturnEarlyBilledHoursDescription() : null) + "\n"
                    + "            ");
        }

        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The dialog needs an activity. The two listeners dismiss it, and the confirm listener
            // also calls returnReservationEarly2.
            DialogUtils.INSTANCE.showConfirmationDialog(activity,
                    getString(R.string.home_return_early),
                    displayString,
                    getString(R.string.logoff_alert_negative),
                    getString(R.string.logoff_alert_positive),
                    createDismissListener(),
                    createConfirmListener()
            );
        }
    }

    public final void requestReturnEarly() {
        // Integer division turns the time left into whole minutes, so 119 seconds counts as 1
        // minute.
        int remainingMinutes = DateTimeUtils.INSTANCE.getTimeUntil(reservation != null ? reservation.getEndTimestamp() : 0) / 60;

        // With more than one increment left, the card switches to return-time editing. For
        // example, with an increment of 15, 20 minutes left shows the views and 10 minutes left
        // opens the instructions.
        if (remainingMinutes > tripTimeIncrement) {
            showReturnViews();
            ReservationModel reservationModelLocal = reservation;
            if (reservationModelLocal != null) {
                ehAnalyticsForCurrentReservationFragment.trackReturnEarlyTapped(reservationModelLocal);
            }

            return;
        }

        Intent intent = ReturnEarlyInstructionsActivity.Companion.createIntent(getActivity());
        startActivity(intent);
    }

    /**
     * Fetches time slots after the current end and flips to the extend or unavailable panel;
     * requestPending stops a second tap while this is in progress.
     */
    public final void requestExtension() {
        if (requestPending) {
            return;
        }

        requestPending = true;

        // The host hears about the tap before the expiry check and the network request.
        if (secondaryClickListener != null) {
            secondaryClickListener.onExtendClicked(reservation);
        }

        int remainingTime = DateTimeUtils.INSTANCE.getTimeUntil(reservation != null ? reservation.getEndTimestamp() : 0);
        // With no time left, no request is made: the card flips straight to the expired panel.
        if (remainingTime <= 0) {
            showUnavailablePresenter(true);
            startToMiddleAnimation();
            return;
        }

        showProgress();
        if (reservation != null) {
            ehAnalyticsForCurrentReservationFragment.trackExtendTapped(reservation);
        }


        timeSlotCallback = new EcsNetworkCallback<VehicleTimeSlotAvailabilityResponse>() {

            @Override
            public void success(VehicleTimeSlotAvailabilityResponse response) {
                // Progress is hidden before the cancel check so the spinner never stays up, even
                // when the response is ignored.
                hideProgress();
                if (isCancelled()) {
                    return;
                }

                if (response != null) {
                    handleTimeSlots(response.getTimeSlotList());
                }
            }

            @Override
            public void failure(EcsNetworkError error) {
                hideProgress();
                if (isCancelled()) {
                    return;
                }

                // Clearing the flag only on failure here lets the user tap extend again; on
                // success handleTimeSlots clears it.
                requestPending = false;
                AppUtils.INSTANCE.showNetworkError(getActivity(), error);
            }
        };

        // Both ends of the window come from the current end time. For example, an end of 14:00
        // with an increment of 15 asks for slots from 14:00 to 16:15.
        Calendar noEarlierThan = DecodingUtilsKt.toCalendar(reservation != null ? reservation.getEndTimestamp() : 0, reservation != null ? reservation.getTimezone() : null);
        // Cloned so adding hours and minutes to the window end does not also shift its start.
        Calendar twoHoursLater = (Calendar) noEarlierThan.clone();
        twoHoursLater.add(Calendar.HOUR_OF_DAY, 2);
        twoHoursLater.add(Calendar.MINUTE, tripTimeIncrement);
        if (this.timeSlotCallback != null) {
            CarShareApi carShareApi = getCarShareApi();
            VehicleStackModel vehicleStack = reservation != null ? reservation.getVehicleStack() : null;
            carShareApi.getVehicleStackTimeSlots(vehicleStack != null ? vehicleStack.getId() : null, noEarlierThan, twoHoursLater, this.timeSlotCallback);
        }
    }

    /**
     * Picks the back panel from the first slot only, then flips the card and allows another extend
     * request.
     */
    public final void handleTimeSlots(List<TimeSlotModel> timeSlotList) {
        TimeSlotModel firstTimeSlot = CollectionsKt.firstOrNull(timeSlotList);
        // An empty list gives no first slot, which counts as unavailable. Later slots are never
        // checked here.
        boolean hasExtensionAvailable = firstTimeSlot != null && firstTimeSlot.getAvailable();

        if (hasExtensionAvailable) {
            showExtendPresenter(timeSlotList);
        } else {
            // False selects the VALID status, meaning the reservation is still running but has no
            // slot free right after its end.
            showUnavailablePresenter(false);
        }

        startToMiddleAnimation();
        requestPending = false;
    }

    private void openNavigation() {
        Activity activity = getActivity();
        if (activity != null) {
            AppUtils appUtils = AppUtils.INSTANCE;
            ReservationModel reservationModelLocal = reservation;
            // Missing reservation or stack data falls back to coordinates 0.0 and 0.0.
            double latitude = (reservationModelLocal != null ? reservationModelLocal.getVehicleStack() : null) != null ? reservationModelLocal.getVehicleStack().getLatitude() : 0.0;
            ReservationModel reservationModelLocal2 = reservation;
            double longitude = (reservationModelLocal2 != null ? reservationModelLocal2.getVehicleStack() : null) != null ? reservationModelLocal2.getVehicleStack().getLongitude() : 0.0;
            Intent intent = appUtils.getNavigationIntent(activity, latitude, longitude);

            // A null intent means no navigation is started.
            if (intent != null) {
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Reverses showReturnViews. Lock icons are restored through updateLockButtons, so they
     * reappear only when telematics allows them.
     */
    public final void showCardViews() {
        if (extendView != null) extendView.setVisibility(View.VISIBLE);
        if (returnEarlyView != null) returnEarlyView.setVisibility(View.VISIBLE);
        if (firstTimeView != null) firstTimeView.setVisibility(View.VISIBLE);
        if (secondTimeView != null) secondTimeView.setVisibility(View.VISIBLE);
        if (secondTimeLabel != null) secondTimeLabel.setVisibility(View.VISIBLE);
        if (navCircleView != null) navCircleView.setVisibility(View.VISIBLE);
        if (returnTimeLayout != null) returnTimeLayout.setVisibility(View.GONE);
        if (updateButton != null) updateButton.setVisibility(View.GONE);
        if (backView != null) backView.setVisibility(View.GONE);

        updateLockButtons();
    }

    /**
     * Shows only the return-time picker, update and back controls, and hides both lock icons while
     * editing.
     */
    public final void showReturnViews() {
        if (extendView != null) extendView.setVisibility(View.GONE);
        if (returnEarlyView != null) returnEarlyView.setVisibility(View.GONE);
        if (firstTimeView != null) firstTimeView.setVisibility(View.GONE);
        if (secondTimeView != null) secondTimeView.setVisibility(View.GONE);
        if (secondTimeLabel != null) secondTimeLabel.setVisibility(View.GONE);
        if (navCircleView != null) navCircleView.setVisibility(View.GONE);
        if (returnTimeLayout != null) returnTimeLayout.setVisibility(View.VISIBLE);
        if (updateButton != null) updateButton.setVisibility(View.VISIBLE);
        if (backView != null) backView.setVisibility(View.VISIBLE);
        if (lockIcon != null) lockIcon.setVisibility(View.GONE);
        if (unlockIcon != null) unlockIcon.setVisibility(View.GONE);
    }

    public final void updateLockButtons() {
        if (getTelematicsManager().isLockUnlockAvailable()) {
            if (unlockIcon != null) unlockIcon.setVisibility(View.VISIBLE);
            if (lockIcon != null) lockIcon.setVisibility(View.VISIBLE);
        } else {
            if (unlockIcon != null) unlockIcon.setVisibility(View.GONE);
            if (lockIcon != null) lockIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the stack on a map child fragment inside the container, reusing any map fragment
     * already there.
     */
    public final void setupMap(View containerView, VehicleStackModel reservedStackModel) {
        if (containerView != null) {
            int containerViewId = containerView.getId();
            FragmentManager supportFragmentManager = getChildFragmentManager();
            Fragment fragment = supportFragmentManager.findFragmentById(containerViewId);
            ReservationReviewMapFragment mapFragment = (fragment instanceof ReservationReviewMapFragment) ? (ReservationReviewMapFragment) fragment : null;
            if (mapFragment == null) {
                // The first call for this container adds a new map fragment for the given stack.
                mapFragment = ReservationReviewMapFragment.Companion.newInstance(reservedStackModel);

                supportFragmentManager.beginTransaction()
                        .add(containerViewId, mapFragment)
                        .commit();
            } else {
                // Detaching and then attaching an existing fragment destroys and recreates its
                // view, each in its own transaction.
                supportFragmentManager.beginTransaction().detach(mapFragment).commit();
                supportFragmentManager.beginTransaction().attach(mapFragment).commit();
            }
            Context context = getContext();
            if (context != null) {
                Context ctx = context;
                // The click listener is set again on every call and opens the stack location; it
                // is skipped when there is no context.
                mapFragment.setOnMapClickListener((View.OnClickListener) (new View.OnClickListener() {
                    public final void onClick(View v) {
                        openVehicleStackLocation(ctx, reservedStackModel);
                    }
                }));
            }
        } else {
            String msg = "setupMap containerView is null";
            // A missing container is only logged, and no map is shown.
            carShareApm.logException(new Exception(msg));
        }
    }

    private void openVehicleStackLocation(Context context, VehicleStackModel model) {
        Intent location;
        // Uses the lot description as the label; a null model gives 0.0 coordinates and no label.
        location = AppUtils.INSTANCE.getLocationIntent(context, model != null ? model.getLatitude() : 0.0,
                model != null ? model.getLongitude() : 0.0, model != null ? model.getLotDescription() : null);

        if (location != null) {
            Context context2 = getContext();
            if (context2 != null) {
                context2.startActivity(location);
            }
        }
    }

    /**
     * Every flip starts here; the shared listener starts the second half when this one ends.
     * Clearing first stops any running half before restarting.
     */
    public final void startToMiddleAnimation() {
        if (resContainer != null) {
            resContainer.clearAnimation();
        }
        if (resContainer != null) {
            resContainer.setAnimation(toMiddleAnimation);
        }
        if (resContainer != null) {
            resContainer.startAnimation(toMiddleAnimation);
        }
    }

    public final void startFromMiddleAnimation() {
        if (resContainer != null) {
            resContainer.clearAnimation();
        }
        if (resContainer != null) {
            resContainer.setAnimation(fromMiddleAnimation);
        }
        if (resContainer != null) {
            resContainer.startAnimation(fromMiddleAnimation);
        }
    }

    /**
     * TIME_TICK is broadcast once a minute, so the remaining time refreshes each minute. The null
     * check keeps the receiver from being registered twice.
     */
    public final void registerTimeTickReceiver() {
        if (timeTickReceiver == null && getActivity() != null) {
            timeTickReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    updateRemainingTime();
                }
            };
            Activity act = getActivity();
            if (act != null) {
                // Registered on the activity, so the same activity must be used to unregister it.
                act.registerReceiver(timeTickReceiver, new IntentFilter("android.intent.action.TIME_TICK"));
            }
        }
    }

    /**
     * Setting the field to null allows a later registration and makes a repeated call a no-op.
     */
    public final void unregisterTimeTickReceiver() {
        if (timeTickReceiver != null) {
            Activity act = getActivity();
            if (act != null) {
                act.unregisterReceiver(timeTickReceiver);
            }
            timeTickReceiver = null;
        }
    }


    public final void initAnimations() {
        Animation.AnimationListener animationListener;
        animationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // At the midpoint of the flip, the faces swap. If the back is showing, the front
                // returns; otherwise the back is shown.
                if (animation == toMiddleAnimation) {
                    if (isCardShowing) {
                        if (currentView != null)
                            currentView.setVisibility(View.VISIBLE);
                        if (cardBackContainer != null)
                            cardBackContainer.setVisibility(View.INVISIBLE);
                    }
                    else {
                        if (currentView != null)
                            currentView.setVisibility(View.INVISIBLE);
                        if (cardBackContainer != null)
                            cardBackContainer.setVisibility(View.VISIBLE);
                    }
                    // Chains the second half of the flip right after the swap.
                    startFromMiddleAnimation();
                } else {
                    // After the second half, the state toggles. For example, it goes from false to
                    // true after flipping to the back.
                    isCardShowing = !isCardShowing;
                    if (!isCardShowing) {
                        if (cardBackContainer != null) {
                            // Once the card is back on the front, the back's views are removed on
                            // the next message-loop pass, so the next flip starts with an empty
                            // back.
                            cardBackContainer.post(new Runnable() {
                                @Override
                                public final void run() {
                                    removeCardViews();
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            private void removeCardViews() {
                if (cardBackContainer != null) {
                    cardBackContainer.removeAllViews();
                }
            }
        };
        // Both animations share the listener; the identity check in onAnimationEnd relies on these
        // exact instances being stored in the fields.
        this.toMiddleAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.to_middle);
        if (toMiddleAnimation != null) {
            toMiddleAnimation.setAnimationListener(animationListener);
        }

        this.fromMiddleAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.from_middle);
        if (fromMiddleAnimation != null) {
            fromMiddleAnimation.setAnimationListener(animationListener);
        }
    }

    public final void initReservationListener() {
        // Handles reservation-manager outcomes for extend and return-early requests; each handler
        // hides the progress shown when the request started.
        reservationListener = new ReservationManager.SimpleReservationEventListener() {
            @Override
            public void onReservationExtended(ReservationModel updatedReservation) {
                super.onReservationExtended(updatedReservation);
                hideProgress();

                // The old reservation is captured before the field is overwritten, because
                // analytics compares the old and new reservations.
                ReservationModel originalReservation = reservation;
                if (updatedReservation != null && originalReservation != null) {
                    ehAnalyticsForCurrentReservationFragment.trackReservationExtended(getProgramManager(), originalReservation, updatedReservation);
                }

                reservation = updatedReservation;
                bindReservation(reservation);
                if (updatedReservation != null && returnTimePresenter != null) {
                    returnTimePresenter.setEndTime(DecodingUtilsKt.toCalendar(updatedReservation.getEndTimestamp(), updatedReservation.getTimezone()));
                }
                // Flips from the extension panel back to the front, which now shows the new end
                // time.
                startToMiddleAnimation();

                UserNotifications.INSTANCE.showMessage(getActivity(), getString(R.string.extend_reservation_updated));
            }

            @Override
            public void onReservationExtensionFailed(ReservationModel reservation, EcsNetworkError error) {
                super.onReservationExtensionFailed(reservation, error);
                hideProgress();
                AppUtils.INSTANCE.showNetworkError(getActivity(), error);
            }

            @Override
            public void onReservationReturnedEarly(ReservationModel updatedReservation) {
                super.onReservationReturnedEarly(updatedReservation);
                hideProgress();

                // After an early return, the card rebinds, leaves the return-time views, and
                // resets the presenter's end time to the new one.
                reservation = updatedReservation;
                bindReservation(updatedReservation);
                showCardViews();
                Calendar endTime = DecodingUtilsKt.toCalendar((updatedReservation == null) ? 0 : updatedReservation.getEndTimestamp(), (updatedReservation == null) ? null : updatedReservation.getTimezone());

                if (returnTimePresenter != null) returnTimePresenter.setEndTime(endTime);

                UserNotifications.INSTANCE.showMessage(getActivity(), getString(R.string.extend_reservation_updated));
            }

            @Override
            public void onReservationReturnEarlyFailed(ReservationModel reservation, EcsNetworkError error) {
                super.onReservationReturnEarlyFailed(reservation, error);
                hideProgress();
                AppUtils.INSTANCE.showNetworkError(getActivity(), error);
            }
        };
    }

    public final void initTelematicsListener() {
        // Handles unlock results from the telematics manager and hides the spinner shown by the
        // unlock tap.
        telematicsListener = new TelematicsManager.SimpleTelematicsEventListener() {
            @Override
            public void onUnlockSuccess() {
                hideProgress();
                FragmentActivity activity =  getActivity(); // can be null
                if(activity != null) {
                    UserNotifications.INSTANCE.showToast(getActivity(), R.string.unlock_toast);
                    Activity act = getActivity();
                    if (act != null) {
                        // A successful unlock shows a toast and then opens UnlockActivity; both
                        // need a live activity.
                        act.startActivity(UnlockActivity.Companion.createIntent(activity));
                    }
                }
            }

            @Override
            public void onUnlockFailed(EcsNetworkError error) {
                hideProgress();
                UserNotifications.INSTANCE.showError(getActivity(), error.getErrorMessage());
            }
        };
    }

    /**
     * True selects the EXPIRED status and false selects VALID. The presenter fills
     * cardBackContainer, and its cancel flips back. Nothing happens without an activity.
     */
    public final void showUnavailablePresenter(boolean unavailable) {
        ExtendUnavailablePresenter presenter;
        FragmentActivity activity =  getActivity(); // can be null
        if (activity != null) {
            presenter = new ExtendUnavailablePresenter(
                    activity,
                    cardBackContainer,
                    unavailable ? ExtendUnavailablePresenter.ReservationStatus.EXPIRED : ExtendUnavailablePresenter.ReservationStatus.VALID,
                    getProgramManager(),
                    getFormatUtils());
            presenter.setListener(new ExtendUnavailablePresenter.UnavailableListener() {
                @Override
                public void onCancel() {
                    startToMiddleAnimation();
                }
            });
        }
    }

    public final void showExtendPresenter(List<TimeSlotModel> timeSlotList) {
        ExtendReservationPresenter presenter;
        // A new presenter is built only when the back container and reservation exist. Otherwise
        // any earlier presenter gets the listener and slots.
        if (cardBackContainer != null && reservation != null) {
            presenter = new ExtendReservationPresenter(
                    getActivity(),
                    cardBackContainer,
                    reservation,
                    getCarShareApi(),
                    getEhAnalyticsForCurrentReservationFragment(),
                    getFormatUtils(),
                    getDateTimeLocalizer(),
                    getCurrencyFormatter(),
                    getProgramManager(),
                    getAccountManager()
            );
            extendPresenter = presenter;
        }

        if (extendPresenter != null) extendPresenter.setListener(new ExtendReservationPresenter.ExtendReservationListener() {
            @Override
            public void onTimeSlotSelected(TimeSlotModel selection) {
                showProgress();

                ReservationModel reservationModelLocal = reservation;
                if (reservationModelLocal != null) {
                    // A null selection sends time 0. The progress shown here is hidden by the
                    // reservation listener's extension callbacks.
                    getReservationManager().extendReservation(reservationModelLocal, selection != null ? selection.getTime() : 0);
                }
            }

            @Override
            public void onShowAvailability() {
                if(getActivity() != null) {
                    // Opens the availability details screen; its result is handled by the launcher
                    // registered in the constructor.
                    contractLauncher.launch(VehicleStackAvailabilityDetailsActivity.Companion.createInputData(getString(R.string.availability_detail_availability), getString(R.string.availability_detail_apply), reservation));
                }
            }

            @Override
            public void onCancel() {
                // Cancelling flips back to the front; the back container is emptied after that
                // flip ends.
                startToMiddleAnimation();
            }
        });
        if (extendPresenter != null) extendPresenter.setTimeSlots(timeSlotList);

        ehAnalyticsForCurrentReservationFragment.trackScreenView(this);
    }

    public final void updateRemainingTime() {
        ReservationModel reservationModelLocal = reservation;
        // With no reservation, -1 is passed as the end timestamp.
        int remainingTime = DateTimeUtils.INSTANCE.getTimeUntil(reservationModelLocal != null ? reservationModelLocal.getEndTimestamp() : -1);
        // A negative remaining time stops the minute ticker, but the formatted value is still
        // shown once.
        if (remainingTime < 0) {
            unregisterTimeTickReceiver();
        }
        CharSequence about = getDateTimeLocalizer().formatRemainingTime(remainingTime);

        if (secondTimeView != null) {
            secondTimeView.setText(about);
        }
    }

    /**
     * Copies the reservation into the front views, the presenter end times, the map and the
     * remaining time. It is a no-op until bindViews has run.
     */
    public final void bindReservation(ReservationModel reservation) {
        if (!viewsBound) {
            return;
        }
        if (locationView != null) {
            locationView.setText(reservation != null && reservation.getVehicleStack() != null ? reservation.getVehicleStack().getLotDescription() : null);
        }

        if (reservationNumberView != null) {
            reservationNumberView.setText("#" + (reservation != null ? reservation.getId() : null));
        }

        // A null reservation converts end timestamp 0 with a null time zone.
        Calendar endTime = DecodingUtilsKt.toCalendar((reservation != null ? reservation.getEndTimestamp() : 0), (reservation != null ? reservation.getTimezone() : null));
        String endTimeDisplay = getDateTimeLocalizer().format(DateTimeLocalizerConstants.INSTANCE.getDateTimeFormat(), endTime);

        // The presenter gets the same end time both as the reservation end and as the displayed
        // return time.
        if (returnTimePresenter != null) returnTimePresenter.setReservationEndTime(endTime);
        if (returnTimePresenter != null) returnTimePresenter.setDisplayedEndTime(endTime);
        if (firstTimeView != null) {
            firstTimeView.setText(endTimeDisplay);
        }

        setupMap(mapContainer, reservation != null ? reservation.getVehicleStack() : null);

        updateRemainingTime();
        ReservationModel reservationModelLocal = reservation;
        // During post-rent, the unlock icon is disabled.
        boolean postReturn = reservationModelLocal != null && getReservationManager().isInPostRent(reservationModelLocal);
        if(postReturn && unlockIcon != null) {
            unlockIcon.setEnabled(false);
        }
    }

    /**
     * Runs an action queued in NavigationMediator, clearing it first so a later resume does not
     * repeat it. Values other than 1 and 2 are ignored.
     */
    public final void handlePendingAction() {
        // 1: extend, 2: return early
        switch (getNavigationMediator().getPendingAction()) {
            case 1: {
                // Clear pending action and continue with the request
                getNavigationMediator().clearPendingAction();
                requestExtension();
                break;
            }

            case 2: {
                // Clear pending action and continue with the request
                getNavigationMediator().clearPendingAction();
                // Runs the return-early check 500 ms later, on the looper of the calling thread.
                new Handler().postDelayed(() -> onDelayedReturnCheck(), 500L);
                break;
            }
        }
    }

    private void onDelayedReturnCheck() {
        requestReturnEarly();
    }

    /**
     * Keeps newEndTime and the two return-time labels in step with the picker.
     */
    public final ReturnReservationTimePresenter.OnTimeChangeListener createTimeChangeListener() {
        return new ReturnReservationTimePresenter.OnTimeChangeListener() {
            @Override
            public void onDateChanged(Calendar newEndDate) {
                Calendar calendar = newEndTime;
                if (calendar != null) {
                    // Indices 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. Only the date
                    // is copied, and the chosen time of day is kept.
                    calendar.set(newEndDate.get(1), newEndDate.get(2), newEndDate.get(5));
                }

                if (returnTimeView != null) {
                    returnTimeView.setText(getDateTimeLocalizer().format(DateTimeLocalizerConstants.INSTANCE.getDateFormat(), newEndTime != null ? newEndTime : Calendar.getInstance()));
                }
            }

            @Override
            public void onTimeChanged(Calendar newEndTime) {
                if (newEndTime == null) {
                    return;
                }

                // Stores a clone, so later changes to the caller's Calendar do not alter the time
                // that will be sent.
                CurrentReservationFragment.this.newEndTime = (Calendar) newEndTime.clone();

                if (returnDisplayTimeView != null) {
                    Calendar endTime = CurrentReservationFragment.this.newEndTime;
                    returnDisplayTimeView.setText(getDateTimeLocalizer().formatTime(DateTimeLocalizerConstants.INSTANCE.getTimeFormat(), endTime != null ? endTime : Calendar.getInstance()));
                }
            }
        };
    }

    /**
     * Sends the early return with the chosen end time while time remains, otherwise opens the
     * instructions. It does nothing without a reservation.
     */
    public final void returnReservationEarly2() {
        ReservationModel reservationModelLocal = reservation;

        if (reservationModelLocal != null) {
            int remainingTime = DateTimeUtils.INSTANCE.getTimeUntil(reservationModelLocal.getEndTimestamp());
            if (remainingTime > 0) {
                // The result comes back through the reservation listener's returned-early
                // callbacks, which hide this progress.
                getReservationManager().returnReservationEarly(reservationModelLocal, newEndTime);
                showProgress();
            } else {
                Intent intent = ReturnEarlyInstructionsActivity.Companion.createIntent(getActivity());
                startActivity(intent);
            }
        }
    }

    public final DialogInterface.OnClickListener createConfirmListener() {
        return (dialog, id) -> onReturnEarlyConfirmed(dialog, id);
    }

    public final DialogInterface.OnClickListener createDismissListener() {
        return (dialog, id) -> onDismissDialog(dialog, id);
    }

    /**
     * Closes the dialog first, then sends the return request.
     */
    private void onReturnEarlyConfirmed(DialogInterface dialog, int id) {
        dialog.dismiss();
        returnReservationEarly2();
    }

    private void onDismissDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    public static final class Companion {
        public Companion() {}

        /**
         * Builds the fragment with the reservation in its arguments; onCreateView reads it back
         * under the same key.
         */
        public final CurrentReservationFragment newInstance(ReservationModel reservation) {
            Bundle args = new Bundle();
            args.putParcelable(ARGS_RESERVATION, reservation);
            CurrentReservationFragment fragment = new CurrentReservationFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

}
