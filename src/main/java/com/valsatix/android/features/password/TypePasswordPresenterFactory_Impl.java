/*
 * Implements TypePasswordPresenterFactory by passing the UI and Navigator straight to
 * TypePasswordPresenterImpl_Factory, which resolves the remaining dependencies.
 */
package com.valsatix.android.features.password;

import com.valsatix.android.features.common.Navigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class TypePasswordPresenterFactory_Impl implements TypePasswordPresenterFactory {
  private final TypePasswordPresenterImpl_Factory delegateFactory;

  TypePasswordPresenterFactory_Impl(TypePasswordPresenterImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TypePasswordPresenterImpl create(TypePasswordUi taskView, Navigator navigator) {
    return delegateFactory.get(taskView, navigator);
  }

  public static Provider<TypePasswordPresenterFactory> create(
      TypePasswordPresenterImpl_Factory delegateFactory) {
    // The returned Provider always yields this single wrapper, yet each create call on the wrapper
    // produces a new presenter.
    return InstanceFactory.create(new TypePasswordPresenterFactory_Impl(delegateFactory));
  }
}
