package com.melsatro.csma.rip;

import com.melsatro.csma.analytics.CarShareApm;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

/**
 * Injects the carShareApm field after the drawer has been constructed.
 */
public final class ContentClosableVerticalSlidingDrawer_MembersInjector
    implements MembersInjector<ContentClosableVerticalSlidingDrawer> {
  @InjectedFieldSignature("com.melsatro.csma.rip.ContentClosableVerticalSlidingDrawer.carShareApm")
  public static void injectCarShareApm(
      ContentClosableVerticalSlidingDrawer instance, CarShareApm carShareApm) {
    instance.carShareApm = carShareApm;
  }
}
