/*
 * Base class that injects the references activity's dependencies once a Context becomes available.
 * The constructor registers a context listener, and inject reaches the generated component through
 * the holder cast and calls its injectReferencesActivity entry point on this same instance.
 */
package com.valsatix.android.features.reference.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valsatix.android.app.core.DeprecatedUiBaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ReferencesActivity extends DeprecatedUiBaseActivity {
  private boolean injected = false;

  Hilt_ReferencesActivity() {
    registerContextListener();
  }

  @Override
  protected void inject() {
    // The flag turns every call after the first into a no-op, so members are injected at most once
    // per activity instance.
    if (!injected) {
      injected = true;
      ((ReferencesActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<DeprecatedUiBaseActivity>unsafeCast(this)).generatedComponent()).injectReferencesActivity(UnsafeCasts.<ReferencesActivity>unsafeCast(this));
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }
}
