/*
 * Creates MawiDebugViewModel instances for Dagger; the view model's only dependency is a UI
 * effects controller typed to MawiDebugUiEffect. get asks the controller Provider afresh on each
 * call and passes the result to newInstance. The static create and newInstance methods let
 * generated code build the factory or the view model directly.
 */
package com.valsatix.android.features.web.debug;

import com.valsatix.android.core.UiEffectsController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MawiDebugViewModel_Factory implements Factory<MawiDebugViewModel> {
  private final Provider<UiEffectsController<MawiDebugUiEffect>> controllerProvider;

  public MawiDebugViewModel_Factory(
      Provider<UiEffectsController<MawiDebugUiEffect>> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public MawiDebugViewModel get() {
    return newInstance(controllerProvider.get());
  }

  public static MawiDebugViewModel_Factory create(
      Provider<UiEffectsController<MawiDebugUiEffect>> controllerProvider) {
    return new MawiDebugViewModel_Factory(controllerProvider);
  }

  public static MawiDebugViewModel newInstance(
      UiEffectsController<MawiDebugUiEffect> controller) {
    return new MawiDebugViewModel(controller);
  }
}
