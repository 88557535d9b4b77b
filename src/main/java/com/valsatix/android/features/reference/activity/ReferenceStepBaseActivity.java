/*
 * Injects ReferenceNextStepActivity's fields through Hilt. When the activity's context becomes
 * available, inject() takes the component from the activity as a GeneratedComponentManagerHolder.
 * It casts that component to ReferenceNextStepActivity_GeneratedInjector and passes the activity
 * in. Repeated calls do nothing.
 */
package com.valsatix.android.features.reference.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valsatix.android.app.core.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The Hilt base of ReferenceNextStepActivity (the reference next-step screen): injects it as soon as a Context is attached, before its onCreate
 * runs.
 */
public abstract class ReferenceStepBaseActivity extends BaseActivity {
  /**
   * Guards against injecting twice if the context becomes available more than once.
   */
  private boolean injected = false;

  /**
   * Registering in the constructor guarantees the listener exists before the first
   * context-available dispatch.
   */
  ReferenceStepBaseActivity() {
    registerContextListener();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ReferenceNextStepActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<BaseActivity>unsafeCast(this)).generatedComponent()).injectReferenceNextStepActivity(UnsafeCasts.<ReferenceNextStepActivity>unsafeCast(this));
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }
}
