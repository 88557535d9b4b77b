/*
 * Produces the ModeManager from four dependencies: an Android Context, a PreferencesManager, an
 * InferredLocationApi and an IntlTracker. These are passed to
 * FeatureModule.INSTANCE.provideModeManager. create stores the providers, and get resolves them
 * and delegates to the static provideModeManager, which also serves callers that already hold the
 * dependencies.
 */
package com.valsatix.android.runtime.modules;

import android.content.Context;

import com.valsatix.android.app.managers.PreferencesManager;
import com.valsatix.android.international.repository.resource.ModeManager;
import com.valsatix.android.international.tracking.IntlTracker;
import com.valsatix.android.repository.api.InferredLocationApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class FeatureModule_ProvideModeManagerFactory implements Factory<ModeManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<InferredLocationApi> inferredLocationApiProvider;

  private final Provider<IntlTracker> intlTrackerProvider;

  public FeatureModule_ProvideModeManagerFactory(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<InferredLocationApi> inferredLocationApiProvider,
      Provider<IntlTracker> intlTrackerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.inferredLocationApiProvider = inferredLocationApiProvider;
    this.intlTrackerProvider = intlTrackerProvider;
  }

  @Override
  public ModeManager get() {
    // Providers are resolved left to right on every call, so each get may trigger construction of
    // any unscoped dependency before the module method runs.
    return provideModeManager(contextProvider.get(), preferencesManagerProvider.get(), inferredLocationApiProvider.get(), intlTrackerProvider.get());
  }

  public static FeatureModule_ProvideModeManagerFactory create(
      Provider<Context> contextProvider, Provider<PreferencesManager> preferencesManagerProvider,
      Provider<InferredLocationApi> inferredLocationApiProvider,
      Provider<IntlTracker> intlTrackerProvider) {
    // Argument order must match the constructor parameters: context, preferences, location API,
    // tracker.
    return new FeatureModule_ProvideModeManagerFactory(contextProvider, preferencesManagerProvider, inferredLocationApiProvider, intlTrackerProvider);
  }

  public static ModeManager provideModeManager(Context context,
      PreferencesManager preferencesManager, InferredLocationApi inferredLocationApi,
      IntlTracker intlTracker) {
    // The module result is checked with checkNotNullFromProvides, which turns a null ModeManager
    // into a NullPointerException at provision time.
    return Preconditions.checkNotNullFromProvides(FeatureModule.INSTANCE.provideModeManager(context, preferencesManager, inferredLocationApi, intlTracker));
  }
}
