/*
 * Base class for JobDetailsActivity that injects it from its Hilt activity component. Both
 * constructors register a listener, so injection runs when the activity's context becomes
 * available early in creation. The component manager is created lazily under a lock, and the
 * default view model factory is routed through Hilt.
 */
package com.valsatix.android.features.jobdetails;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_JobDetailsActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Keeps inject idempotent if the context-available callback fires more than once.
   */
  private boolean injected;

  private final Object componentManagerLock = new Object();

  /**
   * Volatile so the unlocked null check in componentManager sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  Hilt_JobDetailsActivity() {
    registerContextListener();
  }

  // Injects this activity once its context becomes available.
  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Override this method to return a custom {@link ActivityComponentManager} instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking gives one manager per activity, even if several threads ask for it
    // first at the same time.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((JobDetailsActivity_GeneratedInjector) generatedComponent()).injectJobDetailsActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  Hilt_JobDetailsActivity(int contentLayoutId) {
    super(contentLayoutId);
    registerContextListener();
  }
}
