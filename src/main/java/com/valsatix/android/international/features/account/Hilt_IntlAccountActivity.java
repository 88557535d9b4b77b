/*
 * Injects IntlAccountActivity's fields once its Context becomes available. The constructor
 * registers a listener, and the listener calls inject(). inject() casts the activity to
 * GeneratedComponentManagerHolder, casts its component to IntlAccountActivity_GeneratedInjector,
 * and passes the activity in so its fields get filled.
 */
package com.valsatix.android.international.features.account;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valsatix.android.international.common.IntlBaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_IntlAccountActivity extends IntlBaseActivity {
  Hilt_IntlAccountActivity() {
    super();
    addContextListener();
  }

  /**
   * Set to true before the injection call, so repeated context callbacks or later inject() calls
   * never inject twice, and a failed injection is not retried.
   */
  private boolean injected = false;

  private void addContextListener() {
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
      ((IntlAccountActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectIntlAccountActivity(UnsafeCasts.<IntlAccountActivity>unsafeCast(this));
    }
  }
}
