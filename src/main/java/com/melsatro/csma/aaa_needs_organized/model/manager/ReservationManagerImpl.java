package com.melsatro.csma.aaa_needs_organized.model.manager;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.melsatro.csma.Constants;
import com.melsatro.csma.aaa_needs_organized.model.ErrorModel;
import com.melsatro.csma.aaa_needs_organized.model.data.UserProfile;
import com.melsatro.csma.aaa_needs_organized.model.mediator.AccountTypeChangeEvent;
import com.melsatro.csma.aaa_needs_organized.model.mediator.AccountTypeChangeEventBus;
import com.melsatro.csma.aaa_needs_organized.model.mediator.ReservationEventBus;
import com.melsatro.csma.aaa_needs_organized.model.mediator.TelematicsBus;
import com.melsatro.csma.aaa_needs_organized.model.mediator.UserAuthenticationEvent;
import com.melsatro.csma.aaa_needs_organized.model.mediator.UserAuthenticationEventBus;
import com.melsatro.csma.aaa_needs_organized.model.mediator.UserAuthenticationSignOut;
import com.melsatro.csma.aaa_needs_organized.model.mediator.UserProfileEventBus;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.services.carshare.CarShareApi;
import com.melsatro.csma.services.data.msi.models.CurrentAndFutureReservationsModel;
import com.melsatro.csma.services.data.msi.models.EndTimeModel;
import com.melsatro.csma.services.data.msi.models.MakeReservationRequestResponse;
import com.melsatro.csma.services.data.msi.models.MessageModel;
import com.melsatro.csma.services.data.msi.models.ReservationModel;
import com.melsatro.csma.services.data.msi.models.ReservationResponse;
import com.melsatro.csma.services.data.msi.models.ReservationUpdateResponse;
import com.melsatro.csma.aaa_needs_organized.network.EcsNetworkCallback;
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkError;
import com.melsatro.csma.aaa_needs_organized.network.dtos.ecs.EcsNetworkErrorType;
import com.melsatro.csma.utils.DateTimeUtils;
import com.melsatro.csma.utils.FormatUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.ak;
import unnamed.c90;
import unnamed.mi;
import unnamed.s81;
import unnamed.y51;
import unnamed.z11;

public final class ReservationManagerImpl implements ReservationManager {
    public static final Companion Companion = new Companion();
    private Timer rentalTimer;
    final ReservationCache reservationCache;
    private final ReservationEventBus reservationEventBus;
    final Handler mainHandler;
    private final CarShareApi carShareApi;
    private final EHAnalytics ehAnalytics;
    private final FormatUtils formatUtils;
    private Integer tripTimeIncrement;
    private TimeZone programTimeZone;
    private int postResWindowLengthSeconds;
    /**
     * The rental prolog opens this many seconds before a reservation starts. For example, a start
     * of 36000 puts the prolog start at 35701, so the prolog fires 4 minutes 59 seconds ahead.
     */
    private final long resPrologSeconds = 299L;
    /**
     * The refresh runs this many seconds after the upcoming reservation starts. For example, a
     * start of 36000 schedules the refresh for 36005, by which time isOnRent is true and the API
     * can report the reservation as current.
     */
    private final long resRefreshDelayAfterOnRentSeconds = 5L;
    final Set<ReservationEventListener> listeners;
    /**
     * A cancel failure whose error codes include this code means the API will only cancel upcoming
     * reservations. isResOutOfSyncForCancel looks for it.
     */
    private static final String ONLY_CANCEL_UPCOMING_RES_ERROR = "9014";
    /**
     * This holds the only reservations-list request whose result may be applied. It is guarded by
     * synchronized (this) in retrieveReservations and clearCache.
     */
    private EcsNetworkCallback<CurrentAndFutureReservationsModel> currentFutureCallback;

    @SuppressLint("CheckResult")
    public ReservationManagerImpl(ReservationCache reservationCache,
                                  ReservationEventBus reservationEventBus,
                                  AccountTypeChangeEventBus accountTypeChangeEventBus,
                                  UserAuthenticationEventBus userAuthenticationEventBus,
                                  UserProfileEventBus userProfileEventBus,
                                  TelematicsBus telematicsBus,
                                  Handler mainHandler,
                                  CarShareApi carShareApi,
                                  EHAnalytics ehAnalytics,
                                  FormatUtils formatUtils) {
        c90.f(reservationCache, "reservationCache");
        c90.f(reservationEventBus, "reservationEventBus");
        c90.f(accountTypeChangeEventBus, "accountTypeChangeEventBus");
        c90.f(userAuthenticationEventBus, "userAuthenticationEventBus");
        c90.f(userProfileEventBus, "userProfileEventBus");
        c90.f(telematicsBus, "telematicsBus");
        c90.f(mainHandler, "mainHandler");
        c90.f(carShareApi, "carShareApi");
        c90.f(ehAnalytics, "ehAnalytics");
        c90.f(formatUtils, "formatUtils");
        this.reservationCache = reservationCache;
        this.reservationEventBus = reservationEventBus;
        this.mainHandler = mainHandler;
        this.carShareApi = carShareApi;
        this.ehAnalytics = ehAnalytics;
        this.formatUtils = formatUtils;
        listeners = new HashSet<>();

        // Every profile emission re-runs init, so the trip increment and program time zone follow
        // the latest profile. Interval and time-zone code used before the first emission sees them
        // unset.
        userProfileEventBus.observeUserProfile().b(new ak<UserProfile>() {
            @Override
            public void accept(UserProfile userProfile) {
                c90.f(userProfile, "userProfile");
                init(userProfile.getTripTimeIncrement(),userProfile.getTimeZone());
            }
        });

        // An account type change clears the cache and drops any pending reservations-list request,
        // so no reservations from the previous account survive.
        accountTypeChangeEventBus.observeAccountChange().b(new ak<AccountTypeChangeEvent>() {
            @Override
            public void accept(AccountTypeChangeEvent accountTypeChangeEvent) {
                clearCache();
            }
        });

        userAuthenticationEventBus.observeAuthenticationEvents().b(new ak<UserAuthenticationEvent>() {
            @Override
            public void accept(UserAuthenticationEvent userAuthenticationEvent) {
                // Only sign-out clears the cache. Other authentication events leave it as it is.
                if (userAuthenticationEvent instanceof UserAuthenticationSignOut) {
                    clearCache();
                }
            }
        });


        ak<Boolean> locationUpdateObserver = new ak<Boolean>() {
            @Override
            public void accept(Boolean locked) {
                // While the vehicle is locked, the post-rent window is open. A value of 0 closes
                // it, so isInPostRent is then always false.
                setPostReservationWindowLength(locked.booleanValue() ? Constants.d : 0);
            }
        };

        telematicsBus.observeLockUnlock().b(locationUpdateObserver);
    }

