/*
 * Shows queued toast-style dialogs one at a time over whichever activity was most recently
 * started. The messages list is the queue and its head is the message on screen. enqueue adds to
 * the tail and starts display only when the list was empty. ToastHandler then ticks every 100 ms,
 * taking 100 ms off the head's remaining time; when that runs out it removes the head and shows
 * the next one. The manager registers for application-wide activity lifecycle callbacks: starting
 * an activity re-shows the head there, and stopping the current one hides the dialog and halts the
 * countdown. In this class the dialog context is set only by those lifecycle callbacks.
 */
package com.melsatro.csma.aaa_needs_organized.utils.toast;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.appcompat.app.AppCompatDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.NoWhenBranchMatchedException;

/**Handles toast notifications throughout the app. Posts and dismisses dialogs via the hosting Activity. Notifications queue for display instead of overriding each other.**/
public final class CsmaToastManager extends ToastManager implements Application.ActivityLifecycleCallbacks {

    /**
     * The handler holds only a weak reference back to this manager, so pending ticks do not keep
     * the manager reachable.
     */
    public final ToastHandler toastHandler = new ToastHandler(this);

    /**
     * The dialog on screen, or null. Within this class it is hidden only through dismissDialog,
     * which always resets this field to null.
     */
    public AppCompatDialog currentDialog;

    /**
     * First-in, first-out queue. Index 0 is the message shown or waiting to be shown, and it is
     * removed only when its time runs out, not when it is hidden.
     */
    public final List<ToastMessage> messages = new ArrayList<>();

    static {
        new Companion(null);
    }

