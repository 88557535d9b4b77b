/*
 * Implements Navigator over a single Activity, so every operation starts an intent from it,
 * records a result on it or finishes it. handle accepts any NavigationEvent but acts on only two
 * kinds and throws for the rest. Screens whose classes are not imported here are targeted by fully
 * qualified class-name strings, so a renamed or moved activity fails when it is launched, not when
 * the code is compiled. Methods that take a request code use startActivityForResult, so the
 * started screen's result returns to this activity's onActivityResult under that code.
 */
package com.valsatix.android.features.common

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import androidx.core.app.ShareCompat
import com.valsatix.android.R
import com.valsatix.android.features.featureflags.domain.FeatureFlagUseCase
import com.valsatix.android.features.featureflags.repository.FeatureFlag
import com.valsatix.android.features.interviewquestion.activity.InterviewQuestionActivity
import com.valsatix.android.features.jobdetails.JobDetailsActivity
import com.valsatix.android.features.main.MainActivity
import com.valsatix.android.features.main.MainScreen
import com.valsatix.android.features.ccpa.optout.CcpaOptOutActivity
import com.valsatix.android.features.onboarding.activity.ConfirmMagicLinkActivity
import com.valsatix.android.features.parseprofile.model.ProfileViewMode
import com.valsatix.android.pojos.Answer
import com.valsatix.android.pojos.Profile
import com.valsatix.android.features.onboarding.activity.ForgotPasswordActivity
import com.valsatix.android.features.onboarding.activity.OnboardingActivity
import com.valsatix.android.features.onboarding.activity.SignInActivity
import com.valsatix.android.features.password.TypePasswordActivity
import com.valsatix.android.international.features.home.IntlHomeActivity

/**
 * Holds no state beyond the activity and the flag use case, and every method acts directly on that
 * activity.
 */
