/*
 * Fills the bottom-sheet fragment's painterResolver field from a provider. injectMembers takes one
 * value from the provider on each call and hands it to the static setter, which callers can also
 * use directly when they already hold a resolver.
 */
package com.valsatix.android.features.qualificationgrades.bottomsheet;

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
    "KotlinInternalInJava",
    "cast"
})
public final class QualificationGradeBottomSheetFragment_MembersInjector implements MembersInjector<QualificationGradeBottomSheetFragment> {
  private final Provider<PainterResolver> painterResolverProvider;

  public QualificationGradeBottomSheetFragment_MembersInjector(
      Provider<PainterResolver> painterResolverProvider) {
    this.painterResolverProvider = painterResolverProvider;
  }

  public static MembersInjector<QualificationGradeBottomSheetFragment> create(
      Provider<PainterResolver> painterResolverProvider) {
    return new QualificationGradeBottomSheetFragment_MembersInjector(painterResolverProvider);
  }

  @Override
  public void injectMembers(QualificationGradeBottomSheetFragment instance) {
    // One provider call per injection; whether instances are shared across fragments depends on
    // the provider's scope.
    injectPainterResolver(instance, painterResolverProvider.get());
  }

  @InjectedFieldSignature("com.valsatix.android.features.qualificationgrades.bottomsheet.QualificationGradeBottomSheetFragment.painterResolver")
  public static void injectPainterResolver(QualificationGradeBottomSheetFragment instance,
      PainterResolver painterResolver) {
    // Direct field write, so the fragment's field must be visible from this package and cannot be
    // private.
    instance.painterResolver = painterResolver;
  }
}
