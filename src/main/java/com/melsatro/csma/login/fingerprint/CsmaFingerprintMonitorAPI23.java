/*
 * Guards signed-in screens with a fingerprint prompt by watching the lifecycle of every activity
 * in the application. onActivityResumed decides whether the user must re-authenticate, using the
 * shared hasValidated flag, the time since the last stop and the fingerprint preference. When a
 * prompt is due, stopListening shows a CsmaFingerprintUnlockDialog on the resumed activity and
 * hands it a cipher from createCipher, which loads or creates an AES key in the Android KeyStore.
 * A successful validation calls markValidated, while missing support or any key or cipher failure
 * logs the user out.
 */
package com.melsatro.csma.login.fingerprint;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.SplashActivity;
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.PreferenceManager;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import unnamed.AppLogger;
public final class CsmaFingerprintMonitorAPI23 implements Application.ActivityLifecycleCallbacks, CsmaFingerprintMonitor {

    private static final String FINGERPRINT_DIALOG_FRAGMENT_TAG = "FINGERPRINT_DIALOG_FRAGMENT_TAG";
    private static final String FINGERPRINT_KEY = "FINGERPRINT_KEY";
    /**
     * 1000 * 60 * 5 = 300,000 ms, or five minutes, compared against SystemClock.elapsedRealtime so
     * deep sleep counts toward it and wall-clock changes do not.
     */
    private final long MAX_AWAY_TIME = 1000 * 60 * 5;
    private static final String FINGERPRINT_EXCEPTION = "FINGERPRINT_VALIDATION_EXCEPTION";

    /**
     * Set to true once the user passes fingerprint or password validation. onActivityResumed
     * clears it after too long away, and hasFingerprintKey reports its negation.
     */
    public boolean hasValidated;
    public final CarShareApplication application;
    public final AccountManager accountManager;
    public final PreferenceManager preferenceManager;
    public CsmaFingerprintMonitor.ConfirmationListener confirmationListener;
    /**
     * The activity last resumed, other than the splash screen. It is cleared only when that same
     * activity stops, which is how onActivityResumed tells a return from the background apart from
     * a move between screens.
     */
    public Activity activity;
    /**
     * The elapsedRealtime in milliseconds of the most recent stop of any activity. It is 0 until
     * the first stop.
     */
    public long lastStoppedAt;
    /**
     * Reassigned by each createCipher call. createFingerprintKey reloads it only when it is
     * non-null.
     */
    public KeyStore keyStore;

    public CsmaFingerprintMonitorAPI23(CarShareApplication application, AccountManager accountManager, PreferenceManager preferenceManager) {

        // From here on, onActivityResumed and onActivityStopped fire for every activity of the
        // application.
        application.registerActivityLifecycleCallbacks(this);

        this.application = application;
        this.accountManager = accountManager;
        this.preferenceManager = preferenceManager;
    }

    /**
     * Called by the dialog's listener and by removeKeys. The listener is notified on every call,
     * even if the flag was already true.
     */
    public void markValidated() {
        hasValidated = true;
        if (confirmationListener != null) {
            confirmationListener.onConfirmed();
        }
    }

    @Override
    public boolean isFingerprintSupported() {
        // All three conditions must hold: fingerprint hardware is present, the lock screen is
        // secure, and at least one fingerprint is enrolled. A missing system service yields false
        // instead of an exception.
        KeyguardManager km = application.getSystemService(KeyguardManager.class);
        FingerprintManager fm = application.getSystemService(FingerprintManager.class);

        return fm != null && km != null && fm.isHardwareDetected()
            && km.isKeyguardSecure() && fm.hasEnrolledFingerprints();
    }

    @Override
    public void setConfirmationListener(ConfirmationListener confirmationListener) {
        this.confirmationListener = confirmationListener;
    }

    @Override
    public boolean isFingerprintEnabled() {
        return preferenceManager.getFingerprintPreference();
    }

    @Override
    public void setFingerprintEnabled(boolean fingerprintEnabled) {
        preferenceManager.setFingerprintPreference(fingerprintEnabled);
    }

    @Override
    public void removeKeys() {
        // Only sets the validated flag and notifies the listener. The FINGERPRINT_KEY keystore
        // entry is left as it is.
        markValidated();
    }

