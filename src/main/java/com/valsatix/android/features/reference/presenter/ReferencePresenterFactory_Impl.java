/*
 * Dagger-generated assisted factory that turns a ReferencesUi and a CoroutineScope into a
 * ReferencePresenterImpl. It hands both to ReferencePresenterImpl_Factory, which adds the
 * repository and tracker.
 */
package com.valsatix.android.features.reference.presenter;

import com.valsatix.android.features.reference.ui.ReferencesUi;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
public final class ReferencePresenterFactory_Impl implements ReferencePresenterFactory {
  private final ReferencePresenterImpl_Factory delegateFactory;

  ReferencePresenterFactory_Impl(ReferencePresenterImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ReferencePresenterImpl create(ReferencesUi ui, CoroutineScope scope) {
    return delegateFactory.get(ui, scope);
  }

  /**
   * Wraps one factory instance in a Provider, so every get() on it returns that same factory
   * object.
   */
  public static Provider<ReferencePresenterFactory> create(
      ReferencePresenterImpl_Factory delegateFactory) {
    return InstanceFactory.create(new ReferencePresenterFactory_Impl(delegateFactory));
  }
}
