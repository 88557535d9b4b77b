/*
 * Implements AddReferencePresenterFactory by handing both runtime arguments to
 * AddReferencePresenterImpl_Factory. That factory adds the injected dependencies and builds the
 * presenter.
 */
package com.valsatix.android.features.reference.presenter;

import com.valsatix.android.features.reference.ui.AddReferenceUi;
import com.valsatix.android.utils.permission.PermissionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class AddReferencePresenterFactory_Impl implements AddReferencePresenterFactory {
  private final AddReferencePresenterImpl_Factory delegateFactory;

  AddReferencePresenterFactory_Impl(AddReferencePresenterImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AddReferencePresenterImpl create(AddReferenceUi ui, PermissionManager permissionManager) {
    // Produces a new presenter on each call; nothing is cached here.
    return delegateFactory.get(ui, permissionManager);
  }

  /**
   * InstanceFactory wraps this one instance in a Provider, so each get on the returned provider
   * yields that same factory object.
   */
  public static Provider<AddReferencePresenterFactory> create(
      AddReferencePresenterImpl_Factory delegateFactory) {
    return InstanceFactory.create(new AddReferencePresenterFactory_Impl(delegateFactory));
  }
}
