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

/**
 * Dagger field injector for the program picker. Each static method assigns one field on the target
 * passed first, whatever that parameter is called.
 */
@DaggerGenerated
public final class SelectProgramFragment_MembersInjector implements MembersInjector<SelectProgramFragment> {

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
