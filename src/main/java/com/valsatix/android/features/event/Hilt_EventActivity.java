/*
 * Base class for EventActivity that triggers Hilt injection as soon as a Context is available,
 * through a listener registered in the constructor. inject overrides the superclass hook and
 * checks the injected flag, so repeated context callbacks or other calls to inject run injection
 * at most once.
 */
package com.valsatix.android.features.event;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valsatix.android.app.core.DeprecatedUiBaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EventActivity extends DeprecatedUiBaseActivity {
  private boolean injected = false;

  Hilt_EventActivity() {
    registerContextListener();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((EventActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this)).generatedComponent()).injectEventActivity((EventActivity) UnsafeCasts.<EventActivity>unsafeCast(this));
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_EventActivity.this.inject();
      }
    });
  }
}
