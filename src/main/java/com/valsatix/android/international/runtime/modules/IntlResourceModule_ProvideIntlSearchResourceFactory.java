/*
 * Wires IntlSearchResource into the Dagger graph. create() builds the factory from the module and
 * a manager provider, and each get() resolves an IntlSearchResourceManager and asks
 * IntlResourceModule to turn it into the resource. The static provideIntlSearchResource does the
 * same step for callers that already hold both objects.
 */
package com.valsatix.android.international.runtime.modules;

import com.valsatix.android.international.repository.resource.IntlSearchResource;
import com.valsatix.android.international.repository.resource.IntlSearchResourceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class IntlResourceModule_ProvideIntlSearchResourceFactory implements Factory<IntlSearchResource> {
  private final IntlResourceModule module;

  private final Provider<IntlSearchResourceManager> managerProvider;

  public IntlResourceModule_ProvideIntlSearchResourceFactory(IntlResourceModule module,
      Provider<IntlSearchResourceManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public IntlSearchResource get() {
    // Calls managerProvider.get() on every invocation, so whether the same manager comes back each
    // time is decided by the binding behind the provider.
    return provideIntlSearchResource(module, managerProvider.get());
  }

  public static IntlResourceModule_ProvideIntlSearchResourceFactory create(
      IntlResourceModule module, Provider<IntlSearchResourceManager> managerProvider) {
    return new IntlResourceModule_ProvideIntlSearchResourceFactory(module, managerProvider);
  }

  public static IntlSearchResource provideIntlSearchResource(IntlResourceModule instance,
      IntlSearchResourceManager manager) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntlSearchResource(manager));
  }
}
