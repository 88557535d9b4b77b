/*
 * Abstract base for SignInActivity. The constructor registers a listener that triggers inject when
 * a context arrives. inject casts this object to GeneratedComponentManagerHolder and hands it to
 * its component, taken as SignInActivity_GeneratedInjector, to set its fields. The injected flag
 * prevents a second pass.
 */
package com.valsatix.android.features.onboarding.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valsatix.android.app.core.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that injects the activity's members once a context is available.
 */
public abstract class Hilt_SignInActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_SignInActivity() {
    // The listener is registered during construction, ahead of any context being attached.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // inject is both a BaseActivity override and the listener's action. The flag is raised before
    // injecting, which turns all later calls into no-ops.
    if (!injected) {
      injected = true;
      ((SignInActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectSignInActivity((SignInActivity) UnsafeCasts.<Object>unsafeCast(this));
    }
  }
}
