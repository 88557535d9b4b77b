/*
 * Fills DeprecatedUiBaseActivity's fields once its Context exists. The constructor registers a
 * listener that calls inject(), which fetches the activity's component and passes the activity to
 * its injector. The injected flag makes every later call do nothing.
 */
package com.valsatix.android.app.core;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valsatix.android.app.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DeprecatedUiBaseActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_DeprecatedUiBaseActivity() {
    registerContextListener();
  }

  @Override
  protected void inject() {
    // The flag is set before injecting, so a nested call made during injection also returns early.
    if (!injected) {
      injected = true;
      ((DeprecatedUiBaseActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectDeprecatedUiBaseActivity(UnsafeCasts.<DeprecatedUiBaseActivity>unsafeCast(this));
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
