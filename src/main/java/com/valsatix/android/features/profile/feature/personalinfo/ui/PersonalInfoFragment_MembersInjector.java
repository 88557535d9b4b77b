/*
 * Injects the painterResolver field of PersonalInfoFragment from a provider captured at
 * construction. injectMembers asks the provider for a value on each call and hands it to the
 * static injectPainterResolver, which writes the field directly, so the field must stay visible to
 * this package.
 */
package com.valsatix.android.features.profile.feature.personalinfo.ui;

import com.valsatix.android.core.PainterResolver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PersonalInfoFragment_MembersInjector implements MembersInjector<PersonalInfoFragment> {
  private final Provider<PainterResolver> painterResolverProvider;

  public PersonalInfoFragment_MembersInjector(Provider<PainterResolver> painterResolverProvider) {
    this.painterResolverProvider = painterResolverProvider;
  }

  public static MembersInjector<PersonalInfoFragment> create(
      Provider<PainterResolver> painterResolverProvider) {
    return new PersonalInfoFragment_MembersInjector(painterResolverProvider);
  }

  @Override
  public void injectMembers(PersonalInfoFragment instance) {
    injectPainterResolver(instance, painterResolverProvider.get());
  }

  @InjectedFieldSignature("com.valsatix.android.features.profile.feature.personalinfo.ui.PersonalInfoFragment.painterResolver")
  public static void injectPainterResolver(PersonalInfoFragment instance,
      PainterResolver painterResolver) {
    // A plain field write with no null check; a second injection overwrites whatever value the
    // field held.
    instance.painterResolver = painterResolver;
  }
}
