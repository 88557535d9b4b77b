/*
 * Base class for AssociationActivity that triggers field injection once the activity's context
 * becomes available. It casts itself to the component holder, fetches its component as
 * AssociationActivity_GeneratedInjector and injects itself.
 */
package com.valsatix.android.features.profile.feature.association;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valsatix.android.app.core.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AssociationActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_AssociationActivity() {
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
    // The flag makes inject run its body once, so a later context-available event or any further
    // call does not inject the fields again.
    if (!injected) {
      injected = true;
      ((AssociationActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectAssociationActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
