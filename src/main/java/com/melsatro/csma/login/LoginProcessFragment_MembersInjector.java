package com.melsatro.csma.login;

import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Dagger field injector; it only assigns programManager, which getProgramManager requires before
 * use.
 */
@DaggerGenerated
public final class LoginProcessFragment_MembersInjector implements MembersInjector<LoginProcessFragment> {
    @InjectedFieldSignature
    public static void injectProgramManager(LoginProcessFragment programManager, ProgramManager programManagerVar) {
        programManager.programManager = programManagerVar;
    }
}
