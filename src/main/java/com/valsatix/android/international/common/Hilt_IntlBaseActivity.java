/*
 * Base activity that owns a lazily created ActivityComponentManager and uses it both for Hilt
 * injection and for default ViewModel factories. The constructor registers a context-available
 * listener that calls inject(). inject() fetches the activity component through
 * generatedComponent() and has IntlBaseActivity_GeneratedInjector fill IntlBaseActivity's fields
 * once.
 */
package com.valsatix.android.international.common;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_IntlBaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

    /**
     * Declared volatile so that the double-checked locking in componentManager() publishes a fully
     * built manager to other threads.
     */
    private volatile ActivityComponentManager activityComponentManager;

    private final Object lock = new Object();

    private boolean injected = false;

    Hilt_IntlBaseActivity() {
        super();
        addContextListener();
    }

    private void addContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_IntlBaseActivity.this.inject();
            }
        });
    }

    /**
     * Subclasses may override this to supply a different manager. The locking in
     * componentManager() means it is called at most once per activity.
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
        // Checked once outside the lock for the common path, then again inside it, so two racing
        // threads still create only one manager.
        if (activityComponentManager == null) {
            synchronized (lock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt-aware ViewModels are created from the activity
        // component, while other ViewModels fall back to the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // The injected flag stops a second injection when inject() is called again.
        if (!injected) {
            injected = true;
            ((IntlBaseActivity_GeneratedInjector) generatedComponent()).injectIntlBaseActivity(UnsafeCasts.<IntlBaseActivity>unsafeCast(this));
        }
    }
}
