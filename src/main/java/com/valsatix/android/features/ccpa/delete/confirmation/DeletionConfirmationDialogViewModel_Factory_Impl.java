/*
 * Implements DeletionConfirmationDialogViewModel.Factory on top of
 * DeletionConfirmationDialogViewModel_Factory, so a caller supplies only the
 * DeletionConfirmationState and the delegate's get adds the injected UserManager and
 * AccountRepository.
 */
package com.valsatix.android.features.ccpa.delete.confirmation;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class DeletionConfirmationDialogViewModel_Factory_Impl implements DeletionConfirmationDialogViewModel.Factory {
  private final DeletionConfirmationDialogViewModel_Factory delegateFactory;

  DeletionConfirmationDialogViewModel_Factory_Impl(
      DeletionConfirmationDialogViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DeletionConfirmationDialogViewModel create(DeletionConfirmationState state) {
    return delegateFactory.get(state);
  }

  /**
   * Creates exactly one adapter around the given delegate and returns a Provider that yields that
   * same adapter on every get, so all users of the interface share it.
   */
  public static Provider<DeletionConfirmationDialogViewModel.Factory> create(
      DeletionConfirmationDialogViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new DeletionConfirmationDialogViewModel_Factory_Impl(delegateFactory));
  }
}
