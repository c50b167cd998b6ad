/*
 * Turns a Gson instance into a Retrofit Converter.Factory. get() pulls Gson from its provider and
 * passes it to the module's provideGsonConverterFactory. The Retrofit factory in this package
 * takes a Converter.Factory provider, which is the type this factory supplies.
 */
package com.melsatro.csma.injection;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Converter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GsonModule_ProvideGsonConverterFactoryFactory implements Factory<Converter.Factory> {
  public final GsonModule module;

  public final Provider<Gson> gsonProvider;

  public GsonModule_ProvideGsonConverterFactoryFactory(GsonModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Converter.Factory get() {
    // The Gson provider is asked on every call, so this class does not pin a single Gson instance.
    // Any sharing of Gson is up to that provider.
    return proxyProvideGsonConverterFactory(module, gsonProvider.get());
  }

  public static GsonModule_ProvideGsonConverterFactoryFactory create(
      GsonModule module, Provider<Gson> gsonProvider) {
    return new GsonModule_ProvideGsonConverterFactoryFactory(module, gsonProvider);
  }

  /**
   * Preconditions.checkNotNullFromProvides rejects a null converter factory from the module.
   */
  public static Converter.Factory proxyProvideGsonConverterFactory(GsonModule instance, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideGsonConverterFactory(gson));
  }
}
