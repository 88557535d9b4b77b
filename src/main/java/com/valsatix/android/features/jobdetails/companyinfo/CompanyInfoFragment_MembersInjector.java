/*
 * Fills the painterResolver and browserHandler fields of a CompanyInfoFragment. injectMembers
 * takes one value from each provider and hands it to a static setter, which assigns the field
 * directly. For that assignment to compile, the fields cannot be private.
 */
package com.valsatix.android.features.jobdetails.companyinfo;

import com.valsatix.android.core.PainterResolver;
import com.valsatix.android.features.browser.BrowserHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class CompanyInfoFragment_MembersInjector implements MembersInjector<CompanyInfoFragment> {
  private final Provider<PainterResolver> painterResolverProvider;

  private final Provider<BrowserHandler> browserHandlerProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public CompanyInfoFragment_MembersInjector(Provider<PainterResolver> painterResolverProvider,
      Provider<BrowserHandler> browserHandlerProvider) {
    this.painterResolverProvider = painterResolverProvider;
    this.browserHandlerProvider = browserHandlerProvider;
  }

  public static MembersInjector<CompanyInfoFragment> create(
      Provider<PainterResolver> painterResolverProvider,
      Provider<BrowserHandler> browserHandlerProvider) {
    return new CompanyInfoFragment_MembersInjector(painterResolverProvider, browserHandlerProvider);
  }

  @Override
  public void injectMembers(CompanyInfoFragment instance) {
    // Sets painterResolver first, then browserHandler. Each call fetches values from the providers
    // again and overwrites whatever the fields held.
    injectPainterResolver(instance, painterResolverProvider.get());
    injectBrowserHandler(instance, browserHandlerProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this setter writes. The setter
   * needs no provider, so it can be called with a value already in hand.
   */
  @InjectedFieldSignature("com.valsatix.android.features.jobdetails.companyinfo.CompanyInfoFragment.browserHandler")
  public static void injectBrowserHandler(CompanyInfoFragment instance,
      BrowserHandler browserHandler) {
    instance.browserHandler = browserHandler;
  }

  @InjectedFieldSignature("com.valsatix.android.features.jobdetails.companyinfo.CompanyInfoFragment.painterResolver")
  public static void injectPainterResolver(CompanyInfoFragment instance,
      PainterResolver painterResolver) {
    instance.painterResolver = painterResolver;
  }
}
