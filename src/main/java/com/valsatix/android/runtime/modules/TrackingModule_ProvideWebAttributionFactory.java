/*
 * Supplies WebAttribution to Dagger by calling TrackingModule.provideWebAttribution with an
 * Attribution, a CookieDomain and an Android CookieManager. get resolves the three providers and
 * passes them to the static provideWebAttribution, which calls the module's singleton instance and
 * rejects a null result. The metadata marks the binding as singleton-scoped with no qualifier.
 */
package com.valsatix.android.runtime.modules;

import android.webkit.CookieManager;

import com.valsatix.android.app.attribution.Attribution;
import com.valsatix.android.app.attribution.WebAttribution;
import com.valsatix.android.repository.cookie.CookieDomain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TrackingModule_ProvideWebAttributionFactory implements Factory<WebAttribution> {
  private final Provider<Attribution> attributionProvider;

  private final Provider<CookieDomain> cookieDomainProvider;

  /**
   * The CookieManager is injected through its own provider rather than fetched here.
   */
  private final Provider<CookieManager> cookieManagerProvider;

  public TrackingModule_ProvideWebAttributionFactory(Provider<Attribution> attributionProvider,
      Provider<CookieDomain> cookieDomainProvider,
      Provider<CookieManager> cookieManagerProvider) {
    this.attributionProvider = attributionProvider;
    this.cookieDomainProvider = cookieDomainProvider;
    this.cookieManagerProvider = cookieManagerProvider;
  }

  @Override
  public WebAttribution get() {
    // All three providers are resolved on every call, in argument order, before the module method
    // runs.
    return provideWebAttribution(attributionProvider.get(), cookieDomainProvider.get(), cookieManagerProvider.get());
  }

  public static TrackingModule_ProvideWebAttributionFactory create(
      Provider<Attribution> attributionProvider, Provider<CookieDomain> cookieDomainProvider,
      Provider<CookieManager> cookieManagerProvider) {
    return new TrackingModule_ProvideWebAttributionFactory(attributionProvider, cookieDomainProvider, cookieManagerProvider);
  }

  /**
   * Lets a caller build the attribution without a factory instance when the three dependencies are
   * already at hand.
   */
  public static WebAttribution provideWebAttribution(Attribution attribution,
      CookieDomain cookieDomain, CookieManager cookieManager) {
    // checkNotNullFromProvides throws if the module returns null, so the failure surfaces here
    // instead of passing null into injected code.
    return Preconditions.checkNotNullFromProvides(TrackingModule.INSTANCE.provideWebAttribution(attribution, cookieDomain, cookieManager));
  }
}
