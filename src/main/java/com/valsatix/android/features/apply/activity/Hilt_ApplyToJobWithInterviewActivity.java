/*
 * Runs injection as soon as the activity's context becomes available, through a listener
 * registered in the constructor, and guards it with a flag so it happens at most once per
 * instance.
 */
package com.valsatix.android.features.apply.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valsatix.android.app.core.DeprecatedUiBaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ApplyToJobWithInterviewActivity extends DeprecatedUiBaseActivity {
  /**
   * Set before the injector call, so a second inject(), from the listener or from a subclass, does
   * nothing.
   */
  private boolean injected = false;

  Hilt_ApplyToJobWithInterviewActivity() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ApplyToJobWithInterviewActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectApplyToJobWithInterviewActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
