/*
 * Supplies an IntlClickTrackingResource to Dagger's object graph by handing the work to
 * IntlResourceModule. Each get() call first pulls an IntlClickTrackingResourceManager from its
 * Provider. It then passes the manager to the module's provide method through the static helper,
 * which rejects a null result. The factory caches nothing, so any reuse of one resource depends on
 * how the graph wraps this factory.
 */
package com.valsatix.android.international.runtime.modules;

import com.valsatix.android.international.repository.resource.IntlClickTrackingResource;
import com.valsatix.android.international.repository.resource.IntlClickTrackingResourceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class IntlResourceModule_ProvideIntlClickTrackingResourceFactory implements Factory<IntlClickTrackingResource> {
  private final IntlResourceModule module;

  private final Provider<IntlClickTrackingResourceManager> managerProvider;

  public IntlResourceModule_ProvideIntlClickTrackingResourceFactory(IntlResourceModule module,
      Provider<IntlClickTrackingResourceManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public IntlClickTrackingResource get() {
    return provideIntlClickTrackingResource(module, managerProvider.get());
  }

  public static IntlResourceModule_ProvideIntlClickTrackingResourceFactory create(
      IntlResourceModule module, Provider<IntlClickTrackingResourceManager> managerProvider) {
    return new IntlResourceModule_ProvideIntlClickTrackingResourceFactory(module, managerProvider);
  }

  public static IntlClickTrackingResource provideIntlClickTrackingResource(
      IntlResourceModule instance, IntlClickTrackingResourceManager manager) {
    // A null from the module method makes checkNotNullFromProvides throw, so a missing resource
    // fails at injection time instead of later when it is used.
    return Preconditions.checkNotNullFromProvides(instance.provideIntlClickTrackingResource(manager));
  }
}
