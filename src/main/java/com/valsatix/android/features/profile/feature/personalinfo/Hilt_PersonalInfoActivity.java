/*
 * Base class for PersonalInfoActivity that owns its Hilt activity component and injects the
 * activity once its context is available. Unlike the BaseActivity-derived bases, it implements
 * GeneratedComponentManagerHolder itself. componentManager lazily creates one
 * ActivityComponentManager, generatedComponent reads the component from it, and inject casts that
 * component to the PersonalInfoActivity injector. Default view model creation goes through Hilt's
 * activity factory, wrapping the AppCompat default.
 */
package com.valsatix.android.features.profile.feature.personalinfo;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PersonalInfoActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked locking in componentManager publishes a fully built
   * manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_PersonalInfoActivity() {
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
  public final ActivityComponentManager componentManager() {
    // Checked first without the lock, then again inside it, so two racing threads cannot both
    // create a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Overridable hook that componentManager calls only while the field is still null and the lock
   * is held.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Guards against a second injection, so fields are set at most once.
    if (!injected) {
      injected = true;
      ((PersonalInfoActivity_GeneratedInjector) this.generatedComponent()).injectPersonalInfoActivity(UnsafeCasts.<PersonalInfoActivity>unsafeCast(this));
    }
  }
}
