/*
 * Builds ParseToProfileParsingFailedViewModel for Dagger from a UiEffectsController of UiEffect
 * and a ZrTracker. Only providers are stored at construction; get() resolves both and passes them,
 * controller first, to newInstance, which calls the view model's constructor.
 */
package com.valsatix.android.features.parseprofile.parsingfailed;

import com.valsatix.android.core.UiEffect;
import com.valsatix.android.core.UiEffectsController;
import com.valsatix.android.tracking.ZrTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty metadata means the binding has no scope and no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ParseToProfileParsingFailedViewModel_Factory implements Factory<ParseToProfileParsingFailedViewModel> {
  private final Provider<UiEffectsController<UiEffect>> uiEffectsControllerProvider;

  private final Provider<ZrTracker> zrTrackerProvider;

  public ParseToProfileParsingFailedViewModel_Factory(
      Provider<UiEffectsController<UiEffect>> uiEffectsControllerProvider,
      Provider<ZrTracker> zrTrackerProvider) {
    this.uiEffectsControllerProvider = uiEffectsControllerProvider;
    this.zrTrackerProvider = zrTrackerProvider;
  }

  @Override
  public ParseToProfileParsingFailedViewModel get() {
    // Builds a new view model on every call; the argument order has to match the constructor's.
    return newInstance(uiEffectsControllerProvider.get(), zrTrackerProvider.get());
  }

  public static ParseToProfileParsingFailedViewModel_Factory create(
      Provider<UiEffectsController<UiEffect>> uiEffectsControllerProvider,
      Provider<ZrTracker> zrTrackerProvider) {
    return new ParseToProfileParsingFailedViewModel_Factory(uiEffectsControllerProvider, zrTrackerProvider);
  }

  // Lets a caller that already holds both dependencies build the view model without providers.
  public static ParseToProfileParsingFailedViewModel newInstance(
      UiEffectsController<UiEffect> uiEffectsController, ZrTracker zrTracker) {
    return new ParseToProfileParsingFailedViewModel(uiEffectsController, zrTracker);
  }
}
