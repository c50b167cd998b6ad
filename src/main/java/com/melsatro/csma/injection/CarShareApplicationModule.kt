/*
 * Supplies application-wide objects to the Dagger graph: the application instance passed in at
 * construction, a main-thread Handler and Scheduler, the WebView CookieManager, two JSON assets
 * parsed into data objects, a LanguageManager and a fingerprint monitor. Every provider except the
 * fingerprint monitor is @Singleton, so each runs at most once per component, on first request.
 * The two asset loaders read their whole file into memory, decode it as UTF-8 and parse it with a
 * Gson that has a dedicated type adapter.
 */
package com.melsatro.csma.injection

import android.os.Handler
import android.os.Looper
import android.webkit.CookieManager

import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.Constants
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager
import com.melsatro.csma.aaa_needs_organized.model.manager.PreferenceManager
import com.melsatro.csma.analytics.CarShareApm
import com.melsatro.csma.login.fingerprint.CsmaFingerprintMonitor
import com.melsatro.csma.login.fingerprint.CsmaFingerprintMonitorNoop
import com.melsatro.csma.services.data.country_store.CountryContentFileData
import com.melsatro.csma.services.data.country_store.CountryContentFileDataTypeAdapter
import com.melsatro.csma.services.data.url_store.UrlFileData
import com.melsatro.csma.services.data.url_store.UrlFileDataTypeAdapter
import com.melsatro.csma.utils.DeviceInfo
import com.melsatro.csma.utils.LanguageManager
import com.melsatro.csma.utils.LanguageManagerImpl
import com.melsatro.csma.utils.LanguageManagerPersistedData
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.util.Locale

import javax.inject.Singleton

import kotlin.text.Charsets

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The constructor takes an argument, so Dagger cannot create this module itself. The component
 * builder must be given an instance that carries the application.
 */
@Module
class CarShareApplicationModule(private val carShareApplication: CarShareApplication) {

    @Provides
    @Singleton
    fun getCarShareApplication(): CarShareApplication {
        return carShareApplication
    }

    @Provides
    @Singleton
    fun provideMainHandler(): Handler {
        // Tying the Handler to the main looper means runnables posted through it run on the UI
        // thread.
        return Handler(Looper.getMainLooper())
    }

    @Provides
    @Singleton
    fun provideCookieManager(): CookieManager {
        return CookieManager.getInstance()
    }

    /**
     * The fingerprint dialog flow stays out of the build (the biometric prompt is current), so the
     * monitor is the no-op one: it is never available and confirms at once.
     */
    @Provides
    fun provideCsmaFingerprintMonitor(
        application: CarShareApplication,
        accountManager: AccountManager,
        preferenceManager: PreferenceManager
    ): CsmaFingerprintMonitor {
        // This provider has no scope, so every injection point gets a new no-op monitor. Dagger
        // still resolves the three unused parameters for each call.
        return CsmaFingerprintMonitorNoop()
    }

    @Provides
    @Singleton
    fun provideMainThreadScheduler(): Scheduler {
        return AndroidSchedulers.mainThread()
    }

    @Provides
    @Singleton
    fun loadUrlFileData(
        application: CarShareApplication,
        carShareApm: CarShareApm
    ): UrlFileData {
        // The type adapter is given a plain Gson, without GsonModule's naming policy or Uri and
        // TimeZone adapters.
        val gson: Gson =
            GsonBuilder().registerTypeAdapter(UrlFileData::class.java, UrlFileDataTypeAdapter(Gson())).create()
        // If the file is missing, open throws IOException, which propagates out of the inject call
        // that triggered this provider. The null branch runs only when assets is null.
        val inputStream: InputStream? = application.assets?.open("AppUrls.json")

        if (inputStream == null) {
            carShareApm.logError("urlFile", "Cannot load AppUtils.Json", "")
            // Because the binding is a singleton, this empty-map fallback remains the UrlFileData
            // for the component's whole lifetime.
            return UrlFileData(mapOf())
        }

        val outputStream = ByteArrayOutputStream()
        val buffer = ByteArray(1024)
        var length: Int

        // The file is copied in chunks of up to 1024 bytes until read returns -1. For example, a
        // 2500-byte file is copied in reads of 1024, 1024 and 452 bytes.
        length = inputStream.read(buffer)
        while (length != -1) {
            outputStream.write(buffer, 0, length)
            length = inputStream.read(buffer)
        }

        inputStream.close()
        // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the full
        // content afterwards.
        outputStream.close()

        val json: String = outputStream.toByteArray().toString(Charsets.UTF_8)
        return gson.fromJson(json, UrlFileData::class.java)
    }

    @Provides
    @Singleton
    fun loadCountryContentFileData(
        application: CarShareApplication,
        carShareApm: CarShareApm
    ): CountryContentFileData {
        val gson: Gson =
            GsonBuilder()
                .registerTypeAdapter(CountryContentFileData::class.java, CountryContentFileDataTypeAdapter(Gson()))
                .create()
        // Uses the same read-and-parse steps as loadUrlFileData, applied to CountryContent.json,
        // with its own adapter and log tag.
        val inputStream: InputStream? = application.assets?.open("CountryContent.json")

        if (inputStream == null) {
            carShareApm.logError("CountryContent", "Cannot load CountryContent.Json", "")
            return CountryContentFileData(mapOf())
        }

        val outputStream = ByteArrayOutputStream()
        val buffer = ByteArray(1024)
        var length: Int

        length = inputStream.read(buffer)
        while (length != -1) {
            outputStream.write(buffer, 0, length)
            length = inputStream.read(buffer)
        }

        inputStream.close()
        outputStream.close()

        val json: String = outputStream.toByteArray().toString(Charsets.UTF_8)
        return gson.fromJson(json, CountryContentFileData::class.java)
    }

    @Provides
    @Singleton
    fun createLanguageManager(
        languageManagerPersistedData: LanguageManagerPersistedData,
        deviceInfo: DeviceInfo
    ): LanguageManager {
        // en-XA and en-XB are Android's pseudo-locales for accented and right-to-left test text.
        // They are passed to LanguageManagerImpl separately from the supported list.
        val pseudoLocales = listOf(Locale("en", "XA"), Locale("en", "XB"))
        // Adding emptyList() produces a new list with the same elements as
        // Constants.SUPPORTED_LANGUAGES.
        return LanguageManagerImpl(
            (Constants.SUPPORTED_LANGUAGES + emptyList()),
            pseudoLocales,
            Locale("en", "US"),
            languageManagerPersistedData,
            deviceInfo
        )
    }
}
