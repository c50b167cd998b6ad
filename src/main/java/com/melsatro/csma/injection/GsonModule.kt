/*
 * Binds the Gson used across the app and a Retrofit converter factory built on top of it. Gson
 * maps property names to lowercase underscore keys, leaves HTML characters unescaped, and converts
 * Uri and TimeZone through custom adapters. Neither binding is scoped, so each injection point
 * gets a freshly built Gson.
 */
package com.melsatro.csma.injection

import android.net.Uri

import com.melsatro.csma.services.shared.TimeZoneTypeAdapter
import com.melsatro.csma.services.shared.UriTypeAdapter
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import java.util.TimeZone

import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

@Module
class GsonModule {

    /*===================================================================================
    Gson Management
  ===================================================================================*/

    @Provides
    fun provideGson(): Gson {
        val builder = GsonBuilder()
        // For example, a property named pickupTime is read from and written to the JSON key
        // pickup_time.
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        builder.disableHtmlEscaping()
        builder.registerTypeAdapter(Uri::class.java, UriTypeAdapter())
        builder.registerTypeAdapter(TimeZone::class.java, TimeZoneTypeAdapter())
        return builder.create()
    }

    @Provides
    fun provideGsonConverterFactory(gson: Gson): Converter.Factory {
        // The factory receives the Gson from provideGson above, so Retrofit bodies follow the same
        // naming policy and adapters.
        return GsonConverterFactory.create(gson)
    }
}
