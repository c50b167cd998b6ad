/*
 * Supplies AccountTypeChangeEventBus objects, which take no constructor arguments. create hands
 * out one shared factory, and get makes a new bus on each call.
 */
package com.melsatro.csma.aaa_needs_organized.model.mediator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountTypeChangeEventBus_Factory implements Factory<AccountTypeChangeEventBus> {
  @Override
  public AccountTypeChangeEventBus get() {
    return newInstance();
  }

  public static AccountTypeChangeEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountTypeChangeEventBus newInstance() {
    return new AccountTypeChangeEventBus();
  }

  /**
   * Holder class whose static field is set when the class is first initialized. That gives create
   * a single factory without explicit locking.
   */
  public abstract static class InstanceHolder {
    public static final AccountTypeChangeEventBus_Factory INSTANCE = new AccountTypeChangeEventBus_Factory();
  }
}
