/*
 * Fills BaseActivity's two observer fields from providers. create wraps the providers.
 * injectMembers fetches one instance from each provider and writes it into the matching field
 * through the static per-field methods, which need no injector instance.
 */
package com.valsatix.android.app;

import com.valsatix.android.app.attribution.AttributionActivityBackgroundObserver;
import com.valsatix.android.features.checkin.lifecycle.TriggersLifecycleActivityBackgroundObserver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Kept as a provider, so the instance is requested at each injectMembers call, not when the
   * injector is built.
   */
  private final Provider<AttributionActivityBackgroundObserver> attributionBackgroundObserverProvider;

  private final Provider<TriggersLifecycleActivityBackgroundObserver> triggersBackgroundObserverProvider;

  public BaseActivity_MembersInjector(
      Provider<AttributionActivityBackgroundObserver> attributionBackgroundObserverProvider,
      Provider<TriggersLifecycleActivityBackgroundObserver> triggersBackgroundObserverProvider) {
    this.attributionBackgroundObserverProvider = attributionBackgroundObserverProvider;
    this.triggersBackgroundObserverProvider = triggersBackgroundObserverProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<AttributionActivityBackgroundObserver> attributionBackgroundObserverProvider,
      Provider<TriggersLifecycleActivityBackgroundObserver> triggersBackgroundObserverProvider) {
    return new BaseActivity_MembersInjector(attributionBackgroundObserverProvider, triggersBackgroundObserverProvider);
  }

  /**
   * Sets the attribution observer first, then the triggers observer; each get call happens here,
   * at injection time.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    injectAttributionBackgroundObserver(instance, attributionBackgroundObserverProvider.get());
    injectTriggersBackgroundObserver(instance, triggersBackgroundObserverProvider.get());
  }

  /**
   * Assigns the field directly. This compiles because a Kotlin lateinit property exposes its
   * backing field with the property's visibility.
   */
  @InjectedFieldSignature("com.valsatix.android.app.BaseActivity.attributionBackgroundObserver")
  public static void injectAttributionBackgroundObserver(BaseActivity instance,
      AttributionActivityBackgroundObserver attributionBackgroundObserver) {
    instance.attributionBackgroundObserver = attributionBackgroundObserver;
  }

  @InjectedFieldSignature("com.valsatix.android.app.BaseActivity.triggersBackgroundObserver")
  public static void injectTriggersBackgroundObserver(BaseActivity instance,
      TriggersLifecycleActivityBackgroundObserver triggersBackgroundObserver) {
    instance.triggersBackgroundObserver = triggersBackgroundObserver;
  }
}
