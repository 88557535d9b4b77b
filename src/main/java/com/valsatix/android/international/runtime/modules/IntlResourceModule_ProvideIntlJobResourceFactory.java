/*
 * Gives Dagger an IntlJobResource that IntlResourceModule builds from an IntlJobResourceManager.
 * get() resolves the manager provider at call time and passes both objects to the static
 * provideIntlJobResource, which other wiring can also call directly with arguments it has already
 * resolved.
 */
package com.valsatix.android.international.runtime.modules;

import com.valsatix.android.international.repository.resource.IntlJobResource;
import com.valsatix.android.international.repository.resource.IntlJobResourceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class IntlResourceModule_ProvideIntlJobResourceFactory implements Factory<IntlJobResource> {
  private final IntlResourceModule module;

  /**
   * The manager is resolved only inside get(), so it is not requested until a job resource is.
   */
  private final Provider<IntlJobResourceManager> managerProvider;

  public IntlResourceModule_ProvideIntlJobResourceFactory(IntlResourceModule module,
      Provider<IntlJobResourceManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public IntlJobResource get() {
    return provideIntlJobResource(module, managerProvider.get());
  }

  public static IntlResourceModule_ProvideIntlJobResourceFactory create(IntlResourceModule module,
      Provider<IntlJobResourceManager> managerProvider) {
    return new IntlResourceModule_ProvideIntlJobResourceFactory(module, managerProvider);
  }

  public static IntlJobResource provideIntlJobResource(IntlResourceModule instance,
      IntlJobResourceManager manager) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideIntlJobResource(manager));
  }
}
