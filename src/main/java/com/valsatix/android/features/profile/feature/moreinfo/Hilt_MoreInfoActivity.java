/*
 * Base class for MoreInfoActivity that fills the activity's injected fields once its context first
 * becomes available. The constructor registers a listener, and that listener calls inject. inject
 * then casts the activity to a component holder, takes its generated component as the
 * MoreInfoActivity injector, and hands the activity to it.
 */
package com.valsatix.android.features.profile.feature.moreinfo;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valsatix.android.app.core.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MoreInfoActivity extends BaseActivity {
  private boolean injected15 = false;

  Hilt_MoreInfoActivity() {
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
    // The flag turns repeat calls into no-ops, so fields are injected at most once even if inject
    // is reached again.
    if (!injected15) {
      injected15 = true;
      ((MoreInfoActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectMoreInfoActivity(UnsafeCasts.<MoreInfoActivity>unsafeCast(this));
    }
  }
}
