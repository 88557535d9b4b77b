/*
 * Base class for LoginActivity that links it to a Hilt activity component. A context-available
 * listener, registered by either constructor, triggers inject. inject casts the component to
 * LoginActivity_GeneratedInjector and injects the activity's fields once. componentManager builds
 * the manager on first use under a lock, and getDefaultViewModelProviderFactory wraps the default
 * factory so Hilt can supply view models.
 */
package com.valsatix.android.features.login.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LoginActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Set before injecting, so a repeated context callback does not inject again.
   */
  private boolean injected;

  private final Object componentManagerLock = new Object();

  /**
   * Volatile so threads that skip the lock still see a manager published inside it.
   */
  private volatile ActivityComponentManager componentManager;

  Hilt_LoginActivity() {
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
    // Checked again inside the lock so two threads racing here create only one manager.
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
      ((LoginActivity_GeneratedInjector) generatedComponent()).injectLoginActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  Hilt_LoginActivity(int contentLayoutId) {
    super(contentLayoutId);
    registerContextListener();
  }
}
