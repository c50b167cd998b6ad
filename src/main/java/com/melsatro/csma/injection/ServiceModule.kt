/*
 * Dagger module that builds the app's networking stack as singletons. It assembles an OkHttpClient
 * with interceptors, timeouts, an optional custom TLS trust manager and a disk cache. It then
 * builds a Retrofit instance on that client and the base URL from EnvironmentUtils, and derives
 * the API implementation and an ErrorWrapper body converter from it. Dagger resolves the order:
 * the client is built before Retrofit, and Retrofit before the API and the converter.
 */
package com.melsatro.csma.injection

import com.melsatro.csma.CarShareApplication
import com.melsatro.csma.aaa_needs_organized.model.ErrorWrapper
import com.melsatro.csma.services.DataRecordingInterceptor
import com.melsatro.csma.services.EnvironmentUtils
import com.melsatro.csma.services.carshare.CustomTrustManager
import com.melsatro.csma.services.data.msi.api.CarShareRetrofitApi
import com.melsatro.csma.services.network.CarShareRequestInterceptor
import com.lanvotro.instrument.LanvoTro
import dagger.Module
import dagger.Provides
import java.io.IOException
import java.security.GeneralSecurityException
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

@Module
class ServiceModule {

    @Provides
    @Singleton
    fun provideLanvoTroInterceptor(): Interceptor = LanvoTro.getOkHttp3Interceptor()

    @Provides
    @Singleton
    fun createRetrofit(converterFactory: Converter.Factory, environmentUtils: EnvironmentUtils, httpClient: OkHttpClient): Retrofit {
        val newUrl = environmentUtils.getBaseUrl()
        // Because this is a singleton, the base URL is read once per component, so environment
        // changes made later do not reach an existing Retrofit.
        return Retrofit.Builder()
                .baseUrl(environmentUtils.getBaseUrl())
                .client(httpClient)
                .addConverterFactory(converterFactory)
                .build()
    }

    @Provides
    @Singleton
    fun provideErrorWrapperConverter(retrofit: Retrofit) = ErrorWrapperConverterWrapper(retrofit.responseBodyConverter<ErrorWrapper>(ErrorWrapper::class.java, arrayOf())!!)

    @Provides
    @Singleton
    fun createCarShareApi(retrofit: Retrofit): CarShareRetrofitApi {
        // Retrofit generates the implementation of the interface's annotated methods at runtime.
        return retrofit.create(CarShareRetrofitApi::class.java)
    }

    @Provides
    @Singleton
    fun createHttpClient(context: CarShareApplication, interceptor: CarShareRequestInterceptor?,
                          dataRecordingInterceptor: DataRecordingInterceptor, lanvoTroInterceptor: Interceptor)
    : OkHttpClient {
        // If loading the trust material fails with a security or I/O error, this stays null and
        // the client keeps the platform's default TLS trust.
        var trustManager: CustomTrustManager? = null
        try {
            trustManager = CustomTrustManager(context, "certs/MSI-BFF")
        } catch (ignored: GeneralSecurityException) {
        } catch (ignored: IOException) {
        }
        val builder = OkHttpClient.Builder()
        // The request interceptor is optional; when present it is both an interceptor and the
        // event listener, and it is added first, so it sees each request before the LanvoTro
        // interceptor.
        if (interceptor != null)
            builder.addInterceptor(interceptor).eventListener(interceptor)
        builder.addInterceptor(lanvoTroInterceptor)

        // Connect, read and write each allow 125 seconds.
        builder.connectTimeout(125, TimeUnit.SECONDS)
        builder.readTimeout(125, TimeUnit.SECONDS)
        builder.writeTimeout(125, TimeUnit.SECONDS)
        if (trustManager != null) {
            val sslFactory = trustManager.sslContext.socketFactory
            builder.sslSocketFactory(sslFactory, trustManager)
        }
        val cacheFile = context.cacheDir
        // 10 * 1024 * 1024 is 10,485,760 bytes (10 MiB) of HTTP response cache in the app's cache
        // directory.
        builder.cache(Cache(cacheFile, (10 * 1024 * 1024).toLong()))

        return builder.build()
    }


    /**
     * cacheSize is exposed to Java as a static field; for example, a 256 MiB maximum heap gives
     * 33,554,432.
     */
    companion object {
        // an eighth of the maximum heap size
        @JvmField
        val cacheSize = (Runtime.getRuntime().maxMemory() / 8).toInt()
    }
}
