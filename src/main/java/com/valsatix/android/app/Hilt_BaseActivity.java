/*
 * Gives BaseActivity its Hilt activity component, created lazily and only once. It injects the
 * activity through BaseActivity_GeneratedInjector when the context-available listener registered
 * in the constructor fires. It also routes default view-model creation through Hilt's factory. The
 * injected flag keeps inject to at most one run per instance.
 */
package com.valsatix.android.app;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for BaseActivity that injects it as soon as a Context is attached, before onCreate runs in
 * the subclass.
 */
public abstract class Hilt_BaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked lazy creation in componentManager publishes a fully built
   * manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * A dedicated private lock, so code outside this class cannot block the lazy creation.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Guards against injecting twice if the context-available callback fires again.
   */
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  Hilt_BaseActivity() {
    // Registered in the constructor so the listener exists before the framework attaches the
    // Context.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // First check skips the lock once the manager exists; the second check under the lock stops
    // two threads both creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Overridable hook; componentManager calls it at most once per instance, under the lock.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Goes through componentManager, so the first call also creates the manager.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt view models get their dependencies, with the superclass
    // factory kept as the fallback.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The cast works because the component implements BaseActivity_GeneratedInjector through its
    // @InstallIn(ActivityComponent.class). unsafeCast skips the type check when passing this as a
    // BaseActivity.
    if (!injected) {
      // Set before injecting, so a failed injection is not retried on a later call.
      injected = true;
      ((BaseActivity_GeneratedInjector) this.generatedComponent()).injectBaseActivity(UnsafeCasts.<BaseActivity>unsafeCast(this));
    }
  }
}
