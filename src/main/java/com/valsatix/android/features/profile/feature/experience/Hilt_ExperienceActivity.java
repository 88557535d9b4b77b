package com.valsatix.android.features.profile.feature.experience;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valsatix.android.app.core.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that injects the activity once its context becomes available.
 */
public abstract class Hilt_ExperienceActivity extends BaseActivity {

    /** The boolean to ensure {@link #inject()} is called only once. */
    private boolean injected14 = false;

    /** Constructs the {@link Hilt_ExperienceActivity}. */
    Hilt_ExperienceActivity() {
        // Registering in the constructor means injection runs before onCreate code in subclasses
        // reads injected fields.
        registerContextListener();
    }

    /** Registers the context listener to inject this activity when the context is available. */
    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        Hilt_ExperienceActivity.this.inject();
                    }
                });
    }

    @Override
    protected void inject() {
        // The flag keeps a second context-available callback or an explicit inject() call from
        // injecting twice.
        if (!injected14) {
            injected14 = true;
            ((ExperienceActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectExperienceActivity((ExperienceActivity) UnsafeCasts.<Object>unsafeCast(this));
        }
    }
}
