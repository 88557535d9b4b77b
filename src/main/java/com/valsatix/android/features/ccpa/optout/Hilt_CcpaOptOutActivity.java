/*
 * Makes CcpaOptOutActivity fetch its activity component and inject itself once the activity has a
 * context. The constructor registers a listener, the listener calls inject(), and a flag lets the
 * injection run only once.
 */
package com.valsatix.android.features.ccpa.optout;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valsatix.android.app.core.DeprecatedUiBaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

// Hilt base activity: injects the subclass once a context is available.
public abstract class Hilt_CcpaOptOutActivity extends DeprecatedUiBaseActivity {
  /**
   * Set to true before the injection runs, so inject() has an effect on its first call only.
   */
  private boolean injected = false;

  /**
   * The constructor only registers the listener; injection happens later, when onContextAvailable
   * fires.
   */
  Hilt_CcpaOptOutActivity() {
    registerContextListener();
  }

  @Override
  protected void inject() {
    // Because the flag flips before the component call, any repeated call, including a re-entrant
    // call made during injection, returns without injecting again.
    if (!injected) {
      injected = true;
      ((CcpaOptOutActivity_GeneratedInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCcpaOptOutActivity(UnsafeCasts.<CcpaOptOutActivity>unsafeCast(this));
    }
  }

  private void registerContextListener() {
    // The listener calls the overridable inject() through the outer instance, so a subclass
    // override of inject() is also the one run here.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
            Hilt_CcpaOptOutActivity.this.inject();
      }
    });
  }
}
