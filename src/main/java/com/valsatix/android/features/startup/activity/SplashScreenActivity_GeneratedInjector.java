/*
 * Entry point installed in the activity component, through which the splash base class reaches
 * injection for SplashScreenActivity.
 */
package com.valsatix.android.features.startup.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SplashScreenActivity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface SplashScreenActivity_GeneratedInjector {
  // Called from Hilt_SplashScreenActivity.inject, behind its injected flag.
  void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity);
}
