/*
 * Makes ChangePasswordActivity fetch its activity component and inject itself once a context is
 * available. The constructor registers a listener, the listener calls inject(), and a flag limits
 * the injection to a single run.
 */
package com.valsatix.android.features.changepassword;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valsatix.android.app.core.DeprecatedUiBaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

// Hilt base activity: injects the subclass once a context is available.
public abstract class Hilt_ChangePasswordActivity extends DeprecatedUiBaseActivity {
  /**
   * Set to true before the injection runs, so only the first inject() call has any effect.
   */
  private boolean injected = false;

  /**
   * The constructor only registers the listener; no injection happens until onContextAvailable
   * fires.
   */
  Hilt_ChangePasswordActivity() {
    registerContextListener();
  }

  @Override
  protected void inject() {
    // Because the flag flips before the component call, any later or re-entrant call to inject()
    // returns without injecting a second time.
    if (!injected) {
      injected = true;
      ((ChangePasswordActivity_GeneratedInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectChangePasswordActivity(UnsafeCasts.<ChangePasswordActivity>unsafeCast(this));
    }
  }

  private void registerContextListener() {
    // The listener calls the overridable inject() through the outer instance, so a subclass
    // override of inject() is the one that runs.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
            Hilt_ChangePasswordActivity.this.inject();
      }
    });
  }
}