    /**
     * Add reservation that is returned after a reservation was created.
     * Determines if it is a current or future reservation and adds it to the cache.
     * @param reservation Reservation to add to cache.
     */
    private void addReservationToCache(final ReservationModel reservation) {
        // The cache hands its contents to a callback, so the insert, normalize, write and timer
        // reset all happen inside it, in that order.
        ReservationCache.ReadCallback readCallback = new ReservationCache.ReadCallback() {
            @Override
            public void onReservationsRead(CurrentAndFutureReservationsModel reservations) {
                // An on-rent reservation replaces whatever is current. Any other reservation is
                // appended, and normalize later re-sorts it or drops it.
                if(isOnRent(reservation)) {
                    c90.d(reservations);
                    reservations.setCurrentReservation(reservation);
                } else {
                    c90.d(reservations);
                    final List<ReservationModel> futureReservations = reservations.getFutureReservations();
                    futureReservations.add(reservation);
                }
                // Normalize before writing, so the cache never holds an unsorted list or a
                // reservation in the wrong slot.
                final CurrentAndFutureReservationsModel currentAndFutureModel = normalize(reservations);
                reservationCache.write(currentAndFutureModel);
                resetReservationTimers(currentAndFutureModel);
            }
        };
        reservationCache.read(readCallback);
    }

