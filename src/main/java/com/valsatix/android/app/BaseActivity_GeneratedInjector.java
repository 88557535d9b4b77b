/*
 * Declares the single injection method the activity component offers for BaseActivity.
 * Hilt_BaseActivity.inject casts its component to this interface and calls it.
 */
package com.valsatix.android.app;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt installs this entry point in the activity component, so the component that
 * generatedComponent returns can be cast to it to inject a BaseActivity.
 */
@OriginatingElement(
    topLevelClass = BaseActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
