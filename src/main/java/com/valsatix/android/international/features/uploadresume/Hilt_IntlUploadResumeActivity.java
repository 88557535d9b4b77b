/*
 * Base activity that fills the dependencies of IntlUploadResumeActivity once a context is
 * available. The constructor registers a listener that calls inject. inject casts the activity to
 * a GeneratedComponentManagerHolder, gets its component, and hands the activity to the injector
 * entry point.
 */
package com.valsatix.android.international.features.uploadresume;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valsatix.android.international.common.IntlBaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_IntlUploadResumeActivity extends IntlBaseActivity {
  private boolean injected = false;

  Hilt_IntlUploadResumeActivity() {
    super();
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_IntlUploadResumeActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag turns any repeat call into a no-op, so the activity's fields are assigned at most
    // once per instance.
    if (!injected) {
      injected = true;
      ((IntlUploadResumeActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectIntlUploadResumeActivity(UnsafeCasts.<IntlUploadResumeActivity>unsafeCast(this));
    }
  }
}
