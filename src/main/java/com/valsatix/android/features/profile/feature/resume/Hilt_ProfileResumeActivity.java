/*
 * Injects a ProfileResumeActivity's dependencies once, as soon as its context becomes available.
 * The constructor registers a listener that calls inject(). inject() casts the activity to its
 * component holder and hands it to the activity-level injector.
 */
package com.valsatix.android.features.profile.feature.resume;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valsatix.android.app.core.DeprecatedUiBaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ProfileResumeActivity extends DeprecatedUiBaseActivity {
  private boolean injected = false;

  Hilt_ProfileResumeActivity() {
    installContextListener();
  }

  @Override
  protected void inject() {

    // The flag makes every call after the first do nothing, whether it comes from the listener or
    // from a subclass.
    if (!injected) {
      injected = true;
      ((ProfileResumeActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectProfileResumeActivity(UnsafeCasts.<ProfileResumeActivity>unsafeCast(this));
    }
  }

  private void installContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }
}
