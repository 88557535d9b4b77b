/*
 * Supplies the Android CookieManager by calling NetworkModule.providCookieManager, which takes no
 * dependencies. The factory holds no state, so create hands out one shared instance kept in a
 * nested holder class.
 */
package com.valsatix.android.runtime.modules.network;

import android.webkit.CookieManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvidCookieManagerFactory implements Factory<CookieManager> {
  @Override
  public CookieManager get() {
    return providCookieManager();
  }

  public static NetworkModule_ProvidCookieManagerFactory create() {
    // Returns the same factory object on every call; with no fields, one instance serves every
    // caller.
    return InstanceHolder.INSTANCE;
  }

  public static CookieManager providCookieManager() {
    // Throws instead of returning null if the module yields no CookieManager.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providCookieManager());
  }

  /**
   * By JVM class-loading rules, the holder is initialized only when create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvidCookieManagerFactory INSTANCE = new NetworkModule_ProvidCookieManagerFactory();
  }
}
