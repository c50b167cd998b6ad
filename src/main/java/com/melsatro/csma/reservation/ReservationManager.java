/*
 * Declares the operations for loading, creating, extending, ending and cancelling reservations,
 * with no implementation shown here. The void operations have matching failure callbacks in
 * ReservationEventListener, such as onExtendFailed, onEndFailed and onCancelFailed, which carry
 * the affected ReservationModel and an EcsNetworkError. Callers register and unregister a listener
 * through addListener and removeListener. SimpleReservationEventListener gives every callback an
 * empty body, so a subclass overrides only the events it handles. The nested enums name the phases
 * that getReservationState and getMaintenanceState return, and Companion holds fixed day counts.
 */
package com.melsatro.csma.reservation;

import com.melsatro.csma.services.data.msi.models.MessageModel;
import com.melsatro.csma.services.data.msi.models.ReservationModel;
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public interface ReservationManager {

    /**
     * Values returned by getReservationState for a reservation, listed in declaration order.
     */
    enum ReservationState {
        BEFORE_PROLOG, IN_PROLOG, LATE_START, ON_RENT, NEARING_RETURN, LATE, VERY_LATE
    }

    enum ReservationStateButtonPosition {
        FIRST_BUTTON, SECOND_BUTTON, THIRD_BUTTON, TEMP_UNLOCK_AND_DRIVE
    }

    /**
     * Values returned by getMaintenanceState; a separate, shorter set of three phases.
     */
    enum MaintenanceReservationState {
        BEFORE_PROLOG, IN_PROLOG, TRIP_IN_PROGRESS
    }

    /**
     * Interface fields are implicitly public static final, so this aliases Companion.INSTANCE and
     * lets callers write ReservationManager.instance.getYearDays().
     */
    static final Companion instance = Companion.INSTANCE;
    /**
     * Holds one shared INSTANCE. Its getters return the static constants below, so
     * instance.getMonthDays() and Companion.monthDays always agree.
     */
    static final class Companion {
        public static final Companion INSTANCE = new Companion();

        public final int getShortDays() {
            return shortDays;
        }

        public final int getYearDays() {
            return yearDays;
        }

        public final int getMonthDays() {
            return monthDays;
        }
        /**
         * These are compile-time constants, so Java copies them into any caller that reads them
         * directly. Changing one means recompiling those callers as well.
         */
        public static final int shortDays = 4;
        public static final int monthDays = 31;
        public static final int yearDays = 365;
    }

    /**
     * Implementing this interface directly requires all fifteen methods. Extend
     * SimpleReservationEventListener to override only a few.
     */
    interface ReservationEventListener {
        void onReservationStarted(ReservationModel startedReservation);
        void onReservationsLoaded(List<ReservationModel> reservations);
        void onReservationsUpdated(List<ReservationModel> reservations);
        void onReservationEnded(ReservationModel reservation);
        void onGeneralError(EcsNetworkError error);
        void onCancelFailed(ReservationModel reservationModel, EcsNetworkError error);;
        /**
         * Unlike onMessagesUpdated and onMessagesLoaded, this callback takes an ArrayList, so an
         * override must declare that exact parameter type.
         */
        void onMessagesReceived(ReservationModel reservationModel, ArrayList<MessageModel> messages);
        void onMessagesUpdated(ReservationModel reservationModel, List<MessageModel> messages);
        void onMessagesLoaded(ReservationModel reservationModel, List<MessageModel> messages);
        void onEndFailed(ReservationModel reservationModel, EcsNetworkError error);
        void onReservationCancelled(ReservationModel reservationModel);
        void onUpdateFailed(ReservationModel reservationModel, EcsNetworkError error);
        void onReservationsFailed(EcsNetworkError error);
        void onLocationFailed(String locationId, EcsNetworkError error);
        void onExtendFailed(ReservationModel reservationModel, EcsNetworkError error);
    }

    /**
     * Abstract although it declares no abstract method, so it can only be subclassed. Each of the
     * fifteen callbacks defaults to doing nothing.
     */
    abstract class SimpleReservationEventListener implements ReservationEventListener {
        @Override
        public void onReservationStarted(ReservationModel startedReservation) {

        }

        @Override
        public void onReservationsLoaded(List<ReservationModel> reservations) {

        }

        @Override
        public void onReservationsUpdated(List<ReservationModel> reservations) {

        }

        @Override
        public void onReservationEnded(ReservationModel reservation) {

        }

        @Override
        public void onGeneralError(EcsNetworkError error) {

        }

        @Override
        public void onCancelFailed(ReservationModel reservationModel, EcsNetworkError error) {

        }

        @Override
        public void onMessagesReceived(ReservationModel reservationModel, ArrayList<MessageModel> messages) {

        }

        @Override
        public void onMessagesUpdated(ReservationModel reservationModel, List<MessageModel> messages) {

        }

        @Override
        public void onMessagesLoaded(ReservationModel reservationModel,List<MessageModel> messages) {

        }

        @Override
        public void onEndFailed(ReservationModel reservationModel, EcsNetworkError error) {
            
        }

        @Override
        public void onReservationCancelled(ReservationModel reservationModel) {
            
        }

        @Override
        public void onUpdateFailed(ReservationModel reservationModel, EcsNetworkError error) {
            
        }

        @Override
        public void onReservationsFailed(EcsNetworkError error) {
            
        }

        @Override
        public void onLocationFailed(String locationId, EcsNetworkError error) {

        }

        @Override
        public void onExtendFailed(ReservationModel reservationModel, EcsNetworkError error) {
            
        }
    }

    /**
     * The queries return their answer directly. Void operations such as extendReservation,
     * cancelReservationById and endReservation give the caller no result.
     */
    boolean hasReservation();
    Calendar getStartDate();
    void updateRemainingDays(ReservationModel activeReservation, int currentDay);
    boolean canModify(ReservationModel reservation);
    boolean isStarted(ReservationModel reservation);
    boolean canEndReservation(ReservationModel currentReservation);
    boolean isExtendable(ReservationModel reservationModel);
    void extendReservation(ReservationModel reservation, Calendar startDate, Calendar endDate);
    void saveLocation(String id, String returnId);
    ReservationState getReservationState(ReservationModel reservation);
    MaintenanceReservationState getMaintenanceState(ReservationModel reservation);
    /**
     * Pair each addListener with a removeListener when the listener's owner goes away.
     */
    void addListener(ReservationEventListener listener);
    void removeListener(ReservationEventListener listener);
    void refreshReservations();
    void loadReservations();
    boolean isLoading();
    void setLoading(boolean isLoading);
    Calendar getEndDate();
    void cancelReservationById(String id);
    void setSelectedId(String id);
    void resetState();
    /**
     * Takes the country, start and end dates, selected option ids, location and region for a new
     * reservation, and returns nothing to the caller.
     */
    void createReservation(
        String countryId, Calendar startDate, Calendar endDate, List<String> selectedOptions,
        String locationId, String regionId
    );
    boolean isCurrent(ReservationModel r);
    void setReturnTime(ReservationModel reservationModel, Calendar returnTime);
    boolean isEligibleForCheckin(ReservationModel r);
    void setMaintenanceMode(boolean isMaintenanceMode);
    void endReservation(ReservationModel currentReservation);
    boolean hasMaintenanceReservation();
    void scheduleReminder(ReservationModel reservationModel);
    void stopPolling();
    void refreshStatus();
    int getRemainingDays(ReservationModel selectedReservation);
}
