/*
 * Sets ProfileExperienceFragment's painterResolver field from a Provider. injectMembers reads one
 * value per call and hands it to the static injectPainterResolver, which assigns the field
 * directly. The field therefore has to stay visible to this package and keep the name recorded in
 * the signature annotation.
 */
package com.valsatix.android.features.profile.feature.experience;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProfileExperienceFragment_MembersInjector implements MembersInjector<ProfileExperienceFragment> {
  private final Provider<PainterResolver> painterResolverProvider;

  public ProfileExperienceFragment_MembersInjector(
      Provider<PainterResolver> painterResolverProvider) {
    this.painterResolverProvider = painterResolverProvider;
  }

  // Returns the interface type, so callers depend only on MembersInjector.
  public static MembersInjector<ProfileExperienceFragment> create(
      Provider<PainterResolver> painterResolverProvider) {
    return new ProfileExperienceFragment_MembersInjector(painterResolverProvider);
  }

  @Override
  public void injectMembers(ProfileExperienceFragment instance) {
    injectPainterResolver(instance, painterResolverProvider.get());
  }

  @InjectedFieldSignature("com.valsatix.android.features.profile.feature.experience.ProfileExperienceFragment.painterResolver")
  public static void injectPainterResolver(ProfileExperienceFragment instance,
      PainterResolver painterResolver) {
    // Plain assignment, so a later injection replaces any earlier resolver.
    instance.painterResolver = painterResolver;
  }
}
