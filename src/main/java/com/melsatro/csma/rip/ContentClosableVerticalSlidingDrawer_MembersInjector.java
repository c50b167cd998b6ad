/*
 * Dagger members injector that fills the carShareApm field of an already constructed
 * ContentClosableVerticalSlidingDrawer. injectMembers fetches a fresh value from the provider on
 * each call and delegates to the static injectCarShareApm, which can also set the field directly
 * from a given instance.
 */
package com.melsatro.csma.rip;

import com.melsatro.csma.analytics.CarShareApm;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class ContentClosableVerticalSlidingDrawer_MembersInjector
    implements MembersInjector<ContentClosableVerticalSlidingDrawer> {
  private final Provider<CarShareApm> carShareApmProvider;

  public ContentClosableVerticalSlidingDrawer_MembersInjector(Provider<CarShareApm> carShareApmProvider) {
    this.carShareApmProvider = carShareApmProvider;
  }

  public static MembersInjector<ContentClosableVerticalSlidingDrawer> create(
      Provider<CarShareApm> carShareApmProvider) {
    return new ContentClosableVerticalSlidingDrawer_MembersInjector(carShareApmProvider);
  }

  @Override
  public void injectMembers(ContentClosableVerticalSlidingDrawer instance) {
    injectCarShareApm(instance, carShareApmProvider.get());
  }

  /**
   * Writes the field directly, so the drawer's carShareApm field must stay visible to this
   * package.
   */
  @InjectedFieldSignature("com.melsatro.csma.rip.ContentClosableVerticalSlidingDrawer.carShareApm")
  public static void injectCarShareApm(
      ContentClosableVerticalSlidingDrawer instance, CarShareApm carShareApm) {
    instance.carShareApm = carShareApm;
  }
}