    /**
     * Listeners are iterated under the listeners lock, but each callback is posted to the main
     * handler. A listener removed between posting and running is skipped by the re-check.
     */
    void dispatchOnReservationsRetrieved(final CurrentAndFutureReservationsModel reservations) {

        synchronized (listeners) {

            for (final ReservationManager.ReservationEventListener listener : listeners) {

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isRegisteredListener(listener)) // check again on main thread.
                            listener.onReservationsRetrieved(reservations);
                    }
                });
            }
        }
    }

    /**
     * Ensures there is a TimeZone on the reservation. Will use a copy of the program TimeZone
     * when the reservation has none.
     *
     * @param reservation Reservation to make sure the TimeZone exists on.
     */
    private void ensureTimeZone(final ReservationModel reservation) {
        c90.d(reservation);
        if (reservation.getTimezone() == null) {
            c90.d(programTimeZone);
            // A clone is stored, so a later change to one reservation's time zone cannot alter
            // programTimeZone or other reservations. The program time zone must be set through
            // init before this runs.
            reservation.setTimezone((TimeZone) programTimeZone.clone());
        }
    }

    /**
     * Get current reservation from the current reservations model.
     */
    private ReservationModel getCurrentReservation(CurrentAndFutureReservationsModel reservations) {
        // A current reservation counts only while it is on rent. Otherwise the future list is
        // searched, because a reservation that has started can still sit there.
        c90.d(reservations);
        ReservationModel currentReservation = reservations.getCurrentReservation();
        if(currentReservation != null && isOnRent(currentReservation)) {
            return currentReservation;
        }
        List<ReservationModel> futureReservations = reservations.getFutureReservations();
        if (futureReservations != null) {
            for (ReservationModel r : futureReservations) {
                if(isOnRent(r)) {
                    return r;
                }
            }
        }
        return null;
    }

    /**
     * Get future reservations from the current reservations model, sorted by start time.
     */
    private List<ReservationModel> getFutureReservations(CurrentAndFutureReservationsModel reservations) {
        // The list holds every reservation that is not expired, post-rent or on rent, which can
        // include a current slot that has not started yet.
        List<ReservationModel> sortedReservations = new ArrayList<>();
        c90.d(reservations);
        ReservationModel currentReservation = reservations.getCurrentReservation();
        if(currentReservation != null && isFutureReservation(currentReservation)) {
            sortedReservations.add(currentReservation);
        }
        if (reservations.getFutureReservations() != null) {
            for (ReservationModel r : reservations.getFutureReservations()) {
                if (isFutureReservation(r)) {
                    sortedReservations.add(r);
                }
            }
            // This sorts in ascending start order, so the earliest future reservation comes first.
            Collections.sort(sortedReservations, getSortStrategy());
        }
        return sortedReservations;
    }

    /**
     * Get the current time as epoch using the input program TimeZone
     * @param tz the program TimeZone
     * @return Current program time
     */
    private int getNowAsEpoch(TimeZone tz) {
        // The value is whole epoch seconds, the same unit as the reservation start and end
        // timestamps. All on-rent, prolog, expiry and post-rent checks compare against it.
        return (int)(DateTimeUtils.f(DateTimeUtils.a, tz, null, 2, null).getTimeInMillis() / 1000);
    }

    /**
     * Get post rent reservation
     * @param reservations model
     * @return post rent reservation
     */
    ReservationModel getPostRentReservation(CurrentAndFutureReservationsModel reservations) {
        // This mirrors getCurrentReservation but looks for a reservation that has ended yet is
        // still inside the post-rent window.
        c90.d(reservations);
        ReservationModel currentReservation = reservations.getCurrentReservation();
        if(currentReservation != null && isInPostRent(currentReservation)) {
            return currentReservation;
        }
        List<ReservationModel> futureReservations = reservations.getFutureReservations();
        if (futureReservations != null) {
            for (ReservationModel r : futureReservations) {
                if(isInPostRent(r)) {
                    return r;
                }
            }
        }
        return null;
    }

    private Date getRentalPrologStartDate(ReservationModel upcomingRes) {
        long prologDateInEpochSeconds = getRentalPrologStartEpoch(upcomingRes);
        // Timestamps are in seconds and Date takes milliseconds. The multiplication is done in
        // long, so 1700000000 s becomes 1700000000000 ms without int overflow.
        long prologDateInEpochMilliseconds = prologDateInEpochSeconds * 1000;
        return new Date(prologDateInEpochMilliseconds);
    }

    private long getRentalPrologStartEpoch(ReservationModel upcomingRes) {
        // For example, a start of 1000 gives a prolog start of 701.
        return upcomingRes.getStartTimestamp() - resPrologSeconds;
    }

    private Date getReservationRefreshStartDate(ReservationModel onRentReservation) {
        long refreshStartDateInEpochSeconds = onRentReservation.getStartTimestamp() + resRefreshDelayAfterOnRentSeconds;
        long refreshStartDateInEpochMilliseconds = refreshStartDateInEpochSeconds * 1000;
        return new Date(refreshStartDateInEpochMilliseconds);
    }

    private Comparator<ReservationModel> getSortStrategy() {
        return new Comparator<ReservationModel>() {
            @Override
            public int compare(ReservationModel res1, ReservationModel res2) {
                c90.f(res1, "res1");
                c90.f(res2, "res2");
                // Ascending by start timestamp. For example, starts of 1000 and 1600 compare as
                // -600, so the 1000 reservation sorts first.
                return res1.getStartTimestamp() - res2.getStartTimestamp();
            }
        };
    }

    private boolean hasReservationRefreshDelayPassed(ReservationModel onRentReservation) {
        // This uses a strict greater-than, so exactly at start plus 5 seconds the delay has not
        // yet passed and the timers are still scheduled.
        return getNowAsEpoch(onRentReservation.getTimezone()) > onRentReservation.getStartTimestamp()+resRefreshDelayAfterOnRentSeconds;
    }

    private boolean isFutureReservation(ReservationModel reservation) {
        // A reservation is future only when it fits no other state. Expired reservations outside
        // the post-rent window are therefore neither future nor current, and normalize drops them.
        return !isExpired(reservation) && !isInPostRent(reservation) && !isOnRent(reservation);
    }

    /**
     * The same lock as add and remove is taken, so this check sees a consistent set when called
     * from the main thread.
     */
    boolean isRegisteredListener(ReservationEventListener listener) {
        synchronized (listeners) {
            return listeners.contains(listener);
        }
    }

    /**
     * Use the EcsNetworkError errorCode to determine if the reservation in question
     * is out of sync with the api when trying to cancel. The error codes of a network error
     * are interrogated to see if they contain the ONLY_CANCEL_UPCOMING_RES_ERROR code.
     *
     * @return true if it is out of sync
     */
    private boolean isResOutOfSyncForCancel(EcsNetworkError error) {

        // Only errors of type Network are checked for the code. Any other type is reported as a
        // real cancel failure.
        if (error.b()==EcsNetworkErrorType.Network) {

            for (ErrorModel errorModel : error.a()) {
                String errorCode = errorModel.getErrorCode();
                // This matches when a code equals the upcoming-only cancel code under the
                // comparison given by the third argument. Null codes are skipped.
                boolean errorContainsCancelUpcomingText = errorCode != null && z11.l(errorCode, ONLY_CANCEL_UPCOMING_RES_ERROR, true);
                if (errorContainsCancelUpcomingText)
                    return true;
            }
        }

        return false;
    }

    /**
     * The prolog task captures the reservation it was scheduled for. A later timer reset cancels
     * this task rather than changing its target.
     */
    private TimerTask newRentalPrologTimerTask(final ReservationModel upcomingRes) {
        return new TimerTask() {
            private final ReservationModel getUpcomingRes() {
                return upcomingRes;
            }
            @Override
            public void run() {
                synchronized (listeners) {
                    for (final ReservationManager.ReservationEventListener listener : listeners) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (isRegisteredListener(listener)) // verify listener again on main thread
                                    listener.onReservationPrologStarted(getUpcomingRes());
                            }
                        });
                    }
                }
            }
        };
    }

    private TimerTask newReservationRefreshTimerTask() {
        return new TimerTask() {
            @Override
            public void run() {

                // The list is fetched before listeners hear that a refresh started. The fetch
                // result arrives later through onReservationsRetrieved or
                // onReservationsRetrievalFailed.
                retrieveReservations();

                synchronized (listeners) {
                    for (final ReservationManager.ReservationEventListener listener : listeners) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (isRegisteredListener(listener)) // check again on main thread if listener not deregistered.
                                    listener.onReservationRefreshStarted();
                            }
                        });
                    }
                }
            }
        };
    }

    /**
     * Takes current/future reservations model, determines if each reservation is current or future, and returns them.
     * Ensures reservation timezone.
     * @return Model containing current/future reservations
     */
    CurrentAndFutureReservationsModel normalize(final CurrentAndFutureReservationsModel reservations) {

        // This always returns a new model. The input's own current and future slots are left in
        // place, though reservations in them may gain a time zone.
        CurrentAndFutureReservationsModel model = new CurrentAndFutureReservationsModel();

        // Time zones must be filled in first, because every state check reads the reservation's
        // own time zone.
        ensureTimeZone(reservations);
        ReservationModel currentReservation = getCurrentReservation(reservations);
        ReservationModel postCurrentReservation = getPostRentReservation(reservations);

        //      If we have a current reservation, then that is the top shown. If, however, the current
        //      reservation is null and the post current reservation isn't, then that would set the
        //      current reservation. Otherwise, there is no current reservation.
        if(currentReservation != null) {
            // An on-rent reservation takes priority over one in post-rent. If neither exists, the
            // current slot stays null.
            model.setCurrentReservation(currentReservation);
        } else if(postCurrentReservation != null) {
            model.setCurrentReservation(postCurrentReservation);
        }

        // sort our list of future reservations
        List<ReservationModel> sortedFutureReservationsList = getFutureReservations(reservations);
        // The future list here excludes on-rent, post-rent and expired reservations, so no
        // reservation appears both as current and as future.
        model.setFutureReservations(mi.J(sortedFutureReservationsList));

        return model;
    }

    void notifyReservationCancelSuccess(final ReservationModel reservationToRemove) {

        synchronized (listeners) {

            for (final ReservationManager.ReservationEventListener listener : listeners) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isRegisteredListener(listener)) // check again on main thread.
                            listener.onReservationCancelled(reservationToRemove);
                    }
                });
            }
        }
    }

    /**
     * Remove reservation from list of current/future reservations
     */
    void removeReservation(CurrentAndFutureReservationsModel reservations, final ReservationModel reservation) {
        c90.d(reservations);
        // If the id matches the current reservation, only the current slot is cleared and the
        // future list is not searched.
        if(reservations.getCurrentReservation() != null && z11.l(reservations.getCurrentReservation().getId(), reservation.getId(), true)) {
            reservations.setCurrentReservation(null);
        } else {
            final List<ReservationModel> futureReservations = reservations.getFutureReservations();

            // The loop bound is read once, so it must stop right after removing. The break also
            // means only the first matching id is removed.
            for (int i=0, max=futureReservations.size(); i<max; ++i) {
                if (z11.l(futureReservations.get(i).getId(), reservation.getId(), true)) {
                    futureReservations.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Create and schedule rental prolog and refresh timers
     */
    void resetReservationTimers(CurrentAndFutureReservationsModel reservations) {

        // Any scheduled prolog and refresh tasks are dropped. A cancelled Timer cannot take new
        // tasks, so a fresh one is created below.
        if (rentalTimer != null) {
            c90.d(rentalTimer);
            rentalTimer.cancel();
        }

        ReservationModel upcomingRes = getUpcomingReservation(reservations);
        // Timers are set only when there is no current reservation and a future one exists whose
        // start plus 5 seconds has not passed. If the prolog start is already past, Timer runs
        // that task at once.
        if (upcomingRes != null && !hasReservationRefreshDelayPassed(upcomingRes)) {
            rentalTimer = new Timer();
            c90.d(rentalTimer);
            // Both tasks share one Timer, so a single cancel on the next reset removes both.
            rentalTimer.schedule(newRentalPrologTimerTask(upcomingRes), getRentalPrologStartDate(upcomingRes));
            c90.d(rentalTimer);
            rentalTimer.schedule(newReservationRefreshTimerTask(), getReservationRefreshStartDate(upcomingRes));
        }
    }

    /**
     * Determines if we should check the cache for reservations in postRentState.
     *
     * Checks the window length locally. It will only be greater than 0 when locked.
     * Expects a reservationsModel from retrieveReservations().
     *
     * @param reservationsModel Model from the api when we retrieve reservations.
     * @return Boolean whether we should check the cache for a postRentReservation.
     */
    private boolean shouldCheckCacheForReservationsInPostRentState(final CurrentAndFutureReservationsModel reservationsModel) {
        // This is meant for the freshly fetched, normalized model. A cached post-rent reservation
        // is consulted only when the window is open, there is no current reservation and the next
        // one is not yet in its prolog.
        final ReservationModel upcomingRes = getUpcomingReservation(reservationsModel);
        final boolean hasNoCurrentReservation = reservationsModel.getCurrentReservation() == null;
        final boolean upcomingResIsNotYetInRentalProlog = upcomingRes == null || !isInProlog(upcomingRes);

        return postResWindowLengthSeconds > 0 && hasNoCurrentReservation && upcomingResIsNotYetInRentalProlog;
    }

    /**
     * Put reservation in cache, replacing existing occurance if necessary.
     * Updates local cache after reservation change events.
     * If extending or modifying a reservation, will only get updated reservation not full list of reservations.
     * This will write the updated reservation to the cache.
     * @param updatedReservation Reservation to replace in cache
     */
    private void updateReservationInCache(final ReservationModel updatedReservation) {
        ReservationCache.ReadCallback readCallback = new ReservationCache.ReadCallback() {
            @Override
            public void onReservationsRead(CurrentAndFutureReservationsModel reservations) {
                c90.d(reservations);
                final ReservationModel currentReservation = reservations.getCurrentReservation();
                // If the id matches the current reservation, it is replaced in place. Otherwise
                // any old copy is removed from the list before the new one is appended, so the id
                // appears once.
                if(currentReservation != null && z11.l(updatedReservation.getId(), currentReservation.getId(), true)) {
                    reservations.setCurrentReservation(updatedReservation);
                } else {
                    removeReservation(reservations, updatedReservation);
                    List<ReservationModel> futureReservations = reservations.getFutureReservations();
                    futureReservations.add(updatedReservation);
                    reservations.setFutureReservations(futureReservations);
                }
                // Normalize moves the updated reservation into the slot its new times call for.
                // For example, a modified reservation that now covers the present time becomes
                // current.
                final CurrentAndFutureReservationsModel currentAndFutureModel = normalize(reservations);
                reservationCache.write(currentAndFutureModel);
                resetReservationTimers(currentAndFutureModel);
            }
        };
        reservationCache.read(readCallback);
    }

    /**
     * Adds listener to the ReservationManager.
     * @param listener Listener to add
     */
    public void addListener(ReservationManager.ReservationEventListener listener) {
        c90.f(listener, "listener");
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    /**
     * Cancel reservation.
     * @param reservation Reservation to cancel
     */
    public void cancelReservation(final ReservationModel reservation) {
        c90.f(reservation, "reservation");
        c90.d(carShareApi);
        carShareApi.cancelReservation(reservation.getId(), new EcsNetworkCallback<s81>() {
            @Override
            public void failure(final EcsNetworkError error) {
                c90.f(error, "error");
                // Handle cancel failure scenario. If the reservation is not on rent and the api reports
                // that only upcoming reservations can be cancelled, the reservation is out of sync.
                boolean reservationIsOutOfSync = !isOnRent(reservation) && isResOutOfSyncForCancel(error);
                if(reservationIsOutOfSync) {
                    // Treat the out of sync reservation as cancelled and fire a cancellation success.
                    y51.d("Reservation was already deleted or in the past.");
                    // Calling success directly runs the same analytics, cache removal, timer reset
                    // and listener notification as a real cancel.
                    success(s81.a);
                } else {
                    synchronized (listeners) {
                        for (final ReservationManager.ReservationEventListener listener : listeners) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (isRegisteredListener(listener)) // check again on main thread.
                                        listener.onReservationCancellationFailed(reservation, error);
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void success(s81 unit) {

                c90.d(ehAnalytics);
                ehAnalytics.R(reservation);

                // Remove cancelled reservation from cache and reset the timers for the next reservation.
                reservationCache.read(new ReservationCache.ReadCallback() {
                    @Override
                    public void onReservationsRead(CurrentAndFutureReservationsModel reservationsModel) {
                        // The cached model is edited and written back without normalize, and the
                        // timers are recomputed from that model.
                        removeReservation(reservationsModel, reservation);
                        reservationCache.write(reservationsModel);
                        resetReservationTimers(reservationsModel);
                        notifyReservationCancelSuccess(reservation);
                    }
                });
            }
        });
    }

    /**
     * Clear the cache and cancel the pending reservations retrieval callback.
     */
    @Override
    public void clearCache() {
        reservationCache.clear();
        // This shares the lock with retrieveReservations, so a new request cannot be set up while
        // the old one is being cancelled here.
        synchronized (this) {
            if (currentFutureCallback != null) {
                c90.d(currentFutureCallback);
                currentFutureCallback.cancel();
                currentFutureCallback = null;
            }
        }
    }

    /**
     * Calls the api to create a reservation. Upon success, it adds the new reservation to the cache.
     *
     * @param programCode The program code
     * @param startTime The start time
     * @param endTime The end time
     * @param options The options
     * @param pickUpLocationCode The pick up location code
     * @param dropOffLocationCode The drop off location code
     */
    @Override
    public void createReservation(String programCode, Calendar startTime, Calendar endTime, List<String> options, String pickUpLocationCode, String dropOffLocationCode) {
        EcsNetworkCallback<MakeReservationRequestResponse> responseCallback = new EcsNetworkCallback<MakeReservationRequestResponse>() {
            @Override
            public void failure(final EcsNetworkError error) {
                c90.f(error, "error");
                // A cancelled callback reports nothing.
                if(isCancelled()) {
                    return;
                }
                synchronized (listeners) {
                    for (final ReservationManager.ReservationEventListener l : listeners) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (isRegisteredListener(l)) // check again on main thread.
                                    l.onReservationCreationFailed(error);
                            }
                        });
                    }
                }
            }

            @Override
            public void success(final MakeReservationRequestResponse response) {
                final ArrayList<MessageModel> messages = new ArrayList<>();
                // A missing response or message list yields an empty message list rather than
                // null.
                if((response == null ? null : response.getMessageList()) != null) {
                    List<MessageModel> messageList = response.getMessageList();
                    c90.d(messageList);
                    messages.addAll(messageList);
                }
                // The cache update is started before the event bus and listeners are told about
                // the new reservation.
                addReservationToCache(response == null ? null : response.getReservationModel());
                ReservationModel createdReservation = response == null ? null : response.getReservationModel();
                c90.d(createdReservation);
                reservationEventBus.reservationCreated(createdReservation);
                synchronized (listeners) {
                    for (final ReservationManager.ReservationEventListener l : listeners) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (isRegisteredListener(l)) // check again on main thread.
                                    l.onReservationCreated(response == null ? null : response.getReservationModel(), messages);
                            }
                        });
                    }
                }
            }
        };
        c90.d(carShareApi);
        // When options is null, no derived list is built, and the check on the next line applies
        // to that.
        List<String> e = options == null ? null : mi.q(options);
        c90.d(e);
        carShareApi.makeReservation(programCode, startTime, endTime, e, pickUpLocationCode, dropOffLocationCode, responseCallback);
    }

    /**
     * Calls the api to extend the given reservation by the given duration.
     * Updates reservation in cache.
     * @param reservation Reservation model to extend
     * @param duration Duration to extend by
     */
    @Override
    public void extendReservation(final ReservationModel reservation, int duration) {
        c90.f(reservation, "reservation");
        c90.d(carShareApi);
        carShareApi.extendReservation(reservation.getId(), duration, new EcsNetworkCallback<ReservationUpdateResponse>() {
            @Override
            public void failure(final EcsNetworkError error) {
                c90.f(error, "error");

                synchronized (listeners) {
                    for (final ReservationManager.ReservationEventListener l : listeners) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (isRegisteredListener(l)) // check again on main thread.
                                    l.onReservationExtensionFailed(reservation, error);
                            }
                        });
                    }
                }
            }

            @Override
            public void success(final ReservationUpdateResponse response) {
                synchronized (listeners) {
                    // The reservation update is started before the extension listeners are queued,
                    // all under the listeners lock.
                    ReservationModel extendedReservation = response == null ? null : response.getReservation();
                    c90.d(extendedReservation);
                    updateReservationInCache(extendedReservation);
                    for (final ReservationManager.ReservationEventListener l : listeners) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (isRegisteredListener(l)) // check again on main thread.
                                    l.onReservationExtended(response == null ? null : response.getReservation());
                            }
                        });
                    }
                }
            }
        });
    }



    /**
     * Reads the cached reservations, resets the timers and notifies the listeners via
     * onCachedReservationsRetrieved() with the normalized reservations.
     */
    @Override
    public s81 getCachedReservations() {

        reservationCache.read(new ReservationCache.ReadCallback() {
            @Override
            public void onReservationsRead(CurrentAndFutureReservationsModel reservationsModel) {

                // Listeners receive the normalized copy. The cache itself is not rewritten here,
                // and the timers are reset from the model as it was read.
                final CurrentAndFutureReservationsModel reservationsModelResult = normalize(reservationsModel);
                c90.d(reservationsModel);
                resetReservationTimers(reservationsModel);
                synchronized (listeners) {
                    for (final ReservationManager.ReservationEventListener listener : listeners) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (isRegisteredListener(listener)) // check again on main thread.
                                    listener.onCachedReservationsRetrieved(reservationsModelResult);
                            }
                        });
                    }
                }
            }
        });

        return s81.a;
    }

    /**
     * Get calendar start time for current interval (Eg. now is 5:10, trip interval increment is 15, current interval start time is 5:00).
     * @return Calendar interval start time
     */
    public Calendar getCurrentIntervalStartTime() {
        // This needs init to have run. If tripTimeIncrement is still null, unboxing it throws.
        Calendar now = DateTimeUtils.f(DateTimeUtils.a, programTimeZone, null, 2, null);
        // This rounds minutes down to the increment. For example, 5:10 with an increment of 15
        // gives 10/15 = 0, so 5:00, and 5:37 gives 2 * 15 = 30, so 5:30.
        now.set(Calendar.MINUTE, (now.get(Calendar.MINUTE) / tripTimeIncrement) * tripTimeIncrement);
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);
        return now;
    }

    /**
     * Get the start time for the next interval.
     * @return Calendar interval start time.
     */
    public Calendar getNextIntervalStartTime() {
        Calendar interval = getCurrentIntervalStartTime();
        c90.d(interval);
        c90.d(tripTimeIncrement);
        // Calendar.add carries over the hour, so a current interval of 5:45 with an increment of
        // 15 gives 6:00.
        interval.add(Calendar.MINUTE, tripTimeIncrement);
        return interval;
    }

    @Override
    public ReservationModel getUpcomingReservation(CurrentAndFutureReservationsModel reservations) {
        c90.f(reservations, "reservations");
        ReservationModel upcomingRes = null;
        // There is an upcoming reservation only when the current slot is empty and the future list
        // has entries. Callers pass normalized, start-sorted models.
        if (reservations.getCurrentReservation() == null && reservations.getFutureReservations() != null &&
                !reservations.getFutureReservations().isEmpty()) {
            upcomingRes = mi.s(reservations.getFutureReservations());
        }
        return upcomingRes;
    }
    @Override
    public void init(int tripTimeIncrement, TimeZone programTimeZone) {
        c90.f(programTimeZone, "programTimeZone");
        this.tripTimeIncrement = tripTimeIncrement;
        this.programTimeZone = programTimeZone;
    }

    /**
     * Determines if reservation is expired.
     * @param reservation The reservation to check.
     * @return ReservationModel is expired if its end time is at or before the current program time (tz aware);
     *         false otherwise.
     */
    @Override
    public boolean isExpired(final ReservationModel reservation) {
        c90.f(reservation, "reservation");
        // A reservation is expired from its end second onward. For example, with an end of 2000, a
        // time of 2000 is already expired.
        return getNowAsEpoch(reservation.getTimezone()) >= reservation.getEndTimestamp();
    }


    @Override
    public boolean isInPostRent(ReservationModel reservation) {
        c90.f(reservation, "reservation");
        int now = getNowAsEpoch(reservation.getTimezone());
        boolean isExpired = isExpired(reservation);
        // For example, an end of 2000 with a 600 second window puts the reservation in post-rent
        // for 2000 <= now < 2600. With a window of 0 it never is.
        int timeToPostResWindowEnd = reservation.getEndTimestamp() + postResWindowLengthSeconds;

        return isExpired && now < timeToPostResWindowEnd;
    }



    @Override
    public boolean isInProlog(ReservationModel reservation) {
        c90.f(reservation, "reservation");
        int now = getNowAsEpoch(reservation.getTimezone());
        // The prolog interval is half-open. For example, a start of 1000 gives 701 <= now < 1000.
        return now >= getRentalPrologStartEpoch(reservation) && now < reservation.getStartTimestamp();
    }

    /**
     * Determines if reservation is on rent.
     * @param reservation The reservation to check.
     * @return ReservationModel is on rent if the current time (tz aware) is between the reservation's
     *         start and end times; false otherwise.
     */
    @Override
    public boolean isOnRent(final ReservationModel reservation) {
        c90.d(reservation);
        int now = getNowAsEpoch(reservation.getTimezone());
        // The rental interval is half-open, start <= now < end, so a reservation is never both on
        // rent and expired.
        return reservation.getStartTimestamp() <= now && now < reservation.getEndTimestamp();
    }

    /**
     * Calls the api to modify a reservation. Upon success, updates the reservation in cache.
     * @param reservation The reservation to modify
     * @param startTime The new start time
     * @param endTime The new end time
     */
    @Override
    public void modifyReservation(final ReservationModel reservation, Calendar startTime, Calendar endTime) {

        c90.f(reservation, "reservation");
        c90.d(carShareApi);
        carShareApi.updateReservationTimes(reservation.getId(), startTime, endTime, new EcsNetworkCallback<MakeReservationRequestResponse>() {
            @Override
            public void failure(final EcsNetworkError error) {
                c90.f(error, "error");
                // Handle modify failure scenario.
                synchronized (listeners) {
                    for (final ReservationManager.ReservationEventListener listener : listeners) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (isRegisteredListener(listener)) // check again on main thread.
                                    listener.onReservationModificationFailed(reservation, error);
                            }
                        });
                    }
                }
            }

            @Override
            public void success(final MakeReservationRequestResponse response) {
                synchronized (listeners) {
                    ReservationModel modifiedReservation = response == null ? null : response.getReservationModel();
                    c90.d(modifiedReservation);
                    updateReservationInCache(modifiedReservation);
                    for (final ReservationManager.ReservationEventListener listener : listeners) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (isRegisteredListener(listener)) // check again on main thread.
                                    listener.onReservationModified(response == null ? null : response.getReservationModel(), response == null ? null : response.getMessageList());
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Removes listener from the ReservationManager.
     * @param listener Listener to remove
     */
    public void removeListener(ReservationManager.ReservationEventListener listener) {
        c90.f(listener, "listener");
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * Retrieve a reservation with the given ID and notifies the ReservationEventListener about success/failure via
     * onReservationRetrieved() and onReservationRetrievalFailed().
     * @param reservationId The reservation ID to get
     */
    public void retrieveReservation(final String reservationId) {

        EcsNetworkCallback<ReservationResponse> responseCallback = new EcsNetworkCallback<ReservationResponse>() {
            @Override
            public void failure(final EcsNetworkError error) {
                c90.f(error, "error");
                if(isCancelled()) {
                    return;
                }
                synchronized (listeners) {
                    for (final ReservationManager.ReservationEventListener l : listeners) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (isRegisteredListener(l)) // check again on main thread.
                                    l.onReservationRetrievalFailed(reservationId, error);
                            }
                        });
                    }
                }
            }

            @Override
            public void success(final ReservationResponse response) {
                if(isCancelled()) {
                    return;
                }

                if (response != null && response.getReservation() != null) {
                    updateReservationInCache(response.getReservation());
                }

                synchronized (listeners) {
                    for (final ReservationManager.ReservationEventListener l : listeners) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (isRegisteredListener(l)) // check again on main thread.
                                    l.onReservationRetrieved(response == null ? null : response.getReservation(),
                                            response == null ? null : response.getMessages());
                            }
                        });
                    }
                }
            }
        };
        c90.d(carShareApi);
        carShareApi.getReservation(reservationId, responseCallback);
    }

    /**
     * Calls the api to retrieve the reservations. Upon success, rebuilds the cache.
     */
    public void retrieveReservations() {
        synchronized (this) {
            // Cancel the pending callback.
            if (currentFutureCallback != null) {
                c90.d(currentFutureCallback);
                currentFutureCallback.cancel();
            }
            currentFutureCallback = new EcsNetworkCallback<CurrentAndFutureReservationsModel>() {
                @Override
                public void failure(final EcsNetworkError error) {
                    c90.f(error, "error");
                    if(isCancelled()) {
                        return;
                    }
                    synchronized (listeners) {
                        for (final ReservationManager.ReservationEventListener l : listeners) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (isRegisteredListener(l)) // check again on main thread.
                                        l.onReservationsRetrievalFailed(error);
                                }
                            });
                        }
                    }
                }

                @Override
                public void success(final CurrentAndFutureReservationsModel reservations) {
                    // The cancellation check comes before any cache write, so a superseded
                    // response cannot overwrite newer data.
                    if (isCancelled()) {
                        return;
                    }
                    final CurrentAndFutureReservationsModel normalizedReservations = normalize(reservations);
                    // The API does not report a finished reservation as current. While the
                    // post-rent window is open, the cached post-rent reservation is carried over
                    // into the fresh model.
                    if(shouldCheckCacheForReservationsInPostRentState(normalizedReservations)) {
                        ReservationCache.ReadCallback cacheReadCallback = new ReservationCache.ReadCallback() {
                            @Override
                            public void onReservationsRead(CurrentAndFutureReservationsModel currentAndFutureReservationsModel) {
                                final ReservationModel postRentRes = getPostRentReservation(currentAndFutureReservationsModel);
                                if(postRentRes != null) {
                                    // The carried-over reservation fills the empty current slot,
                                    // so the upcoming-reservation lookup in the timer reset finds
                                    // nothing and no timers are scheduled.
                                    normalizedReservations.setCurrentReservation(postRentRes);
                                }
                                reservationCache.write(normalizedReservations);
                                resetReservationTimers(normalizedReservations);
                                dispatchOnReservationsRetrieved(normalizedReservations);
                            }
                        };
                        reservationCache.read(cacheReadCallback);
                    } else {
                        c90.d(reservations);
                        // In this branch the normalized model is written to the cache and also
                        // goes to the timers and listeners.
                        reservationCache.write(normalizedReservations);
                        resetReservationTimers(normalizedReservations);
                        dispatchOnReservationsRetrieved(normalizedReservations);
                    }
                }
            };
            c90.d(carShareApi);
            carShareApi.getReservations(currentFutureCallback);
        }
    }

    /**
     * Calls the api to return a reservation early. Upon success, updates reservation in cache.
     * @param reservation Reservation to return early
     */
    public void returnReservationEarly(final ReservationModel reservation, Calendar approximateReturnTime) {
        c90.f(reservation, "reservation");
        c90.d(carShareApi);
        c90.d(approximateReturnTime);
        // The approximate return time is formatted before being sent as the new end time.
        carShareApi.returnEarlyUpdateEndTime(reservation.getId(),
                new EndTimeModel(formatUtils.h(approximateReturnTime)),
                new EcsNetworkCallback<ReservationUpdateResponse>() {
                    /**
                     * Callback for failed api call.
                     *
                     * @param error Exception that caused the failure.
                     */
                    @Override
                    public void failure(final EcsNetworkError error) {
                        c90.f(error, "error");
                        synchronized (listeners) {
                            for (final ReservationManager.ReservationEventListener listener : listeners) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (isRegisteredListener(listener)) // check again on main thread.
                                            listener.onReservationReturnEarlyFailed(reservation, error);
                                    }
                                });
                            }
                        }
                    }
                    /**
                     * Callback for successful api call.
                     *
                     * @param response Object of generic type specific to the API that is called.
                     */
                    @Override
                    public void success(final ReservationUpdateResponse response) {
                        ReservationModel returnedReservation = response == null ? null : response.getReservation();
                        c90.d(returnedReservation);
                        // After the update, normalize places the returned reservation by its new
                        // end time. If the return is already past, the reservation may move to
                        // post-rent or be dropped.
                        updateReservationInCache(returnedReservation);
                        synchronized (listeners) {
                            for (final ReservationManager.ReservationEventListener listener : listeners) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (isRegisteredListener(listener)) // check again on main thread.
                                            listener.onReservationReturnedEarly(response == null ? null : response.getReservation());
                                    }
                                });
                            }
                        }
                    }
                });
    }

    /**
     * Sets the post rent window length in seconds.
     */
    @Override
    public void setPostReservationWindowLength(int windowLengthSeconds) {
        // The value is not range-checked. Any value of 0 or less makes isInPostRent false and
        // stops the cache from being checked for post-rent reservations.
        this.postResWindowLengthSeconds = windowLengthSeconds;
    }

    /**
     * Ensures time zone on each reservation in the CurrentAndFutureReservationsModel.
     */
    private void ensureTimeZone(final CurrentAndFutureReservationsModel currentAndFutureReservationsModel) {
        // A null model or null slots are skipped, so normalize can run on a model the API returned
        // partly empty.
        if(currentAndFutureReservationsModel != null) {
            if(currentAndFutureReservationsModel.getCurrentReservation() != null) {
                ensureTimeZone(currentAndFutureReservationsModel.getCurrentReservation());
            }
            if(currentAndFutureReservationsModel.getFutureReservations() != null) {
                for(ReservationModel futureReservation : currentAndFutureReservationsModel.getFutureReservations()) {
                    ensureTimeZone(futureReservation);
                }
            }
        }
    }

    public static final class Companion {
        private Companion() {}
    }
}
