/*
 * Sets the painterResolver field on a ResumeOptionsFragment. injectMembers fetches one value from
 * the provider and hands it to the static setter, which callers can also use directly.
 */
package com.valsatix.android.features.parseprofile.resumeoptions.ui;

import com.valsatix.android.core.PainterResolver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ResumeOptionsFragment_MembersInjector implements MembersInjector<ResumeOptionsFragment> {
  private final Provider<PainterResolver> painterResolverProvider;

  public ResumeOptionsFragment_MembersInjector(
      Provider<PainterResolver> painterResolverProvider) {
    this.painterResolverProvider = painterResolverProvider;
  }

  public static MembersInjector<ResumeOptionsFragment> create(
      Provider<PainterResolver> painterResolverProvider) {
    return new ResumeOptionsFragment_MembersInjector(painterResolverProvider);
  }

  @Override
  public void injectMembers(ResumeOptionsFragment instance) {
    // The provider is asked again on each call, so injecting twice may assign a different
    // resolver.
    injectPainterResolver(instance, painterResolverProvider.get());
  }

  @InjectedFieldSignature("com.valsatix.android.features.parseprofile.resumeoptions.ui.ResumeOptionsFragment.painterResolver")
  public static void injectPainterResolver(ResumeOptionsFragment instance,
      PainterResolver painterResolver) {
    // Assigns the field directly, so it cannot be private in ResumeOptionsFragment.
    instance.painterResolver = painterResolver;
  }
}
