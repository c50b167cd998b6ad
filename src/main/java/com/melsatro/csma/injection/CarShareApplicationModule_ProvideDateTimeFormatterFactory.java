/*
 * Dagger factory that builds a DateTimeFormatter through
 * CarShareApplicationModule.provideDateTimeFormatter. get pulls a CarShareApplication and a
 * StandardCalendarProvider from its two providers and passes them, with the module, to the static
 * proxy method. That method makes the module call and checks the result. Nothing is cached here,
 * so each get call invokes the module method again.
 */
package com.melsatro.csma.injection;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.aaa_needs_organized.model.time.StandardCalendarProvider;
import com.melsatro.csma.utils.DateTimeFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class CarShareApplicationModule_ProvideDateTimeFormatterFactory implements Factory<DateTimeFormatter> {
    public final Provider<CarShareApplication> applicationProvider;
    public final Provider<StandardCalendarProvider> calendarProviderProvider;
    public final CarShareApplicationModule module;

    public CarShareApplicationModule_ProvideDateTimeFormatterFactory(CarShareApplicationModule carShareApplicationModule, Provider<CarShareApplication> applicationProvider, Provider<StandardCalendarProvider> calendarProviderProvider) {
        this.module = carShareApplicationModule;
        this.applicationProvider = applicationProvider;
        this.calendarProviderProvider = calendarProviderProvider;
    }

    public static CarShareApplicationModule_ProvideDateTimeFormatterFactory create(CarShareApplicationModule carShareApplicationModule, Provider<CarShareApplication> applicationProvider, Provider<StandardCalendarProvider> calendarProviderProvider) {
        return new CarShareApplicationModule_ProvideDateTimeFormatterFactory(carShareApplicationModule, applicationProvider, calendarProviderProvider);
    }

    public static DateTimeFormatter proxyProvideDateTimeFormatter(CarShareApplicationModule carShareApplicationModule, CarShareApplication carShareApplication, StandardCalendarProvider standardCalendarProvider) {
        DateTimeFormatter formatter = carShareApplicationModule.provideDateTimeFormatter(carShareApplication, standardCalendarProvider);
        // Throws NullPointerException if the module method returned null, so callers of get never
        // see a null formatter.
        Preconditions.checkNotNullFromProvides(formatter);
        return formatter;
    }

    @Override
    public DateTimeFormatter get() {
        // The application provider is read before the calendar provider, matching the parameter
        // order of the module method.
        return proxyProvideDateTimeFormatter(this.module, this.applicationProvider.get(), this.calendarProviderProvider.get());
    }
}
