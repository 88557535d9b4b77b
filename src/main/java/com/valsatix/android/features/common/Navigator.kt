/*
 * Declares the navigation operations that screens depend on. handle dispatches a NavigationEvent,
 * and the goTo methods each open one screen. Some of them take a request code so the result comes
 * back to the caller. close, finish and setActivityResult end the current screen or set what it
 * returns, and featureFlagUC is exposed beside them.
 */
package com.valsatix.android.features.common

import android.content.Intent
import android.os.Parcelable
import androidx.annotation.StringRes
import com.valsatix.android.features.featureflags.domain.FeatureFlagUseCase
import com.valsatix.android.features.main.MainScreen
import com.valsatix.android.features.parseprofile.model.ProfileViewMode
import com.valsatix.android.pojos.Answer
import com.valsatix.android.pojos.Profile

interface Navigator {
    val featureFlagUC: FeatureFlagUseCase

    fun handle(event: NavigationEvent)
    fun close()
    fun goTo(intent: Intent)
    fun finish(result: Parcelable)
    fun goToMain()
    fun setActivityResult(result: Int, data: Intent)
    fun goToOnboarding(initialOnboarding: Boolean)
    fun goToJobDetailsForEncryptedId(encryptedId: String, caller: String)
    fun goToInternationalHome()
    fun goToMain(screen: MainScreen)
    fun setActivityResult(result: Int)
    fun goToSigIn(email: String?, initialOnboarding: Boolean, requestCode: Int)
    fun goToTypePassword(email: String, requestCode: Int)
    fun goToForgotPassword(email: String?)
    fun goToConfirmMagicLink(email: String, expired: Boolean, requestCode: Int)
    fun goToWebView(url: String, shareOption: Boolean, @StringRes titledRes: Int)
    fun goToCcpaOptOut()
    fun goToResumeOptions(clearTop: Boolean)
    fun goToParseProfileParsing()
    fun goToParseProfileGetStarted(profile: Profile)
    /**
     * These defaults are the only ones: Kotlin overrides inherit them, so in any implementation a
     * call without mode or index gets PREVIEW and null.
     */
    fun goToParseProfileExperience(profile: Profile, mode: ProfileViewMode = ProfileViewMode.PREVIEW, index: Int? = null)
    fun goToParseProfileEducation(profile: Profile, mode: ProfileViewMode = ProfileViewMode.PREVIEW, index: Int? = null)
    fun goToParseProfileReview(profile: Profile)
    fun goToParseProfileReady()
    fun goToParseProfileIncomplete()
    fun goToParseProfileFailed()
    /**
     * The -1 default is what a call with no argument sends as the selected index.
     */
    fun goToExperience(selectedIndex: Int = -1)
    fun goToEducation(selectedIndex: Int = -1)
    fun goToInterviewQuestion(responseId: String, listingKey: String?, answers: List<Answer>, fromResumeUpload: Boolean)
}
