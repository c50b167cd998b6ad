/*
 * Builds a trust manager and a TLSv1.2 SSLContext from certificate files bundled in the app's
 * assets. The init block runs three steps in order: it loads every certificate under the given
 * asset folder into an in-memory key store, wraps that store in the platform's X.509 trust
 * manager, and creates the SSLContext with this object as its only trust manager.
 * checkServerTrusted hands each server chain to that wrapped manager, so a chain passes only if it
 * validates against the bundled certificates; client checks always fail.
 */
package com.melsatro.csma.services.carshare

import android.app.Application
import android.content.res.AssetManager
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class CustomTrustManager(application: Application, certBasePath: String) : X509TrustManager {
    private val password = "password".toCharArray()
    private val keyStore: KeyStore
    private val keyStoreTrustManager: X509TrustManager
    val sslContext : SSLContext



    /**
     * Creates a `KeyStore` containing our trusted CAs, loading them from the given assets folder
     */
    private fun loadCertificates(manager: AssetManager, certBasePath: String): KeyStore {
        val certificateFactory = CertificateFactory.getInstance("X.509")
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        try {
            // Loading with a null stream creates an empty key store that is ready to take entries.
            keyStore.load(null, password)
        } catch (e: IOException) {
            throw AssertionError(e)
        }

        // A running index gives each certificate its own alias across all files, e.g. a file
        // holding two certificates followed by a file holding one yields aliases "0", "1" and "2".
        var index = 0
        val fileNames = manager.list(certBasePath)
        // When the asset listing returns null, no certificates are added and the key store stays
        // empty.
        if (fileNames != null) {
            for (fileName in fileNames) {
                val certificates: Collection<Certificate?> =
                    certificateFactory.generateCertificates(manager.open("$certBasePath/$fileName"))
                // A file that yields no certificates stops construction with an
                // IllegalArgumentException.
                require(!certificates.isEmpty()) {
                    "expected non-empty set of trusted certificates"
                }
                for (certificate in certificates) {
                    keyStore.setCertificateEntry((index++).toString(), certificate)
                }
            }
        }
        return keyStore
    }

    /**
     * Creates the platform trust manager that validates chains against the key store's CAs.
     */
    private fun createKeyStoreTrustManager(keyStore: KeyStore): X509TrustManager {
        try {
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(keyStore)
            // The first X509TrustManager from the factory becomes the delegate; first() throws
            // NoSuchElementException if the factory offers none.
            return trustManagerFactory.trustManagers.filterIsInstance<X509TrustManager>().first()
        } catch (e: GeneralSecurityException) {
            throw RuntimeException(e)
        }
    }

    /**
     * Creates a TLSv1.2 SSLContext that uses the key store's keys and this trust manager.
     */
    private fun createSslContext(keyStore: KeyStore): SSLContext {
        try {
            val keyManagerFactory =
                    KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            // The store holds only certificate entries, so these key managers have no private keys
            // to offer.
            keyManagerFactory.init(keyStore, password)
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(keyStore)
            val sslContext = SSLContext.getInstance("TLSv1.2")
            // Passing this as the sole trust manager routes every server check made through this
            // context to checkServerTrusted.
            sslContext.init(keyManagerFactory.keyManagers, arrayOf<TrustManager>(this), SecureRandom())
            return sslContext
        } catch (e: GeneralSecurityException) {
            throw RuntimeException(e)
        }
    }


    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
        throw CertificateException("checkClientTrusted should not be used")
    }

    // The server is trusted only if its chain validates against the bundled key store.
    override fun checkServerTrusted(chain: Array<X509Certificate> , authType: String) {
        keyStoreTrustManager.checkServerTrusted(chain, authType)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return emptyArray()
    }

    /**
     * The key store must be loaded before either helper reads it.
     */
    init {
        keyStore = loadCertificates(application.assets, certBasePath)
        keyStoreTrustManager = createKeyStoreTrustManager(keyStore)
        sslContext = createSslContext(keyStore)
    }
}
