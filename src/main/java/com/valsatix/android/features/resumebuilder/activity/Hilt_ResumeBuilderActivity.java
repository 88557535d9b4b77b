/*
 * Runs Hilt field injection for ResumeBuilderActivity as soon as its context becomes available:
 * the constructor registers a listener that calls inject(), which gets the component held by this
 * activity and hands the activity to its ResumeBuilderActivity_GeneratedInjector.
 */
package com.valsatix.android.features.resumebuilder.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valsatix.android.app.core.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ResumeBuilderActivity extends BaseActivity {
  /**
   * Set on the first inject() call, so any later call skips injection and fields are never
   * overwritten.
   */
  private boolean injected19 = false;

  Hilt_ResumeBuilderActivity() {
    super();

    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            Hilt_ResumeBuilderActivity.this.inject();
          }
        });
  }

  @Override
  protected void inject() {
    if (!injected19) {
      injected19 = true;
      ((ResumeBuilderActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectResumeBuilderActivity(UnsafeCasts.<ResumeBuilderActivity>unsafeCast(this));
    }
  }
}
