/*
 * Gives ContactInfoActivity its Hilt activity component and field injection. The constructor
 * defers injection until a context is available, and componentManager creates the component at
 * most once. Views models come from a factory that wraps the default one. inject() runs once,
 * casting the component to ContactInfoActivity_GeneratedInjector.
 */
package com.valsatix.android.features.contactinfo;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's base for ContactInfoActivity: owns the activity component, which its fragment's component
 * hangs off, and injects the activity once its context is available.
 */
public abstract class Hilt_ContactInfoActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile, so a thread that reads it as non-null also sees it fully built; the unlocked first
   * check relies on this.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stops a second call of the overridable inject() from injecting again.
   */
  private boolean injected = false;

  Hilt_ContactInfoActivity() {
    // Injection waits until the context is available, so injected fields are still unset in the
    // constructor and in field initializers.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      // Checked again under the lock, so two threads racing here build only one manager.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so the activity's Hilt view models get their dependencies; other
    // view models fall back to the default.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ContactInfoActivity_GeneratedInjector) generatedComponent()).injectContactInfoActivity(UnsafeCasts.<ContactInfoActivity>unsafeCast(this));
    }
  }
}
