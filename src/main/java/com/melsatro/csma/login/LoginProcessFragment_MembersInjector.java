/*
 * Copies a ProgramManager from its provider into LoginProcessFragment's public programManager
 * field, which getProgramManager then reads.
 */
package com.melsatro.csma.login;

import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

@DaggerGenerated
public final class LoginProcessFragment_MembersInjector implements MembersInjector<LoginProcessFragment> {
    private final Provider<ProgramManager> programManagerProvider;

    public LoginProcessFragment_MembersInjector(Provider<ProgramManager> programManagerProvider) {
        this.programManagerProvider = programManagerProvider;
    }

    @Override
    public void injectMembers(LoginProcessFragment instance) {
        // Asks the provider on every call, so injecting the same fragment again replaces the
        // earlier manager.
        injectProgramManager(instance, programManagerProvider.get());
    }

    @InjectedFieldSignature
    public static void injectProgramManager(LoginProcessFragment programManager, ProgramManager programManagerVar) {
        programManager.programManager = programManagerVar;
    }
}
