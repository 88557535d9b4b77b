/*
 * Base class for SkillsActivity that injects the activity's fields once its context first becomes
 * available. The constructor registers a listener that calls inject. inject casts the activity to
 * a component holder and passes the activity to the SkillsActivity injector taken from the
 * generated component.
 */
package com.valsatix.android.features.profile.feature.skills;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valsatix.android.app.core.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SkillsActivity extends BaseActivity {
  private boolean injected17 = false;

  Hilt_SkillsActivity() {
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
    // The flag makes repeat calls do nothing, so injection happens at most once.
    if (!injected17) {
      injected17 = true;
      ((SkillsActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectSkillsActivity(UnsafeCasts.<SkillsActivity>unsafeCast(this));
    }
  }
}
