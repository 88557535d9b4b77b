/*
 * Implements AssociationViewModelFactory by forwarding each create call to
 * AssociationViewModel_Factory, handing over the caller's Intent and Navigator. The static create
 * wraps one instance in a provider, so it can be injected wherever the factory interface is
 * requested.
 */
package com.valsatix.android.features.profile.feature.association;

import android.content.Intent;

import com.valsatix.android.features.common.Navigator;
import com.valsatix.android.features.profile.feature.association.older.AssociationViewModel;
import com.valsatix.android.features.profile.feature.association.older.AssociationViewModel_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AssociationViewModelFactory_Impl implements AssociationViewModelFactory {
  private final AssociationViewModel_Factory delegateFactory;

  AssociationViewModelFactory_Impl(AssociationViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AssociationViewModel create(Intent intent, Navigator navigator) {
    return delegateFactory.get(intent, navigator);
  }

  public static Provider<AssociationViewModelFactory> create(
      AssociationViewModel_Factory delegateFactory) {
    // InstanceFactory returns this same wrapper object on every get(), so all injection sites
    // share one factory.
    return InstanceFactory.create(new AssociationViewModelFactory_Impl(delegateFactory));
  }
}
