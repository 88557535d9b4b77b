/*
 * Base class for CertificateActivity that injects its fields once the activity's context becomes
 * available. It casts itself to the component holder, fetches the component as
 * CertificateActivity_GeneratedInjector and passes itself in.
 */
package com.valsatix.android.features.profile.feature.certificate;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valsatix.android.app.core.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CertificateActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_CertificateActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag is set before injecting, so repeated context events or other calls to inject leave
    // the fields from the first injection untouched.
    if (!injected) {
      injected = true;
      ((CertificateActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCertificateActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
