/*
 * Adapts ReferenceViewModel_Factory to the ReferenceViewModelFactory interface. create(Intent,
 * Navigator) forwards both arguments to the delegate, which adds the repository and tracker from
 * its providers and builds a new ReferenceViewModel.
 */
package com.valsatix.android.features.profile.feature.reference;

import android.content.Intent;

import com.valsatix.android.features.common.Navigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReferenceViewModelFactory_Impl implements ReferenceViewModelFactory {
  private final ReferenceViewModel_Factory delegateFactory;

  ReferenceViewModelFactory_Impl(ReferenceViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ReferenceViewModel create(Intent intent, Navigator navigator) {
    return delegateFactory.get(intent, navigator);
  }

  public static Provider<ReferenceViewModelFactory> create(
      ReferenceViewModel_Factory delegateFactory) {
    // Wraps one shared adapter in a provider, so every get returns that same object.
    return InstanceFactory.create(new ReferenceViewModelFactory_Impl(delegateFactory));
  }
}
