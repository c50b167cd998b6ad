/*
 * Drives the fingerprint icon and message text during one authentication attempt by serving as the
 * FingerprintManager callback. startListening checks for hardware and enrolled fingerprints,
 * creates a fresh CancellationSignal and starts authentication, while stopListening marks the
 * helper cancelled and cancels that signal. Help, failure and error messages all go through
 * showError, which shows the warning state and schedules resetHintRunnable to restore the hint
 * after 1600 ms. A success shows the success state and calls Callback.onAuthenticated 1300 ms
 * later, and an error that arrives while not cancelled calls Callback.onError after 1600 ms.
 */
package com.melsatro.csma.login.fingerprint;

import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsatro.csma.R;

/**
 * Small helper class to manage text/icon around fingerprint authentication UI.
 */
public final class FingerprintUiHelper extends FingerprintManager.AuthenticationCallback {

    public final FingerprintManager fingerprintManager;

    /**
     * Built once in the constructor so the same instance can be removed and re-posted by showError
     * and removed on success, because removeCallbacks only matches the exact Runnable that was
     * posted.
     */
    public final Runnable resetHintRunnable;

    public final ImageView icon;
    public final TextView errorText;
    public final View cancelView;
    public final Callback callback;
    /**
     * Replaced on each startListening and set to null by stopListening, so null means nothing has
     * been started or it was stopped.
     */
    public CancellationSignal cancellationSignal;

    /**
     * Set by stopListening so that onAuthenticationError ignores errors arriving after a stop and
     * neither shows them nor calls onError.
     */
    public boolean cancelled;

    public FingerprintUiHelper(
            FingerprintManager fingerprintManager,
            ImageView icon,
            TextView errorText,
            View cancelView,
            Callback callback) {

        this.fingerprintManager = fingerprintManager;
        this.icon = icon;
        this.errorText = errorText;
        this.cancelView = cancelView;
        this.callback = callback;

        final FingerprintUiHelper helper = this;
        resetHintRunnable = () -> resetHint(helper);

    }

    public boolean isFingerprintAvailable() {
        return fingerprintManager.isHardwareDetected()
                && fingerprintManager.hasEnrolledFingerprints();
    }

    public void startListening(FingerprintManager.CryptoObject cryptoObject) {
        // With no hardware or no enrolled fingerprint this returns without starting anything, and
        // cancellationSignal and cancelled keep their earlier values.
        if (!isFingerprintAvailable()) {
            return;
        }
        cancellationSignal = new CancellationSignal();
        cancelled = false;

        // A null Handler makes the framework deliver these callbacks on the main looper, so the
        // callbacks can update views directly.
        fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
        icon.setImageResource(R.drawable.ic_fingerprint);
    }

    public void stopListening() {
        cancelled = true;
        // The null check lets stopListening run before any start, or twice in a row.
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
        }
        cancellationSignal = null;
    }

    @Override
    public void onAuthenticationError(int errMsgId, final CharSequence errString) {
        if (!cancelled) {
            showError(errString);

            final FingerprintUiHelper helper = this;
            icon.postDelayed(
                    () -> notifyErrorTimeout(helper), 1600);
        }
    }

    @Override
    public void onAuthenticationFailed() {
        showError(icon.getResources().getString(R.string.fingerprint_not_recognized));
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        showError(helpString);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        // Disabling cancel keeps the user from cancelling during the 1300 ms before
        // onAuthenticated runs.
        cancelView.setEnabled(false);
        // Drops a pending hint reset so that it cannot overwrite the success text and icon.
        errorText.removeCallbacks(resetHintRunnable);

        icon.setImageResource(R.drawable.ic_fingerprint_success);
        errorText.setTextColor(
                errorText.getResources().getColor(R.color.fingerprint_success_color, null));
        errorText.setText(errorText.getResources().getString(R.string.fingerprint_success));
        final FingerprintUiHelper helper = this;
        icon.postDelayed(
                () -> notifySuccessTimeout(helper), 1300);
    }

    public static void notifySuccessTimeout(FingerprintUiHelper helper) {
        helper.callback.onAuthenticated();
    }

    public static void notifyErrorTimeout(FingerprintUiHelper helper) {
        helper.callback.onError();
    }


    public static void resetHint(FingerprintUiHelper helper) {
        // Set the error text color back to it's original value
        helper.errorText.setTextColor(
                helper.errorText.getResources().getColor(R.color.fingerprint_hint_color, null));

        // Set the text back to it's original value
        helper.errorText.setText(helper.errorText.getResources().getString(R.string.fingerprint_hint));

        helper.icon.setImageResource(R.drawable.ic_fingerprint);
    }

    public void showError(CharSequence error) {
        icon.setImageResource(R.drawable.ic_fingerprint_error);

        errorText.setText(error);
        // Set the error text color to the warning color
        errorText.setTextColor(errorText.getResources().getColor(R.color.fingerprint_warning_color, null));

        // After 1600 ms, reset the error view
        errorText.removeCallbacks(resetHintRunnable);
        // Removing first keeps only one reset pending: errors at 0 ms and 1000 ms reset the hint
        // at 2600 ms, not at 1600 ms.
        errorText.postDelayed(resetHintRunnable, 1600);
    }

    public interface Callback {

        void onAuthenticated();

        void onError();
    }

}
