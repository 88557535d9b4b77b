/*
 * The constructor registers the context listener, so injection happens before onCreate without the
 * subclass doing anything. inject casts this activity to its component holder and passes it to
 * MainActivity_GeneratedInjector. The injected flag turns any later call into a no-op, so fields
 * are set once.
 */
package com.valsatix.android.features.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valsatix.android.app.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects MainActivity via Hilt as soon as its context is available, before onCreate runs.
 */
public abstract class Hilt_MainActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_MainActivity() {
    registerContextListener();
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Set before injecting, so a call that arrives during injection does not inject twice.
      injected = true;
      ((MainActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this)).generatedComponent()).injectMainActivity((MainActivity) UnsafeCasts.<MainActivity>unsafeCast(this));
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_MainActivity.this.inject();
      }
    });
  }
}
