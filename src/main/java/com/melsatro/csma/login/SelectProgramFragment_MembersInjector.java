/*
 * Fills eight public fields of a SelectProgramFragment from providers given to the constructor.
 * injectMembers asks each provider for one value and hands it to a static setter, which writes the
 * field directly with no setter method or check. Each static setter can also be called alone to
 * set a single field, for example with a test double.
 */
package com.melsatro.csma.login;

import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.navigation.NavigationMediator;
import com.melsatro.csma.services.carshare.CarShareApi;
import com.melsatro.csma.utils.location_provider.LocationProviderFactory;
import com.melsatro.csma.utils.urlstoreutil.UrlStoreUtil;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

@DaggerGenerated
public final class SelectProgramFragment_MembersInjector implements MembersInjector<SelectProgramFragment> {
    private final Provider<AccountManager> accountManagerProvider;
    private final Provider<EHAnalytics> ehAnalyticsProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<LocationProviderFactory> locationProviderFactoryProvider;
    private final Provider<NavigationMediator> navigationMediatorProvider;
    private final Provider<ProgramManager> programManagerProvider;
    private final Provider<CarShareApi> carShareApiProvider;
    private final Provider<UrlStoreUtil> urlStoreUtilProvider;

    /**
     * Only stores the providers; no value is requested until injectMembers runs, so building the
     * injector does no work on any dependency.
     */
    public SelectProgramFragment_MembersInjector(Provider<AccountManager> accountManagerProvider, Provider<EHAnalytics> ehAnalyticsProvider, Provider<Gson> gsonProvider, Provider<LocationProviderFactory> locationProviderFactoryProvider, Provider<NavigationMediator> navigationMediatorProvider, Provider<ProgramManager> programManagerProvider, Provider<CarShareApi> carShareApiProvider, Provider<UrlStoreUtil> urlStoreUtilProvider) {
        this.accountManagerProvider = accountManagerProvider;
        this.ehAnalyticsProvider = ehAnalyticsProvider;
        this.gsonProvider = gsonProvider;
        this.locationProviderFactoryProvider = locationProviderFactoryProvider;
        this.navigationMediatorProvider = navigationMediatorProvider;
        this.programManagerProvider = programManagerProvider;
        this.carShareApiProvider = carShareApiProvider;
        this.urlStoreUtilProvider = urlStoreUtilProvider;
    }

    @Override
    public void injectMembers(SelectProgramFragment instance) {
        // Fields are set in this fixed order, with one get() per provider per call. If a provider
        // throws, the fields after it keep their earlier values.
        injectAccountManager(instance, accountManagerProvider.get());
        injectAnalytics(instance, ehAnalyticsProvider.get());
        injectGson(instance, gsonProvider.get());
        injectLocationProviderFactory(instance, locationProviderFactoryProvider.get());
        injectNavigationMediator(instance, navigationMediatorProvider.get());
        injectProgramManager(instance, programManagerProvider.get());
        injectCarShareApi(instance, carShareApiProvider.get());
        injectUrlStoreUtil(instance, urlStoreUtilProvider.get());
    }

    @InjectedFieldSignature
    public static void injectAccountManager(SelectProgramFragment accountManager, AccountManager accountManagerVar) {
        accountManager.accountManager = accountManagerVar;
    }

    @InjectedFieldSignature
    public static void injectAnalytics(SelectProgramFragment ehAnalytics, EHAnalytics eHAnalytics) {
        ehAnalytics.ehAnalytics = eHAnalytics;
    }

    @InjectedFieldSignature
    public static void injectGson(SelectProgramFragment gson, Gson gson2) {
        gson.gson = gson2;
    }

    @InjectedFieldSignature
    public static void injectLocationProviderFactory(SelectProgramFragment locationProviderFactory, LocationProviderFactory locationProviderFactory2) {
        locationProviderFactory.locationProviderFactory = locationProviderFactory2;
    }

    @InjectedFieldSignature
    public static void injectNavigationMediator(SelectProgramFragment navigationMediator, NavigationMediator navigationMediator2) {
        navigationMediator.navigationMediator = navigationMediator2;
    }

    @InjectedFieldSignature
    public static void injectProgramManager(SelectProgramFragment programManager, ProgramManager programManagerVar) {
        programManager.programManager = programManagerVar;
    }

    @InjectedFieldSignature
    public static void injectCarShareApi(SelectProgramFragment service, CarShareApi carShareApi) {
        service.service = carShareApi;
    }

    @InjectedFieldSignature
    public static void injectUrlStoreUtil(SelectProgramFragment urlStoreUtil, com.melsatro.csma.utils.urlstoreutil.UrlStoreUtil urlStoreUtil2) {
        urlStoreUtil.urlStoreUtil = urlStoreUtil2;
    }
}
