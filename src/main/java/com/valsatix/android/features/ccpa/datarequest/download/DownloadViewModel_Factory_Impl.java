/*
 * Adapts a DownloadViewModel_Factory to the DownloadViewModel.Factory interface, so a caller
 * passes only a DownloadState and the delegate supplies the rest of what the view model needs.
 */
package com.valsatix.android.features.ccpa.datarequest.download;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class DownloadViewModel_Factory_Impl implements DownloadViewModel.Factory {
  private final DownloadViewModel_Factory delegateFactory;

  DownloadViewModel_Factory_Impl(DownloadViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DownloadViewModel create(DownloadState state) {
    return delegateFactory.get(state);
  }

  /**
   * Wraps one new adapter in a Provider that hands back that same adapter on every get, so every
   * caller shares one factory.
   */
  public static Provider<DownloadViewModel.Factory> create(DownloadViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new DownloadViewModel_Factory_Impl(delegateFactory));
  }
}
