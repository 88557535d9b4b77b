/*
 * Handles the send-feedback action: it records a tap event for the current screen, then asks the
 * UI to open an email app with a fixed recipient and subject and a body of technical details built
 * from the logged-in contact and the screen name.
 */
package com.valsatix.android.features.userfeedback.presenter

import com.valsatix.android.app.managers.UserManager
import com.valsatix.android.features.common.presenter.BasePresenter
import com.valsatix.android.features.customersupport.CustomerSupport
import com.valsatix.android.features.userfeedback.ui.UserFeedbackUi
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.userfeedback.SendUserFeedbackTapEvent

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class UserFeedbackPresenterImpl @AssistedInject constructor(
        @Assisted private val ui: UserFeedbackUi,
        private val userManager: UserManager,
        private val tracker: ZrTracker,
        private val customerSupport: CustomerSupport
) : BasePresenter(), UserFeedbackPresenter {

    /**
     * Tracking is dispatched first, before control passes to the email app.
     */
    override fun onSendFeedbackClicked(screenName: String) {
        dispatchTracking(screenName)
        ui.openEmailApp("feedback@company.example", "Sample app feedback", customerSupport.techInfo(userManager.getLoggedInContact(), screenName))
    }

    private fun dispatchTracking(screenName: String) = tracker.track(SendUserFeedbackTapEvent(screenName))
}
