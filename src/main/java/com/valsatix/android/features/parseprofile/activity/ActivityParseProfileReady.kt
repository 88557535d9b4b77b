/*
 * Shows the final screen of the profile parsing flow and reports what the user does there to the
 * tracker. Both navigation buttons use throttled click streams. Each tap is tracked first, and
 * then the app opens the main screen on the matching tab (suggested jobs or profile) and closes
 * this activity. The thumb up and thumb down controls in the rating container only send a feedback
 * event and do not navigate.
 */
package com.valsatix.android.features.parseprofile.activity

import android.os.Bundle
import com.valsatix.android.R
import com.valsatix.android.app.core.BaseActivity
import com.valsatix.android.databinding.ActivityParseProfileReadyBinding
import com.valsatix.android.features.common.navigator
import com.valsatix.android.features.main.MainScreen
import com.valsatix.android.tracking.events.parseprofile.ParseWizard
import com.valsatix.android.utils.clicksThrottle
import com.valsatix.android.utils.viewbinding.ActivityViewBindingProperty

class ActivityParseProfileReady : BaseActivity() {

    private val binding by ActivityViewBindingProperty(ActivityParseProfileReadyBinding::class.java, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_parse_profile_ready)

        // doOnNext runs before the element reaches the subscriber and doAfterNext runs after it,
        // so the tracking event is sent before navigation closes the screen.
        binding.seeJobsButton
            .clicksThrottle()
            .doOnNext { trackSeeJobsMatches(it) }
            .doAfterNext { navigateToSuggestedJobs(it) }
            .subscribe()

        binding.seeProfileButton
            .clicksThrottle()
            .doOnNext { trackSeeProfile(it) }
            .doAfterNext { navigateToProfile(it) }
            .subscribe()

        binding.rateContainer.thumbDownClicks()
            .doOnNext { trackThumbsDown(it) }
            .subscribe()

        binding.rateContainer.thumbUpClicks()
            .doOnNext { trackThumbsUp(it) }
            .subscribe()
    }

    private fun trackSeeJobsMatches(unit: Unit) =
        zrTracker.track(ParseWizard.ReadyAction("see_job_matches"))

    /**
     * Opens the main screen on the suggested jobs tab first, then closes this activity, so the
     * user does not come back to it from main.
     */
    private fun navigateToSuggestedJobs(unit: Unit) {
        navigator.goToMain(MainScreen.SUGGESTED_JOBS)
        navigator.close()
    }

    private fun trackSeeProfile(unit: Unit) =
        zrTracker.track(ParseWizard.ReadyAction("see_profile"))

    private fun navigateToProfile(unit: Unit) {
        navigator.goToMain(MainScreen.PROFILE)
        navigator.close()
    }

    private fun trackThumbsDown(unit: Unit) =
        zrTracker.track(ParseWizard.ReadyFeedback("thumbs_down"))

    private fun trackThumbsUp(unit: Unit) =
        zrTracker.track(ParseWizard.ReadyFeedback("thumbs_up"))
}
