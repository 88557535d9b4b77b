/*
 * Builds a GoogleAuthenticator from an activity provider. get pulls a FragmentActivity from the
 * provider and hands it to newInstance, so each get call constructs a new authenticator with its
 * own sign-in client. create and newInstance are static entry points for wiring in the provider or
 * for constructing an authenticator directly.
 */
package com.valsatix.android.features.onboarding.authenticator;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class GoogleAuthenticator_Factory implements Factory<GoogleAuthenticator> {
  private final Provider<FragmentActivity> activityProvider;

  public GoogleAuthenticator_Factory(Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public GoogleAuthenticator get() {
    return newInstance(activityProvider.get());
  }

  public static GoogleAuthenticator_Factory create(Provider<FragmentActivity> activityProvider) {
    return new GoogleAuthenticator_Factory(activityProvider);
  }

  public static GoogleAuthenticator newInstance(FragmentActivity activity) {
    return new GoogleAuthenticator(activity);
  }
}
