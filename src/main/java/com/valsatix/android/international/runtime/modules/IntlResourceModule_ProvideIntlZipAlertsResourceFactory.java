/*
 * Produces IntlZipAlertsResource for dependency injection by passing an
 * IntlZipAlertsResourceManager to IntlResourceModule's matching provide method. The module
 * instance is fixed at construction, while the manager is fetched lazily on each get(), and the
 * static helper checks that the module did not return null.
 */
package com.valsatix.android.international.runtime.modules;

import com.valsatix.android.international.repository.resource.IntlZipAlertsResource;
import com.valsatix.android.international.repository.resource.IntlZipAlertsResourceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class IntlResourceModule_ProvideIntlZipAlertsResourceFactory implements Factory<IntlZipAlertsResource> {
  private final IntlResourceModule module;

  /**
   * Held as a Provider rather than an instance, so the manager dependency is resolved per request
   * and not when the factory is built.
   */
  private final Provider<IntlZipAlertsResourceManager> managerProvider;

  public IntlResourceModule_ProvideIntlZipAlertsResourceFactory(IntlResourceModule module,
      Provider<IntlZipAlertsResourceManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public IntlZipAlertsResource get() {
    return provideIntlZipAlertsResource(module, managerProvider.get());
  }

  public static IntlResourceModule_ProvideIntlZipAlertsResourceFactory create(
      IntlResourceModule module, Provider<IntlZipAlertsResourceManager> managerProvider) {
    return new IntlResourceModule_ProvideIntlZipAlertsResourceFactory(module, managerProvider);
  }

  public static IntlZipAlertsResource provideIntlZipAlertsResource(IntlResourceModule instance,
      IntlZipAlertsResourceManager manager) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntlZipAlertsResource(manager));
  }
}
