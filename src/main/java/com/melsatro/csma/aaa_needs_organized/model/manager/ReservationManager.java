/*
 * Declares the reservation API: creating, fetching one or all, cancelling, extending, returning
 * early and modifying reservations, plus phase checks on a single reservation, cache access and
 * listener registration. The operation methods return void. The nested listener interface has a
 * success and a failure callback for most of these operations, so a caller registers a listener
 * before issuing calls and learns outcomes through it. Fixed limits on reservation length and lead
 * time are read through the Companion singleton. SimpleReservationEventListener supplies empty
 * callbacks so a caller overrides only the events it needs.
 */
package com.melsatro.csma.aaa_needs_organized.model.manager;

import com.melsatro.csma.services.data.msi.models.CurrentAndFutureReservationsModel;
import com.melsatro.csma.services.data.msi.models.MessageModel;
import com.melsatro.csma.services.data.msi.models.ReservationModel;
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import unnamed.CachedResult;

/**Provides mechanisms for creating, retrieving, cancelling, and extending reservations**/
public interface ReservationManager {

    /**
     * Interface fields are implicitly public static final, so every caller reads the limits
     * through this same Companion instance.
     */
    Companion COMPANION = Companion.INSTANCE;

    /**
     * Keeps the limits as private constants that can be reached only through its getters; the
     * private constructor leaves INSTANCE as the only object.
     */
    final class Companion {
        public static final Companion INSTANCE = new Companion();
        private Companion () {};

        /**
         * The unit is carried in the name (4 hours), and the getter returns the raw int with no
         * conversion.
         */
        private static final int DEFAULT_RES_LENGTH_HOURS = 4;
        /**
         * A raw day count of 31; no conversion to a duration happens here.
         */
        private static final int LONGEST_RES_ALLOWED_DAYS = 31;
        /**
         * A raw day count of 365, returned as is by its getter.
         */
        private static final int FARTHEST_OUT_RES_ALLOWED_DAYS = 365;

        public final int getDEFAULT_RES_LENGTH_HOURS(){return DEFAULT_RES_LENGTH_HOURS;}

        public final int getFARTHEST_OUT_RES_ALLOWED_DAYS() {return FARTHEST_OUT_RES_ALLOWED_DAYS;}

        public final int getLONGEST_RES_ALLOWED_DAYS() {return LONGEST_RES_ALLOWED_DAYS;}
    }

    //interval methods
    public Calendar getCurrentIntervalStartTime();
    public Calendar getNextIntervalStartTime();

    public void init(int rentalWindowHours, TimeZone localTimeZone);

    void setPostReservationWindowLength(int postReservationWindowLength);

    //CRUD
    public void createReservation(String familyId, Calendar startTime, Calendar endTime, List<String> timeIndices, String groupId, String postalCode);
    public void retrieveReservation(String reservationId);
    public void retrieveReservations();
    public void cancelReservation(ReservationModel reservationModel);
    public void extendReservation(ReservationModel reservationModel, int hoursToExtend);
    public void returnReservationEarly(ReservationModel reservation, Calendar futureReturnTime) ;
    public void modifyReservation(ReservationModel reservationModel, Calendar startTime, Calendar endTime);

    /**
     * Works on a response the caller already holds and returns a model directly, with no listener
     * involved.
     */
    public ReservationModel getUpcomingReservation(CurrentAndFutureReservationsModel reservationResponse);

    /**
     * Each of the four phase checks takes one reservation and answers with a boolean at once.
     */
    public boolean isOnRent(ReservationModel reservationModel);

    public boolean isInProlog(ReservationModel reservationModel);

    public boolean isInPostRent(ReservationModel reservationModel);

    public boolean isExpired(ReservationModel reservationModel);

    //Cache methods
    CachedResult getCachedReservations();
    void clearCache();

    //Event Listener
    void addListener(ReservationEventListener listener);
    void removeListener(ReservationEventListener listener);

