/*
 * Base class for InterviewQuestionActivity that starts Hilt member injection once the activity has
 * a Context. The constructor registers a context-available listener that calls inject, and the
 * injected flag makes any later inject call return without injecting again.
 */
package com.valsatix.android.features.interviewquestion.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valsatix.android.app.core.DeprecatedUiBaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_InterviewQuestionActivity extends DeprecatedUiBaseActivity {
    private boolean injected = false;

    Hilt_InterviewQuestionActivity() {
        registerContextListener();
    }

    @Override
    protected void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set before the injector runs, so a nested call returns early. The casts
        // require this object to be an InterviewQuestionActivity whose host exposes its Hilt
        // component.
        this.injected = true;
        ((InterviewQuestionActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectInterviewQuestionActivity((InterviewQuestionActivity) UnsafeCasts.unsafeCast(this));
    }

    private void registerContextListener() {
        // Injection waits for this callback because the component can't be reached from the
        // constructor, before a Context exists.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_InterviewQuestionActivity.this.inject();
            }
        });
    }
}
