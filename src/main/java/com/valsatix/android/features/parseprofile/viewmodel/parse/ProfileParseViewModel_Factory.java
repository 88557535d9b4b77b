/*
 * Builds ProfileParseViewModel objects from a caller-supplied Navigator and a ParseProfileManager
 * taken from a stored provider. get resolves the provider on every call before passing both values
 * to newInstance, which calls the constructor.
 */
package com.valsatix.android.features.parseprofile.viewmodel.parse;

import com.valsatix.android.features.common.Navigator;
import com.valsatix.android.features.parseprofile.manager.ParseProfileManager;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class ProfileParseViewModel_Factory {
  private final Provider<ParseProfileManager> parseProfileManager;

  public ProfileParseViewModel_Factory(Provider<ParseProfileManager> parseProfileManager) {
    this.parseProfileManager = parseProfileManager;
  }

  /**
   * The manager is typed as the ParseProfileManager interface. The implementation received is
   * whatever the provider is bound to.
   */
  public ProfileParseViewModel get(Navigator navigator) {
    return newInstance(navigator, parseProfileManager.get());
  }

  public static ProfileParseViewModel_Factory create(
      Provider<ParseProfileManager> parseProfileManager) {
    return new ProfileParseViewModel_Factory(parseProfileManager);
  }

  public static ProfileParseViewModel newInstance(Navigator navigator,
      ParseProfileManager parseProfileManager) {
    return new ProfileParseViewModel(navigator, parseProfileManager);
  }
}
