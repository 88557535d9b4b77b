/*
 * Builds SplashScreenPresenterImpl from three call-time arguments and four providers, the first of
 * which supplies a map from ModeManager.Mode to AppStarterStrategy. The providers are stored by
 * create and the constructor and are resolved only in get. get passes the resolved map, mode
 * manager, attribution and preferences to newInstance after the UI, navigator and Lazy branch
 * session.
 */
package com.valsatix.android.features.onboarding.presenter;

import com.valsatix.android.app.attribution.Attribution;
import com.valsatix.android.app.managers.PreferencesManager;
import com.valsatix.android.features.common.Navigator;
import com.valsatix.android.features.onboarding.ui.SplashScreenUi;
import com.valsatix.android.international.repository.resource.ModeManager;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;

import java.util.Map;

import javax.inject.Provider;

@DaggerGenerated
public final class SplashScreenPresenterImpl_Factory {
  /**
   * Supplies the whole strategy map in one get; this factory passes the map along without reading
   * or checking its entries.
   */
  private final Provider<Map<ModeManager.Mode, AppStarterStrategy>> appStarterStrategiesProvider;

  private final Provider<ModeManager> modeManagerProvider;

  private final Provider<Attribution> attributionProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public SplashScreenPresenterImpl_Factory(
      Provider<Map<ModeManager.Mode, AppStarterStrategy>> appStarterStrategiesProvider,
      Provider<ModeManager> modeManagerProvider, Provider<Attribution> attributionProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.appStarterStrategiesProvider = appStarterStrategiesProvider;
    this.modeManagerProvider = modeManagerProvider;
    this.attributionProvider = attributionProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static SplashScreenPresenterImpl_Factory create(
      Provider<Map<ModeManager.Mode, AppStarterStrategy>> appStarterStrategiesProvider,
      Provider<ModeManager> modeManagerProvider, Provider<Attribution> attributionProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new SplashScreenPresenterImpl_Factory(appStarterStrategiesProvider, modeManagerProvider, attributionProvider, preferencesManagerProvider);
  }

  public static SplashScreenPresenterImpl newInstance(SplashScreenUi ui, Navigator navigator,
      Lazy<BranchSession> branchSession,
      Map<ModeManager.Mode, AppStarterStrategy> appStarterStrategies, ModeManager modeManager,
      Attribution attribution, PreferencesManager preferencesManager) {
    return new SplashScreenPresenterImpl(ui, navigator, branchSession, appStarterStrategies, modeManager, attribution, preferencesManager);
  }

  /**
   * The branchSession Lazy is forwarded as received, so this call does not trigger its
   * computation; each call builds a new presenter.
   */
  public SplashScreenPresenterImpl get(SplashScreenUi ui, Navigator navigator,
      Lazy<BranchSession> branchSession) {
    return newInstance(ui, navigator, branchSession, appStarterStrategiesProvider.get(), modeManagerProvider.get(), attributionProvider.get(), preferencesManagerProvider.get());
  }
}
