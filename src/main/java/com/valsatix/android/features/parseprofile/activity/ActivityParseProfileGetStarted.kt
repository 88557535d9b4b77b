/*
 * Runs the get-started step of the profile parse wizard. The first throttled tap on the button is
 * tracked, and the user's stored profile is fetched from the network on an IO thread. Back on the
 * main thread, an empty stored profile leads straight to the parse experience with the profile
 * from the intent. Otherwise an overwrite bottom sheet asks whether to continue or cancel. Back
 * presses are replaced by a confirm-exit dialog, and the activity must be started through
 * newIntent so the profile extra is present.
 */
package com.valsatix.android.features.parseprofile.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valsatix.android.R
import com.valsatix.android.app.core.BaseActivity
import com.valsatix.android.databinding.ActivityParseProfileGetStartedBinding
import com.valsatix.android.features.common.navigator
import com.valsatix.android.features.parseprofile.model.empty
import com.valsatix.android.features.parseprofile.view.OverwriteBottomSheetView
import com.valsatix.android.features.parseprofile.view.setHtmlText
import com.valsatix.android.pojos.Profile
import com.valsatix.android.repository.manager.Policy
import com.valsatix.android.tracking.events.parseprofile.ParseWizard
import com.valsatix.android.utils.clicksThrottle
import com.valsatix.android.utils.viewbinding.ActivityViewBindingProperty
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

class ActivityParseProfileGetStarted : BaseActivity() {

    private val binding by ActivityViewBindingProperty(ActivityParseProfileGetStartedBinding::class.java, this)

    /**
     * LazyThreadSafetyMode.NONE skips locking because the view and dialog are only touched from
     * main-thread callbacks. Building the dialog also creates this view as its content.
     */
    private val bottomSheetView by lazy(LazyThreadSafetyMode.NONE) {
        OverwriteBottomSheetView(this)
    }

    private val bottomSheetDialog by lazy(LazyThreadSafetyMode.NONE) {
        BottomSheetDialog(this).apply { setContentView(bottomSheetView) }
    }

    /**
     * Back never runs the default handling, so the screen only closes through the dialog's
     * positive button or through navigation.
     */
    override fun onBackPressed() = showExitDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the activity was started without the extra that newIntent puts in.
        val profile = intent.getParcelableExtra<Profile>(KEY_PROFILE)!!

        binding.subtitleView.setHtmlText(R.string.parse_profile_get_started_subtitle)

        // retry() resubscribes to the click stream after a failed fetch, so the next tap tries
        // again, and take(1) ends the chain after the first profile fetched, so repeat taps cannot
        // start a second check.
        binding
            .getStartedButton.clicksThrottle()
            .doOnNext { trackPromptTap() }
            .flatMap { fetchProfile() }
            .retry()
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterNext { existing -> onExistingProfileChecked(profile, existing) }
            .subscribe()
    }

    private fun trackPromptTap() = zrTracker.track(ParseWizard.PromptTap)

    /**
     * subscribeOn moves the request to the IO scheduler, and the observeOn in onCreate brings the
     * result back to the main thread.
     */
    private fun fetchProfile() = contactManager.getProfile(Policy.NETWORK).subscribeOn(Schedulers.io())

    /**
     * The profile from the intent is the one passed on, never the fetched one. The fetched profile
     * only decides whether an overwrite warning is needed.
     */
    private fun onExistingProfileChecked(profile: Profile, existing: Profile) {
        if (existing.empty()) {
            navigator.goToParseProfileExperience(profile)
            navigator.close()
        } else showOverwriteDialog(profile)
    }

    private fun showExitDialog() {
        // Avoids opening a dialog window on an activity that is already going away.
        if (!isFinishing) {
            // The dialog is not cancelable, so only a button closes it. The negative button has no
            // handler and just dismisses the dialog, leaving the user on this screen.
            MaterialDialog.Builder(this)
                .title(R.string.parse_profile_get_started_dialog_title)
                .content(R.string.parse_profile_get_started_dialog_content)
                .cancelable(false)
                .positiveText(R.string.parse_profile_get_started_dialog_positive)
                .positiveColorRes(R.color.redText)
                .negativeText(R.string.parse_profile_get_started_dialog_negative)
                .negativeColorRes(R.color.grayText)
                .onPositive { _, _ -> navigator.close() }
                .show()
        }
    }

    private fun showOverwriteDialog(profile: Profile) {
        // These click subscriptions are set up at most once, because take(1) in onCreate lets
        // onExistingProfileChecked run only for the first fetched profile.
        bottomSheetView.continueClicks()
            .doOnNext { trackOverwriteContinue() }
            .doAfterNext { continueWithOverwrite(profile) }
            .subscribe()

        bottomSheetView.cancelClicks()
            .doAfterNext { trackOverwriteCancel() }
            .subscribe()

        if (!isFinishing) {
            bottomSheetDialog.show()
        }
    }

    private fun trackOverwriteContinue() = zrTracker.track(ParseWizard.OverwriteAction("continue"))

    /**
     * The sheet is dismissed before navigating so its window does not outlive the closing
     * activity.
     */
    private fun continueWithOverwrite(profile: Profile) {
        bottomSheetDialog.dismiss()
        navigator.goToParseProfileExperience(profile)
        navigator.close()
    }

    /**
     * Besides tracking, this also closes the screen, so cancelling the overwrite leaves the
     * wizard.
     */
    private fun trackOverwriteCancel() {
        zrTracker.track(ParseWizard.OverwriteAction("cancel"))
        navigator.close()
    }

    companion object {
        private const val KEY_PROFILE = "profile"

        /**
         * The profile is stored under KEY_PROFILE, which is the key onCreate reads with
         * getParcelableExtra.
         */
        @JvmStatic
        fun newIntent(context: Context, profile: Profile): Intent =
            Intent(context, ActivityParseProfileGetStarted::class.java).apply { putExtra(KEY_PROFILE, profile) }
    }
}
