/*
 * Fills PayFragment's painterResolver field from a provider. injectMembers asks the provider for a
 * value on each call, and the static injectPainterResolver assigns a value the caller already has.
 */
package com.valsatix.android.features.onboarding.pay;

import com.valsatix.android.core.PainterResolver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayFragment_MembersInjector implements MembersInjector<PayFragment> {
  // Queried on each injectMembers call. Whether repeated calls share one PainterResolver depends
  // on the provider's binding.
  private final Provider<PainterResolver> painterResolverProvider;

  public PayFragment_MembersInjector(Provider<PainterResolver> painterResolverProvider) {
    this.painterResolverProvider = painterResolverProvider;
  }

  public static MembersInjector<PayFragment> create(
      Provider<PainterResolver> painterResolverProvider) {
    return new PayFragment_MembersInjector(painterResolverProvider);
  }

  @Override
  public void injectMembers(PayFragment instance) {
    injectPainterResolver(instance, painterResolverProvider.get());
  }

  @InjectedFieldSignature("com.valsatix.android.features.onboarding.pay.PayFragment.painterResolver")
  public static void injectPainterResolver(PayFragment instance, PainterResolver painterResolver) {
    // A plain field write, so painterResolver cannot be private in PayFragment.
    instance.painterResolver = painterResolver;
  }
}
