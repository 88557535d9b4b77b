/*
 * Supplies LocationSearchViewModel objects to Dagger from three Providers: the SavedStateHandle,
 * the autocomplete repository and a UI effects controller. get() resolves all three in that order
 * and passes them to newInstance, which calls the constructor, so every get() builds a new
 * ViewModel. create() only stores the Providers. The SavedStateHandle comes from its Provider at
 * get() time.
 */
package com.valsatix.android.features.locationsearch;

import androidx.lifecycle.SavedStateHandle;

import com.valsatix.android.core.UiEffect;
import com.valsatix.android.core.UiEffectsController;
import com.valsatix.android.repository.AutoCompleteRepository;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LocationSearchViewModel_Factory implements Factory<LocationSearchViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AutoCompleteRepository> autoCompleteRepositoryProvider;

  // Typed as UiEffectsController of UiEffect; the binding must match this exact generic type to be
  // found.
  private final Provider<UiEffectsController<UiEffect>> uiEffectsControllerProvider;

  public LocationSearchViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AutoCompleteRepository> autoCompleteRepositoryProvider,
      Provider<UiEffectsController<UiEffect>> uiEffectsControllerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.autoCompleteRepositoryProvider = autoCompleteRepositoryProvider;
    this.uiEffectsControllerProvider = uiEffectsControllerProvider;
  }

  @Override
  public LocationSearchViewModel get() {
    // Providers are called left to right; if one throws, the later ones are not called and no
    // ViewModel is built.
    return newInstance(savedStateHandleProvider.get(), autoCompleteRepositoryProvider.get(), uiEffectsControllerProvider.get());
  }

  public static LocationSearchViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AutoCompleteRepository> autoCompleteRepositoryProvider,
      Provider<UiEffectsController<UiEffect>> uiEffectsControllerProvider) {
    return new LocationSearchViewModel_Factory(savedStateHandleProvider, autoCompleteRepositoryProvider, uiEffectsControllerProvider);
  }

  // Parameter order must match the ViewModel's constructor: saved state first, then repository,
  // then effects controller.
  public static LocationSearchViewModel newInstance(SavedStateHandle savedStateHandle,
      AutoCompleteRepository autoCompleteRepository,
      UiEffectsController<UiEffect> uiEffectsController) {
    return new LocationSearchViewModel(savedStateHandle, autoCompleteRepository, uiEffectsController);
  }
}
