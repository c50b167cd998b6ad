/*
 * Sets the jailed dialog's program manager and URL store fields from Dagger providers.
 */
package com.melsatro.csma.profile.jailed_user.jailed_dialog;

import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.utils.urlstoreutil.UrlStoreUtil;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class GenericJailedDialog_MembersInjector implements MembersInjector<GenericJailedDialog> {
    private final Provider<ProgramManager> programManagerProvider;
    private final Provider<UrlStoreUtil> urlStoreUtilProvider;

    /**
     * Only keeps the providers; values are fetched later, in injectMembers.
     */
    public GenericJailedDialog_MembersInjector(Provider<ProgramManager> programManagerProvider, Provider<UrlStoreUtil> urlStoreUtilProvider) {
        this.programManagerProvider = programManagerProvider;
        this.urlStoreUtilProvider = urlStoreUtilProvider;
    }

    /**
     * Calls each provider on every injection, the program manager first and then the URL store,
     * and assigns the results straight to the dialog's public fields.
     */
    @Override
    public void injectMembers(GenericJailedDialog instance) {
        injectProgramManager(instance, programManagerProvider.get());
        injectUrlStoreUtil(instance, urlStoreUtilProvider.get());
    }

    /**
     * Static setters let each field be assigned on its own with a value that is already built.
     */
    @InjectedFieldSignature
    public static void injectProgramManager(GenericJailedDialog genericJailedDialog, ProgramManager programManager) {
        genericJailedDialog.programManager = programManager;
    }

    @InjectedFieldSignature
    public static void injectUrlStoreUtil(GenericJailedDialog genericJailedDialog, UrlStoreUtil urlStoreUtil) {
        genericJailedDialog.urlStoreUtil = urlStoreUtil;
    }
}