    /**
     * Callbacks come mostly in success and failure pairs. Failure callbacks carry an
     * EcsNetworkError and, where the call had one, the reservation or id it concerned, so a
     * listener can tell which request failed.
     */
    interface ReservationEventListener {

        void onCachedReservationsRetrieved(CurrentAndFutureReservationsModel reservationResponse);
        void onCachedReservationRetrievalFailed(EcsNetworkError ecsError);

        /**
         * Creation passes messages as an ArrayList, while retrieval and modification use List; an
         * implementing class must declare exactly these parameter types.
         */
        void onReservationCreated(ReservationModel reservation, ArrayList<MessageModel> messageModel);

        void onReservationCreationFailed(EcsNetworkError ecsNetworkError);

        void onReservationCancelled(ReservationModel reservation);

        void onReservationCancellationFailed(ReservationModel reservation, EcsNetworkError ecsNetworkError);

        void onReservationsRetrieved(CurrentAndFutureReservationsModel reservationResponse);

        void onReservationsRetrievalFailed(EcsNetworkError ecsNetworkError);

        void onReservationRetrieved(ReservationModel reservation, List<MessageModel> messageModel);

        void onReservationRetrievalFailed(String reservationId, EcsNetworkError networkError);

        /**
         * Prolog start and refresh start are the two events with no failure partner.
         */
        void onReservationPrologStarted(ReservationModel reservation);

        void onReservationExtended(ReservationModel reservation);

        void onReservationExtensionFailed(ReservationModel reservation, EcsNetworkError error);

        void onReservationRefreshStarted();

        void onReservationReturnedEarly(final ReservationModel reservation);

        void onReservationReturnEarlyFailed(ReservationModel reservation, EcsNetworkError error);

        void onReservationModified(ReservationModel reservation, List<MessageModel> messages);

        void onReservationModificationFailed(ReservationModel reservation, EcsNetworkError error);
    }

    /**
     * Gives every callback an empty body, so a subclass overrides only what it handles; being
     * abstract, it is always extended rather than created directly.
     */
    public static abstract class SimpleReservationEventListener implements ReservationEventListener{
        @Override
        public void onCachedReservationsRetrieved(CurrentAndFutureReservationsModel reservationResponse) {}

        @Override
        public void onCachedReservationRetrievalFailed(EcsNetworkError ecsError) {}

        @Override
        public void onReservationCreated(ReservationModel reservation, ArrayList<MessageModel> messageModel) {}

        @Override
        public void onReservationCreationFailed(EcsNetworkError ecsNetworkError) {}

        @Override
        public void onReservationCancelled(ReservationModel reservation) {}

        @Override
        public void onReservationCancellationFailed(ReservationModel reservation, EcsNetworkError ecsNetworkError) {}

        @Override
        public void onReservationsRetrieved(CurrentAndFutureReservationsModel reservationResponse) {}

        @Override
        public void onReservationsRetrievalFailed(EcsNetworkError ecsNetworkError) {}

        @Override
        public void onReservationRetrieved(ReservationModel reservation, List<MessageModel> messageModel) {}

        @Override
        public void onReservationRetrievalFailed(String reservationId, EcsNetworkError networkError) {}

        @Override
        public void onReservationPrologStarted(ReservationModel reservation) {}

        @Override
        public void onReservationExtended(ReservationModel reservation) {}

        @Override
        public void onReservationExtensionFailed(ReservationModel reservation, EcsNetworkError error) {}

        @Override
        public void onReservationRefreshStarted() {}

        @Override
        public void onReservationReturnedEarly(final ReservationModel reservation) {}

        @Override
        public void onReservationReturnEarlyFailed(ReservationModel reservation, EcsNetworkError error) {}

        @Override
        public void onReservationModified(ReservationModel reservation, List<MessageModel> messages) {}

        @Override
        public void onReservationModificationFailed(ReservationModel reservation, EcsNetworkError error) {}

    }
}
