/*
 * Runs a rating card with up to three questions, based on the current job. onJobReceived and
 * onFinishedApplyJob store the job and call showRateCard. That shows the card only for an applied
 * job when the preferences allow a rating ask, and then asks question one. A yes moves to question
 * two, which opens the store, and a no moves to question three, which offers feedback. Each reply
 * is tracked and hides the card. A yes on question two and either answer on question three record
 * that the user has rated. When the store activity returns, the stored job is shown again.
 */
package com.valsatix.android.features.rateapp

import android.content.Intent
import android.view.View
import com.valsatix.android.R
import com.valsatix.android.app.managers.PreferencesManager
import com.valsatix.android.features.common.presenter.BasePresenter
import com.valsatix.android.features.userfeedback.presenter.UserFeedbackPresenter
import com.valsatix.android.pojos.Job
import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.rating.RatingAskFeedbackViewEvent
import com.valsatix.android.tracking.events.rating.RatingAskQ1ViewEvent
import com.valsatix.android.tracking.events.rating.RatingAskQ2ViewEvent
import com.valsatix.android.tracking.events.user.UserReplyEvent
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class RateAppPresenterImpl @AssistedInject constructor(
    @Assisted private val rateAppUi: RateAppUi,
    @Assisted private val userFeedbackPresenter: UserFeedbackPresenter,
    private val preferenceManager: PreferencesManager,
    private val tracker: ZrTracker
) : BasePresenter(), RateAppPresenter {

    /**
     * Must be set by onJobReceived or onFinishedApplyJob before onActivityResult runs, or reading
     * it throws UninitializedPropertyAccessException.
     */
    lateinit var job: Job

    fun askQuestionTwo() {
        val question = Question(
            R.string.rate_app_q2,
            R.string.rate_app_q2_positive,
            R.string.rate_app_q2_negative
        )


        rateAppUi.switchQuestion(
            question,
            View.OnClickListener {
                // A no on question two never reaches this call, so hasRated stays unset in that
                // branch.
                preferenceManager.setHasRated(true)
                tracker.track(UserReplyEvent(Analytics.Event.RATING_ASK_Q2_TAP, true))
                rateAppUi.showRateAppCard(show = false)
                // The UI starts the store for a result with request code 300, which brings control
                // back through onActivityResult.
                rateAppUi.openAppStore()
            },
            View.OnClickListener {
                tracker.track(UserReplyEvent(Analytics.Event.RATING_ASK_Q2_TAP, false))
                rateAppUi.showRateAppCard(show = false)
            }
        )
    }

    fun askQuestionThree() {
        val question = Question(
            R.string.rate_app_q3,
            R.string.rate_app_q3_positive,
            R.string.rate_app_q3_negative
        )

        rateAppUi.switchQuestion(
            question,
            View.OnClickListener {
                preferenceManager.setHasRated(true)
                tracker.track(UserReplyEvent(Analytics.Event.RATING_ASK_FEEDBACK_TAP, true))
                rateAppUi.showRateAppCard(show = false)
                userFeedbackPresenter.onSendFeedbackClicked("RatingAsk")
            },
            View.OnClickListener {
                preferenceManager.setHasRated(true)
                tracker.track(UserReplyEvent(Analytics.Event.RATING_ASK_FEEDBACK_TAP, false))
                rateAppUi.showRateAppCard(show = false)
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // This is this class's own constant, also 300; it must match the one in RateAppUiImpl
            // or the store's return is ignored. Any other request code does nothing.
            REQUEST_CODE_OPEN_APP_STORE -> {
                // Re-checks eligibility with the stored job, so the card's visibility is updated
                // after the user has rated.
                showRateCard(job)
                rateAppUi.showToast(R.string.rating_thank_you)
            }
        }
    }

    override fun onFinishedApplyJob(job: Job) {
        this.job = job
        showRateCard(job)
    }

    override fun onJobReceived(job: Job) {
        this.job = job
        showRateCard(job)
    }

    fun showRateCard(job: Job) {
        // Example: job.applied false gives showCard false, so the card is hidden, nothing is
        // tracked and no listeners are set.
        val showCard = job.applied && preferenceManager.ratingAskEligible()

        // Also called with false, so a card shown earlier is hidden once the conditions no longer
        // hold.
        rateAppUi.showRateAppCard(showCard)

        if (showCard) {
            tracker.track(RatingAskQ1ViewEvent())

            val question = Question(
                R.string.rate_app_q1,
                R.string.rate_app_q1_positive,
                R.string.rate_app_q1_negative
            )

            // The first question is set in place without a flip, while the follow-up questions use
            // switchQuestion to animate.
            rateAppUi.askQuestion(
                question,
                View.OnClickListener {
                    tracker.track(UserReplyEvent(Analytics.Event.RATING_ASK_Q1_TAP, true))
                    tracker.track(RatingAskQ2ViewEvent())
                    askQuestionTwo()
                },
                View.OnClickListener {
                    tracker.track(UserReplyEvent(Analytics.Event.RATING_ASK_Q1_TAP, false))
                    tracker.track(RatingAskFeedbackViewEvent())
                    askQuestionThree()
                }
            )
        }
    }

    companion object {
        private const val REQUEST_CODE_OPEN_APP_STORE = 300
    }
}
