/*
 * Interstitial screen that, TRANSITION_DELAY after creation, replaces itself with one of two
 * add-reference screens. onCreate reads the from_reference_job_tip extra and hides the
 * application-sent title when it is true. It then enters the REFERENCES_UI test and posts a
 * delayed start for either the test screen or the regular one. The posted Runnable is kept in
 * pendingStart so onDestroy can remove it. When it runs, it starts the chosen screen with an
 * origin derived from the flag and finishes this one.
 */
package com.valsatix.android.features.reference.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.valsatix.android.R;
import com.valsatix.android.runtime.abtest.AbTests;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public class ReferenceNextStepActivity extends ReferenceStepBaseActivity {

    private static final long TRANSITION_DELAY = 3000L; //msec
    @Inject Handler handler;
    /**
     * Holds only the most recently posted start; each post replaces it, and onDestroy clears it
     * after removing the callback.
     */
    private Runnable pendingStart;

    private void startAddReferenceActivity(final boolean fromReferenceJobTip) {
        // true maps to the "reference_job_tip" origin, false to "apply_flow".
        startWithSlideLeft(AddReferenceActivity.newIntent(this, fromReferenceJobTip ?
                "reference_job_tip" : "apply_flow"));
        endWithSlideRight(); //not endWithSlideLeft
    }

    private void startAddReferenceTestActivity(final boolean fromReferenceJobTip) {
        startWithSlideLeft(AddReferenceActivityTest.newIntent(this, fromReferenceJobTip ?
                "reference_job_tip" : "apply_flow"));
        endWithSlideRight(); //not endWithSlideLeft
    }

    public static Intent newIntent(final Context context, final boolean fromReferenceJobTip) {
        final Intent intent = new Intent(context, ReferenceNextStepActivity.class);
        intent.putExtra("from_reference_job_tip", fromReferenceJobTip);
        return intent;
    }

    /**
     * Overload equivalent to passing false, so the title stays visible and the origin becomes
     * "apply_flow".
     */
    public static Intent newIntent(final Context context) {
        return newIntent(context, false);
    }

    void postStartAddReferenceActivity(final boolean fromReferenceJobTip) {
        // Posted on the injected handler. It is removed in onDestroy if the activity is left within
        // the delay.
        pendingStart = () -> startAddReferenceActivity(fromReferenceJobTip);
        handler.postDelayed(pendingStart, TRANSITION_DELAY);
    }

    void postStartAddReferenceTestActivity(final boolean fromReferenceJobTip) {
        pendingStart = () -> startAddReferenceTestActivity(fromReferenceJobTip);
        handler.postDelayed(pendingStart, TRANSITION_DELAY);
    }

    /**
     * finish is called before overridePendingTransition so the given animations apply to this
     * activity's exit.
     */
    protected void endWithSlideRight() {
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reference_nextstep);
        final boolean fromReferenceJobTip = getIntent().getBooleanExtra("from_reference_job_tip", false);
        // Example: launched through newIntent(context), the extra is false and the title is
        // VISIBLE; with true it is GONE.
        findViewById(R.id.applicationSentTitle).setVisibility(fromReferenceJobTip ? View.GONE : View.VISIBLE);

        // The test is entered on every creation, so a recreated activity schedules its own delayed
        // start; the destroyed one's is removed in onDestroy.
        if (getAbTests().enter(AbTests.TestDefinition.REFERENCES_UI).isTestVariant()) {
            postStartAddReferenceTestActivity(fromReferenceJobTip);
        }
        else {
            postStartAddReferenceActivity(fromReferenceJobTip);
        }
    }

    @Override
    protected void onDestroy() {
        if (pendingStart != null) {
            handler.removeCallbacks(pendingStart);
            pendingStart = null;
        }
        super.onDestroy();
    }

    public void startWithSlideLeft(final Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }
}
