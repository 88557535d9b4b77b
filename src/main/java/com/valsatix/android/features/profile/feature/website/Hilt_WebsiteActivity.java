/*
 * Injects a WebsiteActivity's dependencies exactly once. The constructor registers a listener that
 * calls inject() when a context becomes available. inject() then casts the activity to reach
 * generatedComponent() and calls its WebsiteActivity injector.
 */
package com.valsatix.android.features.profile.feature.website;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valsatix.android.app.core.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WebsiteActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_WebsiteActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag is set before injecting, so any later call from the listener or a subclass returns
    // immediately.
    if (!injected) {
      injected = true;
      ((WebsiteActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectWebsiteActivity(UnsafeCasts.<WebsiteActivity>unsafeCast(this));
    }
  }
}
