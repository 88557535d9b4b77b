/*
 * Exposes MainModule's EventBusProxy provision as a Dagger factory that depends only on an
 * android.os.Handler provider. get() resolves the handler and forwards it to the static
 * provideEventBusProxy, which calls the module singleton and rejects null.
 */
package com.valsatix.android.runtime.modules;

import android.os.Handler;

import com.valsatix.android.app.eventbus.EventBusProxy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MainModule_ProvideEventBusProxyFactory implements Factory<EventBusProxy> {
  private final Provider<Handler> handlerProvider;

  public MainModule_ProvideEventBusProxyFactory(Provider<Handler> handlerProvider) {
    this.handlerProvider = handlerProvider;
  }

  // A handler is fetched from the provider on every call, because nothing is kept between calls.
  @Override
  public EventBusProxy get() {
    return provideEventBusProxy(handlerProvider.get());
  }

  public static MainModule_ProvideEventBusProxyFactory create(
      Provider<Handler> handlerProvider) {
    return new MainModule_ProvideEventBusProxyFactory(handlerProvider);
  }

  // checkNotNullFromProvides throws a NullPointerException if the module returns null.
  public static EventBusProxy provideEventBusProxy(Handler handler) {
    return Preconditions.checkNotNullFromProvides(MainModule.INSTANCE.provideEventBusProxy(handler));
  }
}
