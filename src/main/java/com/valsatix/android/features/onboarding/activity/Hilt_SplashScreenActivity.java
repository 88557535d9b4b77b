package com.valsatix.android.features.onboarding.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that holds the activity's component and injects its members once a context is
 * available.
 */
public abstract class Hilt_SplashScreenActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a thread that sees a non-null value also sees a fully built manager, as the
   * double-checked lock requires.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * A private lock object, so no outside code can synchronize on it and block manager creation.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so the members are filled only once for this activity instance.
   */
  private boolean injected = false;

  Hilt_SplashScreenActivity() {
    // Registering in the constructor makes injection happen before onCreate code can use the
    // injected fields.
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

  /**
   * Creates the ActivityComponentManager. This method can be overridden if the ComponentManager
   * needs to be customized.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Gets the ActivityComponentManager which holds the Component that this Activity will inject into.
   */
  @Override
  public final ActivityComponentManager componentManager() {
    // First check without the lock keeps the common path cheap once the manager exists.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Second check inside the lock stops two threads that both saw null from each creating a
        // manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt can create view models while plain ones still fall back to
    // the superclass factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Setting the flag before injecting means a repeat call that arrives during injection returns
    // without injecting a second time.
    if (!injected) {
      injected = true;
      ((SplashScreenActivity_GeneratedInjector) generatedComponent()).injectSplashScreenActivity((SplashScreenActivity) UnsafeCasts.<Object>unsafeCast(this));
    }
  }
}
