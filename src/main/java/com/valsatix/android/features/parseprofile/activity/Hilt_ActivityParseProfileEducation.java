/*
 * Triggers field injection for ActivityParseProfileEducation. The constructor registers an
 * OnContextAvailableListener, which androidx dispatches from onCreate. That listener calls inject,
 * which casts this activity to GeneratedComponentManagerHolder, takes its component as
 * ActivityParseProfileEducation_GeneratedInjector and injects the activity into itself.
 */
package com.valsatix.android.features.parseprofile.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valsatix.android.app.core.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ActivityParseProfileEducation extends BaseActivity {
  /**
   * Makes injection happen once per activity, even if inject runs again through the listener or
   * the overridden BaseActivity method.
   */
  private boolean injected = false;

  Hilt_ActivityParseProfileEducation() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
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
      ((ActivityParseProfileEducation_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectActivityParseProfileEducation(UnsafeCasts.<ActivityParseProfileEducation>unsafeCast(this));
    }
  }
}
