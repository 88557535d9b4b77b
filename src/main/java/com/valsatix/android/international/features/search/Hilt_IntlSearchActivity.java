/*
 * Injects the search activity's fields once its context is available. The constructor registers a
 * listener, and the listener calls inject(). inject() casts the activity to a component holder,
 * takes its component, and passes the activity to that component's injector method.
 */
package com.valsatix.android.international.features.search;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valsatix.android.international.common.IntlBaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_IntlSearchActivity extends IntlBaseActivity {
  private boolean injected = false;

  Hilt_IntlSearchActivity() {
    addContextListener();
  }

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
    // The flag turns any later call into a no-op, so the fields are set at most once per activity
    // instance.
    if (!injected) {
      injected = true;
      ((IntlSearchActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectIntlSearchActivity(UnsafeCasts.<IntlSearchActivity>unsafeCast(this));
    }
  }
}