    @Override
    public boolean hasFingerprintKey() {
        // True while the preference is on and the user has not validated since the last reset,
        // that is, while a prompt is still due.
        return !hasValidated && isFingerprintEnabled();
    }

    @Override
    public void stopListening() {

        // Only a FragmentActivity can host the dialog. Any other activity, or no tracked activity
        // at all, yields a null manager and a logout.
        FragmentActivity fragmentActivity = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
        FragmentManager fragmentManager = fragmentActivity == null ? null : fragmentActivity.getSupportFragmentManager();

        //Without fingerprint support or a fragment manager the user can't be validated, so log out
        if(!isFingerprintSupported() || fragmentManager == null) {
            forceLogout();
            return;
        }

        try {

            // Looks up a dialog left by an earlier call, so a second call reuses it instead of
            // stacking another prompt.
            Fragment existingFragment = fragmentManager.findFragmentByTag(FINGERPRINT_DIALOG_FRAGMENT_TAG);
            CsmaFingerprintUnlockDialog fragment = existingFragment instanceof CsmaFingerprintUnlockDialog ? (CsmaFingerprintUnlockDialog) existingFragment : null;
            boolean fragmentAlreadyShown = fragment != null;
            AppLogger.d("validateUser fragmentAlreadyShown = " + fragmentAlreadyShown + "  hasValidatedSinceAppStart = " + hasValidated);

            if (fragment == null) {
                fragment = new CsmaFingerprintUnlockDialog();
            }
            Dialog dialog = fragment.getDialog();
            // Prompts only when the user is not yet validated and no dialog is on screen. A fresh
            // fragment has no dialog yet, so it qualifies whenever hasValidated is false.
            boolean shouldReauth = !hasValidated && (dialog == null || !dialog.isShowing());
            if (shouldReauth) {
                AppLogger.d("validateUser show FINGERPRINT_DIALOG_FRAGMENT_TAG");
                // A new CryptoObject is built for each prompt, and this may create the keystore
                // key. Any checked exception on that path jumps to the catch blocks below.
                fragment.setCryptoObject(createCryptoObject());

                fragment.setValidationListener(new CsmaFingerprintUnlockDialog.FingerprintValidationListener() {
                    @Override public void onValidated() {

                        //Disable monitoring for the time being
                        markValidated();
                    }
                });

                // A reused fragment is already in the fragment manager, so it only receives the
                // new cipher and listener and is not shown again.
                if(!fragmentAlreadyShown) {
                    fragment.show(fragmentManager, FINGERPRINT_DIALOG_FRAGMENT_TAG);
                }
            }
        } catch (KeyStoreException e) {
            AppLogger.e(e, "%s", FINGERPRINT_EXCEPTION);
            forceLogout();
        } catch (NoSuchAlgorithmException e) {
            AppLogger.e(e, "%s", FINGERPRINT_EXCEPTION);
            forceLogout();
        } catch (UnrecoverableKeyException e) {
            AppLogger.e(e, "%s", FINGERPRINT_EXCEPTION);
            forceLogout();
        } catch (CertificateException e) {
            AppLogger.e(e, "%s", FINGERPRINT_EXCEPTION);
            forceLogout();
        } catch (IOException e) {
            AppLogger.e(e, "%s", FINGERPRINT_EXCEPTION);
            forceLogout();
        } catch (NoSuchPaddingException e) {
            AppLogger.e(e, "%s", FINGERPRINT_EXCEPTION);
            forceLogout();
        } catch (InvalidAlgorithmParameterException e) {
            AppLogger.e(e, "%s", FINGERPRINT_EXCEPTION);
            forceLogout();
        } catch (NoSuchProviderException e) {
            AppLogger.e(e, "%s", FINGERPRINT_EXCEPTION);
            forceLogout();
        } catch (InvalidKeyException e) {
            AppLogger.e(e, "%s", FINGERPRINT_EXCEPTION);
            forceLogout();
        }
    }

    @Override
    public FingerprintManager.CryptoObject createCryptoObject() throws KeyStoreException, CertificateException, UnrecoverableKeyException, IOException, InvalidKeyException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, NoSuchProviderException, NoSuchPaddingException {

        return new FingerprintManager.CryptoObject(createCipher());
    }

