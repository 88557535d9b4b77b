/*
 * Base for TypePasswordActivity that performs member injection the first time the activity
 * receives a context. The constructor registers a context-available listener. inject then casts
 * this to its component holder, fetches the activity's injector and injects the subclass instance.
 */
package com.valsatix.android.features.password;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valsatix.android.app.core.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TypePasswordActivity extends BaseActivity {
  /**
   * Guards inject so the injection runs at most once, even if the listener fires again or inject
   * is called directly.
   */
  private boolean injected = false;

  Hilt_TypePasswordActivity() {
    super();

    // Injects the members once a context becomes available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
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
      ((TypePasswordActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectTypePasswordActivity(UnsafeCasts.<TypePasswordActivity>unsafeCast(this));
    }
  }
}
