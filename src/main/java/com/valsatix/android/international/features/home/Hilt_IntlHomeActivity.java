/*
 * Injects IntlHomeActivity's fields the first time a Context becomes available. The constructor
 * registers an OnContextAvailableListener that calls inject(). inject() takes the component from
 * the activity cast to GeneratedComponentManagerHolder, casts it to
 * IntlHomeActivity_GeneratedInjector, and hands the activity over for field injection.
 */
package com.valsatix.android.international.features.home;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valsatix.android.international.common.IntlBaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_IntlHomeActivity extends IntlBaseActivity {
  Hilt_IntlHomeActivity() {
    super();
    addContextListener();
  }

  /**
   * Flipped before the injection call, so injection runs at most once even if inject() is called
   * again or throws.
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
      ((IntlHomeActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectIntlHomeActivity(UnsafeCasts.<IntlHomeActivity>unsafeCast(this));
    }
  }
}
