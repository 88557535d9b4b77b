/*
 * Base for the splash-screen activity that fills its injected fields once, when the activity's
 * context first becomes available. The constructor registers a context listener, and that listener
 * calls inject, which gets the activity component through the holder interface and hands this
 * activity to its injector.
 */
package com.valsatix.android.features.startup.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valsatix.android.app.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SplashScreenActivity extends BaseActivity {
  /**
   * Set before injecting so a repeated context callback or another inject call does nothing.
   */
  private boolean injected = false;

  Hilt_SplashScreenActivity() {
    super();
    registerContextListener();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SplashScreenActivity_GeneratedInjector) ((GeneratedComponentManagerHolder)UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectSplashScreenActivity(((SplashScreenActivity)UnsafeCasts.<Object>unsafeCast(this)));
    }
  }

  /**
   * Runs from the constructor so injection is wired before any lifecycle callback.
   */
  private void registerContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }
}
