/*
 * Fills the three injected fields of a SplashScreenActivity. The two background observers belong
 * to BaseActivity and are set through BaseActivity's own injector helpers, while the presenter
 * factory is a field of the activity itself. Each provider is stored at construction and asked for
 * a value only inside injectMembers, on every call, so whether activities share instances depends
 * on how those providers are bound.
 */
package com.valsatix.android.features.startup.activity;

import com.valsatix.android.app.BaseActivity_MembersInjector;
import com.valsatix.android.app.attribution.AttributionActivityBackgroundObserver;
import com.valsatix.android.features.checkin.lifecycle.TriggersLifecycleActivityBackgroundObserver;
import com.valsatix.android.features.startup.presenter.SplashScreenPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  private final Provider<AttributionActivityBackgroundObserver> attributionBackgroundObserverProvider;

  private final Provider<TriggersLifecycleActivityBackgroundObserver> triggersBackgroundObserverProvider;

  private final Provider<SplashScreenPresenterFactory> factoryProvider;

  public SplashScreenActivity_MembersInjector(
      Provider<AttributionActivityBackgroundObserver> attributionBackgroundObserverProvider,
      Provider<TriggersLifecycleActivityBackgroundObserver> triggersBackgroundObserverProvider,
      Provider<SplashScreenPresenterFactory> factoryProvider) {
    this.attributionBackgroundObserverProvider = attributionBackgroundObserverProvider;
    this.triggersBackgroundObserverProvider = triggersBackgroundObserverProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Static twin of the constructor, returning the injector typed as MembersInjector.
   */
  public static MembersInjector<SplashScreenActivity> create(
      Provider<AttributionActivityBackgroundObserver> attributionBackgroundObserverProvider,
      Provider<TriggersLifecycleActivityBackgroundObserver> triggersBackgroundObserverProvider,
      Provider<SplashScreenPresenterFactory> factoryProvider) {
    return new SplashScreenActivity_MembersInjector(attributionBackgroundObserverProvider, triggersBackgroundObserverProvider, factoryProvider);
  }

  /**
   * Base-class fields are set before the activity's own field, and each get() happens here rather
   * than at construction.
   */
  @Override
  public void injectMembers(SplashScreenActivity instance) {
    BaseActivity_MembersInjector.injectAttributionBackgroundObserver(instance, attributionBackgroundObserverProvider.get());
    BaseActivity_MembersInjector.injectTriggersBackgroundObserver(instance, triggersBackgroundObserverProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * The annotation names the exact field written below; that field must stay non-private and
   * reachable from this package for the direct assignment to compile.
   */
  @InjectedFieldSignature("com.valsatix.android.features.startup.activity.SplashScreenActivity.factory")
  public static void injectFactory(SplashScreenActivity instance,
      SplashScreenPresenterFactory factory) {
    instance.factory = factory;
  }
}
