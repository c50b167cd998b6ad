package com.melsatro.csma.reservation.endreservation;

import com.melsatro.csma.aaa_needs_organized.model.data.Program;
import com.melsatro.csma.aaa_needs_organized.model.data.Region;
import com.melsatro.csma.aaa_needs_organized.model.data.UserProfile;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.TelematicsManager;
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.reservation.ReservationManager;
import com.melsatro.csma.services.data.msi.models.BrandDetails;
import com.melsatro.csma.services.data.msi.models.CountryModel;
import com.melsatro.csma.services.data.msi.models.ReservationModel;
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError;

import kotlin.jvm.internal.Intrinsics;

/**
 * Drives the end-reservation screen by sending a lock request and listening for its telematics
 * result.
 */
public final class EndReservationPresenterImpl extends TelematicsManager.SimpleTelematicsEventListener {
    /**
     * IDLE means nothing is pending. SUCCESS and FAILED hold a result that arrived while the
     * screen was paused, for refreshCallState to replay. ONGOING means a request is in flight.
     */
    public enum CallState { SUCCESS, FAILED, ONGOING, IDLE }

    public final ReservationModel reservation;
    public final TelematicsManager telematicsManager;
    public final ProgramManager programManager;
    public final EHAnalytics analytics;
    public final EndReservationContract$EndReservationView view;
    public final ReservationManager reservationManager;
    public final AccountDataStore accountDataStore;
    /**
     * Starts true; onPause clears it and refreshCallState sets it again. It decides whether a
     * result is shown now or stored.
     */
    public boolean isAttached;
    /**
     * Kept only while callState is FAILED, so the message can be shown on resume.
     */
    public String errorMessage;
    public CallState callState;

    public EndReservationPresenterImpl(
        ReservationModel reservation,
        TelematicsManager telematicsManager,
        ProgramManager programManager,
        EHAnalytics analytics,
        EndReservationContract$EndReservationView endReservationView,
        ReservationManager reservationManager,
        AccountDataStore accountDataStore
    ) {
        super();
        Intrinsics.checkNotNullParameter(reservation, "reservation");
        Intrinsics.checkNotNullParameter(telematicsManager, "telematicsManager");
        Intrinsics.checkNotNullParameter(programManager, "programManager");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(endReservationView, "endReservationView");
        Intrinsics.checkNotNullParameter(reservationManager, "reservationManager");
        Intrinsics.checkNotNullParameter(accountDataStore, "accountDataStore");
        this.reservation = reservation;
        this.telematicsManager = telematicsManager;
        this.programManager = programManager;
        this.analytics = analytics;
        this.view = endReservationView;
        this.reservationManager = reservationManager;
        this.accountDataStore = accountDataStore;
        // The presenter is treated as attached from creation, before any refreshCallState call.
        this.isAttached = true;
        this.callState = CallState.IDLE;
    }

    /**
     * Removes this presenter as a telematics listener; both lock callbacks also remove it.
     */
    public void stopListening() {
        this.telematicsManager.removeListener(this);
    }

    public final String getContactNumber() {
        BrandDetails brandDetails = this.programManager.getBrandDetails();
        if (brandDetails != null) {
            String contactUs = brandDetails.getContactUs();
            if (contactUs != null) {
                return contactUs;
            }
        }
        // An empty string stands for missing brand details or contact text, so the view never
        // receives null here.
        return "";
    }

    /**
     * Only the exact ids "US" and "CA" count, so lowercase or other forms go to the contact-us
     * path.
     */
    public final boolean isNorthAmerica(String countryId) {
        return Intrinsics.areEqual(countryId, "US") || Intrinsics.areEqual(countryId, "CA");
    }

    /**
     * The state is set to ONGOING before the request so a pause during the call still shows
     * loading on resume. The listener is added before the request so a quick result is not missed.
     */
    public void startLockRequest() {
        this.callState = CallState.ONGOING;
        this.view.showLoading();
        this.analytics.trackEndReservation();
        this.telematicsManager.addListener(this);
        this.telematicsManager.makeLockRequest(this.reservation.getId());
    }

    public final void showContact(String phoneNumber, String contactUs, String countryId) {
        if (isNorthAmerica(countryId)) {
            this.view.showContactPhoneNumber(phoneNumber, countryId);
        } else {
            this.view.showContactUs(contactUs);
        }
    }

    public final void showError(String error) {
        this.view.showErrorMessage(error);
        this.view.hideLoading();
    }

    /**
     * Runs on success: hides loading, reports the end and closes the view, then marks nothing
     * pending.
     */
    public final void resetCallState() {
        this.view.hideLoading();
        this.view.showReservationEnded();
        this.view.dismiss();
        this.callState = CallState.IDLE;
    }

    public void refreshCallState() {
        this.isAttached = true;
        BrandDetails brandDetails = this.programManager.getBrandDetails();
        // May be null; it is passed through unchanged to showContactPhoneNumber.
        String contactPhoneNumber = brandDetails != null ? brandDetails.getContactPhoneNumber() : null;
        String contactNumber = getContactNumber();
        Program program = this.programManager.getProgram();
        String id = null;
        Region region = program != null ? program.getRegion() : null;
        if (region != null) {
            CountryModel country = region.getCountry();
            if (country != null) {
                id = country.getId();
            }
        }
        // No contact is shown if the program, region, country or country id is missing.
        if (id != null) {
            showContact(contactPhoneNumber, contactNumber, id);
        }
        // Replay the result of a lock request that finished while the screen was paused
        CallState callState = this.callState;
        switch (callState) {
            case SUCCESS:
                resetCallState();
                return;
            case FAILED:
                showError(this.errorMessage);
                return;
            case ONGOING:
                this.view.showLoading();
                return;
            default:
                return;
        }
    }

    public void onPause() {
        this.isAttached = false;
    }

    @Override
    public void onLockFailed(EcsNetworkError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.telematicsManager.removeListener(this);
        if (this.isAttached) {
            showError(error.getErrorMessage());
            // Set after showError so a later refreshCallState does not show the error again.
            this.callState = CallState.IDLE;
            return;
        }
        this.errorMessage = error.getErrorMessage();
        this.callState = CallState.FAILED;
    }

    @Override
    public void onLockSuccess() {
        this.telematicsManager.removeListener(this);
        UserProfile profile = this.accountDataStore.getUserProfile();
        if (Intrinsics.areEqual(profile != null ? profile.getMemberTypeName() : null, "maintenance")) {
            this.reservationManager.setMaintenanceMode(true);
        }
        this.reservationManager.refreshStatus();
        if (this.isAttached) {
            resetCallState();
            this.callState = CallState.IDLE;
            return;
        }
        // Paused: the result is kept so the next refreshCallState closes the screen.
        this.callState = CallState.SUCCESS;
    }
}
