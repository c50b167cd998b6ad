/*
 * Defines the @Singleton Dagger component that builds its graph from three modules and exposes
 * AppComponentShared's methods.
 */
package com.melsatro.csma.injection

import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [CarShareApplicationModule::class, GsonModule::class, ServiceModule::class])
public interface AppComponent : AppComponentShared
