/*
 * Shows the screen for an incomplete profile parse, with two throttled buttons. Each button first
 * sends a ParseWizard.IncompleteAction event and then navigates and closes this screen. Start over
 * goes to resume options, and continue opens the main screen on its profile tab.
 */
package com.valsatix.android.features.parseprofile.activity

import android.os.Bundle
import com.valsatix.android.R
import com.valsatix.android.app.core.BaseActivity
import com.valsatix.android.databinding.ActivityParseProfileIncompleteBinding
import com.valsatix.android.features.common.navigator
import com.valsatix.android.features.main.MainScreen
import com.valsatix.android.tracking.events.parseprofile.ParseWizard
import com.valsatix.android.utils.clicksThrottle
import com.valsatix.android.utils.viewbinding.ActivityViewBindingProperty

class ActivityParseProfileIncomplete : BaseActivity() {

    private val binding by ActivityViewBindingProperty(ActivityParseProfileIncompleteBinding::class.java, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_parse_profile_incomplete)

        // doOnNext runs before doAfterNext, so the tracking event is sent before navigation closes
        // the activity.
        binding.startOverButton
            .clicksThrottle()
            .doOnNext { trackStartOver() }
            .doAfterNext { goToResumeOptions() }
            .subscribe()

        // Same pattern as start over: track first, then open the main screen on the profile tab.
        binding.continueButton
            .clicksThrottle()
            .doOnNext { trackContinueWithoutProfile() }
            .doAfterNext { goToMainProfile() }
            .subscribe()

        binding.rateContainer.thumbDownClicks().subscribe()
        binding.rateContainer.thumbUpClicks().subscribe()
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
