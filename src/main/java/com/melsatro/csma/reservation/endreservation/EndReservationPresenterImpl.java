/*
 * Drives the end-reservation screen: lockAndEndTrip sends a lock request for this reservation
 * through the telematics manager and waits for its result. The presenter is registered as a
 * telematics listener only for one request, and both onLockSuccess and onLockFailed unregister it.
 * A result that arrives while isAttached is true is shown at once. Otherwise it is kept in
 * callState and errorMessage until start replays it. start also shows a damage contact: a phone
 * number for US and CA programs, an email elsewhere.
 */
package com.melsatro.csma.reservation.endreservation;

import com.melsatro.csma.aaa_needs_organized.model.data.Program;
import com.melsatro.csma.aaa_needs_organized.model.data.Region;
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
 * Extends the telematics adapter, so only onLockFailed and onLockSuccess need overriding. An
 * instance is tied to one reservation.
 */
public final class EndReservationPresenterImpl extends TelematicsManager.SimpleTelematicsEventListener {
    /**
     * IDLE means nothing is pending. SUCCESS and FAILED hold a result that arrived while the
     * screen was paused, for start to replay. ONGOING means a request is in flight.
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
     * Starts true; stop clears it and start sets it again. It decides whether a
     * result is shown now or stored.
     */
    public boolean isAttached;
    /**
     * Holds failure text only between an onLockFailed that arrives while paused and the next
     * start, which shows it and resets it to null.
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
        // Each check throws with the parameter name if its argument is null, before any field is
        // assigned.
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
        // The presenter is treated as attached from creation, before any start call.
        this.isAttached = true;
        this.callState = CallState.IDLE;
    }

    /**
     * Covers a lock request still in flight when the presenter is torn down. After a result, the
     * callbacks have already removed the listener.
     */
    public void destroy() {
        this.telematicsManager.removeListener(this);
    }

    /**
     * Falls back to an empty string when brand details or their contactUs value is null, so
     * callers never receive null.
     */
    public final String getDamageEmail() {
        BrandDetails brandDetails = this.programManager.getBrandDetails();
        if (brandDetails != null) {
            String contactUs = brandDetails.getContactUs();
            if (contactUs != null) {
                return contactUs;
            }
        }
        return "";
    }

    /**
     * Exact, case-sensitive match: "US" and "CA" give true, while "us", null or any other code
     * give false.
     */
    public final boolean isNorthAmerica(String countryId) {
        return Intrinsics.areEqual(countryId, "US") || Intrinsics.areEqual(countryId, "CA");
    }

    public void lockAndEndTrip() {
        // Set first, so a start that runs before the result arrives shows the progress indicator
        // again.
        this.callState = CallState.ONGOING;
        this.view.showProgress();
        this.analytics.logFieldChange("Cellular", "Cloudboxx");
        // Registered before the request is made, so a result delivered during makeLockRequest is
        // still received.
        this.telematicsManager.addListener(this);
        this.telematicsManager.makeLockRequest(this.reservation.getId());
    }

    /**
     * Example: countryId "CA" calls showDamagePhone with the phone and "CA"; "DE" calls
     * showDamageEmail with contactUs and ignores the phone.
     */
    public final void showContact(String phoneNumber, String contactUs, String countryId) {
        if (isNorthAmerica(countryId)) {
            this.view.showDamagePhone(phoneNumber, countryId);
        } else {
            this.view.showDamageEmail(contactUs);
        }
    }

    /**
     * Hides progress after showing the error, ending the progress display that lockAndEndTrip
     * began.
     */
    public final void showError(String error) {
        this.view.showError(error);
        this.view.hideProgress();
    }

    /**
     * Runs after a successful lock: clears progress, shows the locking state, closes the screen
     * and returns the state to IDLE.
     */
    public final void resetCallState() {
        this.view.hideProgress();
        this.view.showVehicleLocking();
        this.view.closeScreen();
        this.callState = CallState.IDLE;
    }

    public void start() {
        this.isAttached = true;
        BrandDetails brandDetails = this.programManager.getBrandDetails();
        // May be null; it is passed through unchanged to showDamagePhone.
        String contactPhoneNumber = brandDetails != null ? brandDetails.getContactPhoneNumber() : null;
        // Holds the getDamageEmail result, which is never null, and goes to showContact as its
        // contactUs argument.
        String contactNumber = getDamageEmail();
        Program program = this.programManager.getProgram();
        String id = null;
        Region region = program != null ? program.getRegion() : null;
        if (region != null) {
            CountryModel country = region.getCountry();
            if (country != null) {
                id = country.getId();
            }
        }
        // If the program, region, country or id is missing, no contact is shown, but the state
        // replay below still runs.
        if (id != null) {
            showContact(contactPhoneNumber, contactNumber, id);
        }
        // Replay the result of a lock request that finished while the screen was paused
        CallState callState = this.callState;
        switch (callState) {
            case SUCCESS:
                // resetCallState sets IDLE, so a stored success is acted on only once.
                resetCallState();
                return;
            case FAILED:
                showError(this.errorMessage);
                // Cleared after showing, so the error appears on one start only.
                this.callState = CallState.IDLE;
                this.errorMessage = null;
                return;
            case ONGOING:
                // The request is still in flight, so progress is shown again and callState stays
                // ONGOING until a callback arrives.
                this.view.showProgress();
                return;
            default:
                return;
        }
    }

    public void stop() {
        this.isAttached = false;
    }

    @Override
    public void onLockFailed(EcsNetworkError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Removed first in both branches, so this presenter gets no further callbacks from this
        // request.
        this.telematicsManager.removeListener(this);
        if (this.isAttached) {
            showError(error.getErrorMessage());
            // Set after showError so a later start does not show the error again.
            this.callState = CallState.IDLE;
            return;
        }
        // While paused the view is not touched; the next start passes this message to showError.
        this.errorMessage = error.getErrorMessage();
        this.callState = CallState.FAILED;
    }

    @Override
    public void onLockSuccess() {
        this.telematicsManager.removeListener(this);
        // Requested whether or not the screen is attached, so reservations are refreshed even when
        // the result is only stored.
        this.reservationManager.retrieveReservations();
        if (this.isAttached) {
            resetCallState();
            this.callState = CallState.IDLE;
            return;
        }
        // Paused: the result is kept so the next start closes the screen.
        this.callState = CallState.SUCCESS;
    }
}
