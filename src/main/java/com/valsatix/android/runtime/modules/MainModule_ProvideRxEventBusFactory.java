/*
 * Supplies the RxEventBus from MainModule.INSTANCE.provideRxEventBus with a null check. Because it
 * takes no inputs, the factory itself is one shared instance.
 */
package com.valsatix.android.runtime.modules;

import com.valsatix.android.app.eventbus.RxEventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class MainModule_ProvideRxEventBusFactory implements Factory<RxEventBus> {
  @Override
  public RxEventBus get() {
    return provideRxEventBus();
  }

  public static MainModule_ProvideRxEventBusFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RxEventBus provideRxEventBus() {
    return Preconditions.checkNotNullFromProvides(MainModule.INSTANCE.provideRxEventBus());
  }

  /**
   * The JVM initializes this holder on first access to INSTANCE, so the factory is created lazily
   * and exactly once. Each get still calls the module method.
   */
  private static final class InstanceHolder {
    private static final MainModule_ProvideRxEventBusFactory INSTANCE = new MainModule_ProvideRxEventBusFactory();
  }
}
