/*
 * Implements AddReferencePresenterTestFactory by forwarding both runtime arguments to
 * AddReferencePresenterTestImpl_Factory, which adds the injected dependencies before construction.
 */
package com.valsatix.android.features.reference.presenter;

import com.valsatix.android.features.reference.ui.AddReferenceUi;
import com.valsatix.android.utils.permission.PermissionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class AddReferencePresenterTestFactory_Impl implements AddReferencePresenterTestFactory {
  private final AddReferencePresenterTestImpl_Factory delegateFactory;

  AddReferencePresenterTestFactory_Impl(AddReferencePresenterTestImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AddReferencePresenterTestImpl create(AddReferenceUi ui,
      PermissionManager permissionManager) {
    // Each call yields a new AddReferencePresenterTestImpl; nothing is cached here.
    return delegateFactory.get(ui, permissionManager);
  }

  /**
   * InstanceFactory wraps one instance, so the returned Provider hands out this same factory on
   * every get.
   */
  public static Provider<AddReferencePresenterTestFactory> create(
      AddReferencePresenterTestImpl_Factory delegateFactory) {
    return InstanceFactory.create(new AddReferencePresenterTestFactory_Impl(delegateFactory));
  }
}