class NavigatorImpl(
    val activity: Activity,
    override val featureFlagUC: FeatureFlagUseCase
) : Navigator {

    /**
     * Only GoToMain and ShareChooser are acted on here. Every other event type throws
     * UnsupportedOperationException, so callers must route those events elsewhere before they
     * reach this method.
     */
    override fun handle(event: NavigationEvent) {
        when (event) {
            is GoToMain -> goToMain()
            is Close -> throw UnsupportedOperationException("should be handled with navcontroller")
            is OpenContactInfo -> throw UnsupportedOperationException("should be handled with navcontroller")
            is CompanyDetails -> throw UnsupportedOperationException("should be handled with navcontroller")
            is OpenExternalJob,
            is OpenExternalApplyForZrRenderedJob -> throw UnsupportedOperationException("should be handled with navcontroller")
            is Interview -> throw UnsupportedOperationException("should be handled with navcontroller")
            is JobDetails -> throw UnsupportedOperationException("should be handled with navcontroller")
            is LoginToPerformAction -> throw UnsupportedOperationException("should be handled by fragment")
            // Entries written without is match singleton objects by equality rather than by type.
            OpenParseProfileFlow -> throw UnsupportedOperationException("should be handled in fragment with navcontroller")
            is Search -> throw UnsupportedOperationException("should be handled with navcontroller")
            is ShareChooser -> shareJob(event.name, event.uri)
            ShowPayTransparencyModal -> throw UnsupportedOperationException("should be handled with navcontroller")
            is UpdateProfile -> throw UnsupportedOperationException("should be handled with navcontroller")
            ReportJob -> throw UnsupportedOperationException("should be handled with navcontroller")
            OpenAppStore -> throw UnsupportedOperationException("should be handled with navcontroller")
            OpenEmail -> throw UnsupportedOperationException("should be handled with navcontroller")
            is WebScreeningQuestions -> throw UnsupportedOperationException("should be handled in fragment with navcontroller")
            GoToSavedJobs -> throw UnsupportedOperationException("should be handled in fragment with navcontroller")
            is ApplyToJob, is ApplyToJobWithInterview, is RegisterThenApply, is RegisterThenJobDetails,
            is RegisterForResult, is UploadResume, OpenResumeOptions,
            ShowQualificationGradeBottomSheet -> throw UnsupportedOperationException("should be handled with navcontroller")
        }
    }

    /**
     * Builds a text/plain share intent whose subject and body come from string resources formatted
     * with the job name (the body also gets the uri). It then shows the system chooser so the user
     * picks the target app.
     */
    private fun shareJob(name: String, uri: String) {
        ShareCompat.IntentBuilder.from(activity)
            .setType("text/plain")
            .setSubject(activity.getString(R.string.share_job_subject, name))
            .setText(activity.getString(R.string.share_job_desc, name, uri))
            .startChooser()
    }

    /**
     * Finishes without setting a result, so a caller waiting for one gets RESULT_CANCELED unless
     * setActivityResult ran earlier.
     */
    override fun close() = activity.finish()

    override fun finish(result: Parcelable) {
        // The result has to be recorded before finish. The receiver reads the Parcelable back
        // under the key activity_result, with RESULT_OK.
        activity.setResult(Activity.RESULT_OK, Intent().apply { putExtra("activity_result", result) })
        activity.finish()
    }

    /**
     * Plain startActivity with no request code, so nothing comes back to this activity.
     */
    override fun goTo(intent: Intent) {
        activity.startActivity(intent)
    }

    /**
     * Uses the builder's default main screen; the overload below picks a specific one.
     */
    override fun goToMain() {
        activity.startActivity(MainActivity.Builder().build(activity))
    }

    /**
     * Only records the result, which is delivered when the activity finishes.
     */
    override fun setActivityResult(result: Int, data: Intent) = activity.setResult(result, data)

    /**
     * The sign-in flow is the Compose one (LoginActivity) or the older Activity one, as the
     * USE_COMPOSE_FOR_SIGN_UP_FLOW flag says.
     */
    override fun goToOnboarding(initialOnboarding: Boolean) {
        goTo(
            OnboardingActivity.newIntent(
                activity,
                toLogin = featureFlagUC.isFeatureEnabled(FeatureFlag.USE_COMPOSE_FOR_SIGN_UP_FLOW),
                initialOnboarding = initialOnboarding,
            )
        )
    }

    /**
     * The caller string goes to the builder's constructor and the encrypted id through
     * encryptedId, and the builder turns both into the intent.
     */
    override fun goToJobDetailsForEncryptedId(encryptedId: String, caller: String) {
        goTo(JobDetailsActivity.Builder(caller).encryptedId(encryptedId).build(activity))
    }

    override fun goToInternationalHome() {
        goTo(IntlHomeActivity.newIntent(activity))
    }

    override fun goToMain(screen: MainScreen) {
        activity.startActivity(MainActivity.Builder().mainScreen(screen).build(activity))
    }

    override fun setActivityResult(result: Int) = activity.setResult(result)

    override fun goToSigIn(email: String?, initialOnboarding: Boolean, requestCode: Int) {
        // The sign-in screen's result comes back to this activity's onActivityResult tagged with
        // requestCode; email may be null.
        activity.startActivityForResult(SignInActivity.newIntent(activity, email, initialOnboarding), requestCode)
    }

    override fun goToTypePassword(email: String, requestCode: Int) {
        activity.startActivityForResult(TypePasswordActivity.newIntent(activity, email), requestCode)
    }

    override fun goToForgotPassword(email: String?) {
        goTo(ForgotPasswordActivity.newIntent(activity, email))
    }

    override fun goToConfirmMagicLink(email: String, expired: Boolean, requestCode: Int) {
        activity.startActivityForResult(ConfirmMagicLinkActivity.newIntent(activity, email, expired), requestCode)
    }

    /**
     * No in-app web screen stands in this flow: the page opens in the browser, so shareOption and
     * titledRes have nothing to set.
     */
    override fun goToWebView(url: String, shareOption: Boolean, titledRes: Int) {
        // If no installed app can view the parsed URI, startActivity throws
        // ActivityNotFoundException to the caller.
        goTo(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun goToCcpaOptOut() {
        goTo(Intent(activity, CcpaOptOutActivity::class.java))
    }

    /** clearTop drops the activities above an open resume-options screen (starting over). */
    override fun goToResumeOptions(clearTop: Boolean) {
        // By class name, as the parse flow's editors below: the resume builder it opens is not
        // always in the build.
        goTo(Intent().setClassName(activity, "com.valsatix.android.features.resumebuilder.activity.ResumeOptionsActivity").apply {
            // CLEAR_TOP pops everything above an existing resume-options instance, and SINGLE_TOP
            // makes that instance receive the intent in onNewIntent instead of being recreated.
            // When clearTop is false, a new instance is stacked on top.
            if (clearTop) addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        })
    }

    override fun goToParseProfileParsing() {
        goTo(parseProfileIntent("ActivityParseProfileParsing"))
    }

    override fun goToParseProfileGetStarted(profile: Profile) {
        goTo(parseProfileIntent("ActivityParseProfileGetStarted", profile))
    }

    /**
     * mode and index default, through the interface, to PREVIEW and null. A null index leaves
     * profile_index out of the intent.
     */
    override fun goToParseProfileExperience(profile: Profile, mode: ProfileViewMode, index: Int?) {
        goTo(parseProfileIntent("ActivityParseProfileExperience", profile, mode, index))
    }

    override fun goToParseProfileEducation(profile: Profile, mode: ProfileViewMode, index: Int?) {
        goTo(parseProfileIntent("ActivityParseProfileEducation", profile, mode, index))
    }

    override fun goToParseProfileReview(profile: Profile) {
        goTo(parseProfileIntent("ActivityParseProfileReview", profile))
    }

    /**
     * The older parse flow's activities are named by class name (with the extras their newIntent
     * puts), so that this navigator, which the launcher needs, does not depend on them being in
     * the build.
     */
    private fun parseProfileIntent(name: String, profile: Profile? = null, mode: ProfileViewMode? = null, index: Int? = null) =
        Intent().setClassName(activity, "com.valsatix.android.features.parseprofile.activity.$name").apply {
            // Each extra is added only when its argument is non-null, so the receiving screen must
            // treat an absent key as not given.
            profile?.let { putExtra("profile", it) }
            // The cast picks the Parcelable overload of putExtra, so the receiver has to read
            // profile_mode back as a Parcelable.
            mode?.let { putExtra("profile_mode", it as Parcelable) }
            index?.let { putExtra("profile_index", it) }
        }

    override fun goToParseProfileReady() {
        goTo(parseProfileIntent("ActivityParseProfileReady"))
    }

    override fun goToParseProfileIncomplete() {
        goTo(parseProfileIntent("ActivityParseProfileIncomplete"))
    }

    override fun goToParseProfileFailed() {
        // The target class is ActivityParseProfileParseFailed, whose name differs from this
        // method's.
        goTo(parseProfileIntent("ActivityParseProfileParseFailed"))
    }

    // The older section editors: an entry to edit, or a new one (selected_index -1).
    override fun goToExperience(selectedIndex: Int) {
        // selectedIndex defaults to -1 through the interface and is sent as an Int under
        // selected_index. The education editor below follows the same contract.
        goTo(Intent().setClassName(activity, "com.valsatix.android.features.profile.feature.experience.ExperienceActivity")
            .putExtra("selected_index", selectedIndex))
    }

    override fun goToEducation(selectedIndex: Int) {
        goTo(Intent().setClassName(activity, "com.valsatix.android.features.profile.feature.education.EducationActivity")
            .putExtra("selected_index", selectedIndex))
    }

    /**
     * The questions take the start screen's place: their result goes to whoever started the
     * start screen.
     */
    override fun goToInterviewQuestion(responseId: String, listingKey: String?, answers: List<Answer>, fromResumeUpload: Boolean) {
        // Started with startActivity rather than for a result, because Android rejects
        // FLAG_ACTIVITY_FORWARD_RESULT when a result is also requested.
        activity.startActivity(
            InterviewQuestionActivity.newIntent(activity, responseId, listingKey, answers, fromResumeUpload)
                .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        )
        // Finishing right after the start removes the start screen from the back stack, so
        // pressing Back from the questions does not return to it.
        activity.finish()
    }
}
