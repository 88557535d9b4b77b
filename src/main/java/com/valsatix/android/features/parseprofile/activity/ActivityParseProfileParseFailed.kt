/*
 * Shows the screen for a failed profile parse, with the same two throttled choices as the
 * incomplete screen. Start over goes to resume options, and continue opens the main profile tab.
 * Each choice is tracked as a ParseWizard.IncompleteAction before navigating and closing this
 * screen.
 */
package com.valsatix.android.features.parseprofile.activity

import android.os.Bundle
import android.text.method.LinkMovementMethod
import com.valsatix.android.app.core.BaseActivity
import com.valsatix.android.databinding.ActivityParseProfileFailedBinding
import com.valsatix.android.features.common.navigator
import com.valsatix.android.features.main.MainScreen
import com.valsatix.android.tracking.events.parseprofile.ParseWizard
import com.valsatix.android.utils.clicksThrottle
import com.valsatix.android.utils.viewbinding.ActivityViewBindingProperty

class ActivityParseProfileParseFailed : BaseActivity() {

    private val binding by ActivityViewBindingProperty(ActivityParseProfileFailedBinding::class.java, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without LinkMovementMethod, link spans in the subtitle would be drawn but would not
        // react to taps.
        binding.subtitleTextView.movementMethod = LinkMovementMethod.getInstance()

        // Tracking sits in doOnNext so it fires before the navigation in doAfterNext closes the
        // activity.
        binding.startOverButton
            .clicksThrottle()
            .doOnNext { trackStartOver() }
            .doAfterNext { goToResumeOptions() }
            .subscribe()

        binding.continueButton
            .clicksThrottle()
            .doOnNext { trackContinueWithoutProfile() }
            .doAfterNext { goToMainProfile() }
            .subscribe()
    }

    private fun trackStartOver() = zrTracker.track(ParseWizard.IncompleteAction("start_over"))

    private fun goToResumeOptions() {
        navigator.goToResumeOptions(true)
        navigator.close()
    }

    private fun trackContinueWithoutProfile() =
        zrTracker.track(ParseWizard.IncompleteAction("continue_without_profile"))

    private fun goToMainProfile() {
        navigator.goToMain(MainScreen.PROFILE)
        navigator.close()
    }
}
