/*
 * Stands in for the fingerprint monitor when fingerprint login is not offered. It reports no
 * support, no enabled state and no stored key, and it creates no crypto object. Requests to
 * enable, stop listening or remove keys are ignored.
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

public final class CsmaFingerprintMonitorNoop implements CsmaFingerprintMonitor {
    /**
     * Calls the listener's onConfirmed at once on the caller's thread, so code waiting for
     * confirmation goes on without any fingerprint prompt. A null listener is ignored.
     */
    @Override
    public void setConfirmationListener(ConfirmationListener listener) {
        if (listener != null) {
            listener.onConfirmed();
        }
    }

    @Override
    public boolean isFingerprintSupported() {
        return false;
    }

    @Override
    public boolean isFingerprintEnabled() {
        return false;
    }

    /**
     * Returns null instead of throwing any of the declared exceptions, so callers must handle a
     * missing crypto object.
     */
    @Override
    public FingerprintManager.CryptoObject createCryptoObject() throws CertificateException, UnrecoverableKeyException,
            NoSuchAlgorithmException, IOException, KeyStoreException, InvalidKeyException, NoSuchPaddingException,
            NoSuchProviderException, InvalidAlgorithmParameterException {
        return null;
    }

    @Override
    public void setFingerprintEnabled(boolean enabled) {
        //No Op
    }

    @Override
    public void stopListening() {
        //No Op
    }

    @Override
    public boolean hasFingerprintKey() {
        return false;
    }

    @Override
    public void removeKeys() {
        //Noop
    }
}
