/*
 * Hilt entry point installed in the activity component. Hilt_SignInActivity casts its component to
 * this type and calls the single method to inject a SignInActivity.
 */
package com.valsatix.android.features.onboarding.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(
    topLevelClass = SignInActivity.class
)
@GeneratedEntryPoint
public interface SignInActivity_GeneratedInjector {
  void injectSignInActivity(SignInActivity signInActivity);
}
