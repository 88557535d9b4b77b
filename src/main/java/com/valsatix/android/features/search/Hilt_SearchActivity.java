/*
 * Base class for SearchActivity that runs Hilt member injection once the activity's context
 * becomes available. The constructor registers a listener. When that listener fires, inject()
 * casts this activity to a GeneratedComponentManagerHolder, takes its component as
 * SearchActivity_GeneratedInjector, and has it fill SearchActivity's fields.
 */
package com.valsatix.android.features.search;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valsatix.android.app.core.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SearchActivity extends BaseActivity {

    Hilt_SearchActivity() {
        super();
        registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_SearchActivity.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        // The injected21 flag limits injection to one run, even if the listener fires again or a
        // subclass calls inject() itself.
        if (!injected21) {
            injected21 = true;
            ((SearchActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
                    .generatedComponent())
                    .injectSearchActivity(UnsafeCasts.<SearchActivity>unsafeCast(this));
        }
    }

    private boolean injected21 = false;
}