    public void createFingerprintKey() throws
            IOException,
            InvalidAlgorithmParameterException,
            NoSuchAlgorithmException,
            NoSuchProviderException,
            CertificateException {

        // keyStore is assigned only by createCipher. If this method runs first, the load is
        // skipped.
        if (keyStore != null) {
            keyStore.load(null);
        }

        // Generating through the AndroidKeyStore provider stores the key in the system keystore
        // under the builder's alias, where createCipher reads it back.
        KeyGenerator keyGenerator = KeyGenerator
                .getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");

        // Set the alias of the entry in Android KeyStore where the key will appear
        // and the constrains (purposes) in the constructor of the Builder
        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(
                        FINGERPRINT_KEY,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setUserAuthenticationRequired(true)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7);
        // Keeps the key usable after the user enrolls a new fingerprint.
        builder.setInvalidatedByBiometricEnrollment(false);

        keyGenerator.init(builder.build());

        keyGenerator.generateKey();
    }

    public Cipher createCipher() throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException, NoSuchPaddingException {

        // The keystore must be loaded before getKey. The AndroidKeyStore is opened with load(null)
        // because it takes no stream or password.
        keyStore = KeyStore.getInstance("AndroidKeyStore");
        if (keyStore != null) {
            keyStore.load(null);
        }

        // A missing alias or an entry that is not a secret key both give null here.
        Key key = keyStore == null ? null : keyStore.getKey(FINGERPRINT_KEY, null);
        SecretKey secretKey = key instanceof SecretKey ? (SecretKey) key : null;
        if (secretKey == null) {
            createFingerprintKey();
        }

        // The transformation string must match the block mode and padding fixed in
        // createFingerprintKey (CBC and PKCS7), or the key will not fit this cipher.
        Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                + KeyProperties.BLOCK_MODE_CBC + "/"
                + KeyProperties.ENCRYPTION_PADDING_PKCS7);

        try {
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        } catch (InvalidKeyException e) {
            // the key can't be used, create it again and reload it from the keystore

            createFingerprintKey();
            if (keyStore != null) {
                keyStore.load(null);
            }

            // This second read follows regeneration. If the second init also fails, its exception
            // reaches the caller, and in stopListening that means a forced logout.
            Key newKey = keyStore == null ? null : keyStore.getKey(FINGERPRINT_KEY, null);

            cipher.init(Cipher.ENCRYPT_MODE, newKey instanceof SecretKey ? (SecretKey) newKey : null);
        }

        return cipher;
    }

    /**
     * Only delegates to AccountManager.logout. It does no navigation or dialog handling, unlike
     * the dialog's logoutAndDismiss.
     */
    public void forceLogout() {
        accountManager.logout();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The splash activity neither triggers a prompt nor becomes the tracked activity.
        if(activity instanceof SplashActivity) {
            return;
        }

        AppLogger.d("CsmaFingerprintMonitorAPI23 onActivityResumed");

        // No tracked activity means the previously tracked one has stopped, so the app is coming
        // back to the foreground.
        if (this.activity == null) {
            this.activity = activity;
            // For example, stopping at 1,000,000 ms and resuming at 1,200,000 ms gives 200,000 <
            // 300,000, so a validated user is not asked again. Resuming at 1,400,000 ms gives
            // 400,000, which prompts again.
            if (isFingerprintEnabled() && (!hasValidated || SystemClock.elapsedRealtime() - lastStoppedAt >= MAX_AWAY_TIME)) {
                // Clearing the flag lets the shouldReauth test in stopListening pass even when the
                // user had validated before leaving.
                hasValidated = false;
                AppLogger.d("CsmaFingerprintMonitorAPI23 onActivityResumed validateUser 1");
                stopListening();
            }
        } else {
            // A tracked activity that is still present means a move between screens. Here only an
            // unvalidated user is prompted and elapsed time is ignored.
            this.activity = activity;
            if (isFingerprintEnabled() && !hasValidated) {
                hasValidated = false;
                AppLogger.d("CsmaFingerprintMonitorAPI23 onActivityResumed validateUser 2");
                stopListening();
            }
        }

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Comparing identity keeps the tracked activity when an older screen stops after a newer
        // one has already resumed.
        if (this.activity == activity) {
            this.activity = null;
        }
        // Recorded for every stopped activity, not only the tracked one.
        lastStoppedAt = SystemClock.elapsedRealtime();

    }


    /**
     * Left empty. Only resume and stop drive the prompt.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }
}
