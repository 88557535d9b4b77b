/*
 * Injects IntlPersonalInfoActivity's dependencies once its context is available. The constructor
 * adds a context listener whose callback runs inject. inject casts the activity to its component
 * holder, obtains the personal info entry point and hands it the concrete activity to fill its
 * fields.
 */
package com.valsatix.android.international.features.personalinfo;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valsatix.android.international.common.IntlBaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_IntlPersonalInfoActivity extends IntlBaseActivity {
  /**
   * Flipped before the injection call, so repeated inject calls after the first do nothing for
   * this instance.
   */
  private boolean injected = false;

  Hilt_IntlPersonalInfoActivity() {
    super();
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
    if (!injected) {
      injected = true;
      IntlPersonalInfoActivity_GeneratedInjector injector = ((IntlPersonalInfoActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent());
      IntlPersonalInfoActivity intlPersonalInfoActivity = UnsafeCasts.unsafeCast(this);
      injector.injectIntlPersonalInfoActivity(intlPersonalInfoActivity);
    }
  }
}
