/*
 * Builds ResumeProfileRepositoryImpl objects for Dagger from three providers: a
 * CoroutineDispatcher, a ResumeResource and an RxEventBus. Wiring code calls create once with the
 * providers, then calls get whenever a repository is needed. get resolves each provider and
 * forwards the values to newInstance, which calls the constructor.
 */
package com.valsatix.android.repository;

import com.valsatix.android.app.eventbus.RxEventBus;
import com.valsatix.android.repository.manager.ResumeResource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
public final class ResumeProfileRepositoryImpl_Factory implements Factory<ResumeProfileRepositoryImpl> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<ResumeResource> resumeResourceProvider;

  private final Provider<RxEventBus> rxEventBusProvider;

  public ResumeProfileRepositoryImpl_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ResumeResource> resumeResourceProvider, Provider<RxEventBus> rxEventBusProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.resumeResourceProvider = resumeResourceProvider;
    this.rxEventBusProvider = rxEventBusProvider;
  }

  @Override
  public ResumeProfileRepositoryImpl get() {
    // A new repository is built on every call. Whether its dependencies are shared depends on how
    // each provider is scoped, not on this factory.
    return newInstance(dispatcherProvider.get(), resumeResourceProvider.get(), rxEventBusProvider.get());
  }

  public static ResumeProfileRepositoryImpl_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ResumeResource> resumeResourceProvider, Provider<RxEventBus> rxEventBusProvider) {
    return new ResumeProfileRepositoryImpl_Factory(dispatcherProvider, resumeResourceProvider, rxEventBusProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build a repository without providers.
   * The argument order matches the constructor: dispatcher, resource, event bus.
   */
  public static ResumeProfileRepositoryImpl newInstance(CoroutineDispatcher dispatcher,
      ResumeResource resumeResource, RxEventBus rxEventBus) {
    return new ResumeProfileRepositoryImpl(dispatcher, resumeResource, rxEventBus);
  }
}
