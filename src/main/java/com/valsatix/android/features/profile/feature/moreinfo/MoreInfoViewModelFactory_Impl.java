/*
 * Implements MoreInfoViewModelFactory by forwarding each create call, with the caller's context
 * and navigator, to MoreInfoViewModel_Factory's get.
 */
package com.valsatix.android.features.profile.feature.moreinfo;

import android.content.Context;

import com.valsatix.android.features.common.Navigator;
import com.valsatix.android.features.profile.feature.moreinfo.older.MoreInfoViewModel;
import com.valsatix.android.features.profile.feature.moreinfo.older.MoreInfoViewModel_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class MoreInfoViewModelFactory_Impl implements MoreInfoViewModelFactory {
  private final MoreInfoViewModel_Factory delegateFactory;

  MoreInfoViewModelFactory_Impl(MoreInfoViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MoreInfoViewModel create(Context context, Navigator navigator) {
    return delegateFactory.get(context, navigator);
  }

  /**
   * Wraps a single implementation instance in an InstanceFactory, so every get on the returned
   * provider yields that same object.
   */
  public static Provider<MoreInfoViewModelFactory> create(
      MoreInfoViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MoreInfoViewModelFactory_Impl(delegateFactory));
  }
}