    /**
     * Registers on the application behind the given activity but does not record the activity
     * itself. If the application context is not an Application, nothing is registered and
     * onActivityStarted never runs for this manager.
     */
    public CsmaToastManager(Activity activity) {
        super();
        Application applicationContext = null;
        Context context = activity.getApplicationContext();
        if (context instanceof Application) {
            applicationContext = (Application) context;
        }
        if (applicationContext != null) {
            applicationContext.registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void showError(String text, int length) {
        enqueue(ToastMessageType.ERROR, text, length);
    }

    @Override
    public void showToast(String text, int length) {
        enqueue(ToastMessageType.NORMAL, text, length);
    }

    @Override
    public void showUpdate(String text, int length) {
        enqueue(ToastMessageType.UPDATE, text, length);
    }

    /**
     * Unregisters through whichever activity is current. After the current activity has stopped
     * the context is null, and then nothing is unregistered.
     */
    public void detach() {
        Application applicationContext = null;
        Activity activity = (Activity) getContext();
        Context context = activity == null ? null : activity.getApplicationContext();
        if (context instanceof Application) {
            applicationContext = (Application) context;
        }
        if (applicationContext != null) {
            applicationContext.unregisterActivityLifecycleCallbacks(this);
        }
    }

    /**
     * Leaves the screen untouched when no dialog is shown, yet always clears currentDialog.
     */
    public final void dismissDialog() {
        AppCompatDialog dialog = currentDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        currentDialog = null;
    }

    /**
     * A length of 0 gives 2000 ms, and any other value, negatives included, gives 3500 ms; 2000 ms
     * lasts 20 ticks of 100 ms. Display starts here only when the new message is the sole entry;
     * otherwise it waits until the handler has removed the messages ahead of it.
     */
    public final void enqueue(final ToastMessageType type, final String message, int length) {
        long remainingTime;
        switch (length) {
            case 0:
                remainingTime = 2000L;
                break;
            default:
                remainingTime = 3500L;
        }
        messages.add(new ToastMessage(type, message, remainingTime));
        if (messages.size() == 1) {
            showNextMessage();
        }
    }

    /**
     * Does nothing when the queue is empty or no activity is current, so the message stays queued
     * until the next onActivityStarted. The head is shown but not removed, and the first tick is
     * scheduled 100 ms later.
     */
    public final void showNextMessage() {
        Activity activity = (Activity) getContext();
        ToastDialog dialog;
        if (messages.size() > 0 && activity != null) {
            final ToastMessage msg = messages.get(0);
            switch (msg.getType()) {
                case NORMAL:
                    dialog = ToastDialog.companion.createNormalDialog(activity, msg.getMessage());
                    break;
                case UPDATE:
                    dialog = ToastDialog.companion.createUpdateDialog(activity, msg.getMessage());
                    break;
                case ERROR:
                    dialog = ToastDialog.companion.createErrorDialog(activity, msg.getMessage());
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            currentDialog = dialog;
            if (dialog != null) {
                dialog.show();
            }
            Handler handler = this.toastHandler;
            // Each code-0 tick posts the next one, so this call begins a chain. The start and stop
            // paths remove pending messages before a new chain can begin.
            handler.sendMessageDelayed(handler.obtainMessage(0), 100L);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(final Activity activity) {
        // Any started activity becomes the host. The message is posted rather than handled inline,
        // so the redisplay runs after this callback returns.
        setContext(activity);
        Handler handler = this.toastHandler;
        handler.sendMessage(handler.obtainMessage(2));
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Only stopping the current host hides the dialog. Stopping an older activity that a newer
        // start has already replaced leaves the new host alone.
        if (getContext() == activity) {
            setContext(null);
            Handler handler = this.toastHandler;
            handler.sendMessage(handler.obtainMessage(1));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public enum ToastMessageType {
        NORMAL,
        UPDATE,
        ERROR
    }

    /** Message codes: 0 counts down the shown message, 1 hides it when the activity stops, 2 shows it again when an activity starts. */
    public static final class ToastHandler extends Handler {
        public final WeakReference<CsmaToastManager> managerRef;

        static {
            new Companion(null);
        }

        public ToastHandler(CsmaToastManager manager) {
            super();
            this.managerRef = new WeakReference<>(manager);
        }

        @Override
        public void handleMessage(Message msg) {
            final CsmaToastManager manager = this.managerRef.get();
            // Once the manager has been collected, the message is ignored and no tick is posted
            // again, which ends the chain.
            if (manager == null) {
                return;
            }
            switch (msg.what) {
                // Hides the dialog and drops pending ticks, which freezes the head's remaining
                // time; the head stays queued and case 2 later shows it with the time it had left.
                // With no dialog showing, pending ticks are kept.
                case 1:
                    if (manager.currentDialog != null) {
                        manager.dismissDialog();
                        removeCallbacksAndMessages(null);
                    }
                    return;
                case 0:
                    ToastMessage currentToast = (ToastMessage) CollectionsKt.firstOrNull(manager.messages);
                    // With an empty queue this tick posts itself again every 100 ms.
                    if (currentToast == null) {
                        sendMessageDelayed(obtainMessage(0), 100L);
                        return;
                    }
                    currentToast.setRemainingTime(currentToast.getRemainingTime() - ((long) 100));
                    // Times set by enqueue are multiples of 100, so the head is removed exactly
                    // when it reaches 0; for example 3500 ms reaches 0 on the 35th tick, about 3.5
                    // s after display.
                    if (currentToast.getRemainingTime() <= 0) {
                        manager.messages.remove(0);
                        manager.dismissDialog();
                        // showNextMessage posts a fresh tick for the new head. Nothing is posted
                        // again here, so the old chain ends.
                        manager.showNextMessage();
                        return;
                    }
                    sendMessageDelayed(obtainMessage(0), 100L);
                    return;
                case 2:
                    // Dismisses the previous host's dialog and clears old ticks before showing the
                    // head on the new activity, leaving one dialog and one tick chain.
                    manager.dismissDialog();
                    removeCallbacksAndMessages(null);
                    manager.showNextMessage();
                    return;
            }
        }

        public static final class Companion {
            public Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    /**
     * Queue entry whose remainingTime is its only mutable field; the handler lowers it in place.
     */
    public static final class ToastMessage {
        public final ToastMessageType type;
        public final String message;
        public long remainingTime;

        public ToastMessage(final ToastMessageType type, final String message, final long remainingTime) {
            this.type = type;
            this.message = message;
            this.remainingTime = remainingTime;
        }

        public final String getMessage() {
            return this.message;
        }

        public final long getRemainingTime() {
            return this.remainingTime;
        }

        public final ToastMessageType getType() {
            return this.type;
        }

        public final void setRemainingTime(long remainingTime) {
            this.remainingTime = remainingTime;
        }

        /**
         * Equality and hashCode include remainingTime, so both change as the entry counts down.
         * The queue removes its head by index, not by value.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ToastMessage)) {
                return false;
            }
            ToastMessage other = (ToastMessage) o;
            if (type != other.type) {
                return false;
            }
            if (!Objects.equals(message, other.message)) {
                return false;
            }
            return remainingTime == other.remainingTime;
        }

        @Override
        public int hashCode() {
            int result = type.hashCode() * 31;
            return (result + (message == null ? 0 : message.hashCode())) * 31 + Long.hashCode(remainingTime);
        }

        @Override
        public String toString() {
            return "ToastMessage(type=" + type + ", message=" + message + ", remainingTime=" + remainingTime + ")";
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
