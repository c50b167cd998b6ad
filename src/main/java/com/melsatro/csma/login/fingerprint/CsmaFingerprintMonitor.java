/*
 * Declares the fingerprint service the enrollment dialog depends on. It reports support and the
 * enabled flag, stores the flag, builds the crypto object used for sensor listening, stops
 * listening and removes keys. The dialog calls setFingerprintEnabled(true) after a matching scan
 * and stopListening after a confirmed enrollment.
 */
package com.melsatro.csma.login.fingerprint;

import android.hardware.fingerprint.FingerprintManager;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.NoSuchPaddingException;

public interface CsmaFingerprintMonitor {
    boolean isFingerprintEnabled();

    boolean isFingerprintSupported();

    void setFingerprintEnabled(final boolean enabled);

    boolean hasFingerprintKey();

    /**
     * May throw any of the listed key-store and cipher exceptions; the dialog catches all of them
     * in one handler.
     */
    FingerprintManager.CryptoObject createCryptoObject() throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException, NoSuchPaddingException;

    void stopListening();

    interface ConfirmationListener {
        void onConfirmed();
    }

    void setConfirmationListener(final ConfirmationListener confirmationListener);

    void removeKeys();
}
