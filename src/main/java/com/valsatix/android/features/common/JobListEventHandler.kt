/*
 * Carries out, inside a fragment, the events a job list's view model emits. Most become
 * nav-controller navigations with their arguments in a bundle. Tab changes go through the activity
 * when it is a MainScreenSwitcher, and messages become snackbars. Sign-in requests start the
 * onboarding activity for a result, and loginResult later turns that result into the LoginResult
 * the view model's onLoginResult expects.
 */
package com.valsatix.android.features.common

import androidx.core.os.bundleOf
import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.valsatix.android.R
import com.valsatix.android.features.featureflags.repository.FeatureFlag
import com.valsatix.android.features.login.LoginResult
import com.valsatix.android.features.login.ui.LoginFragment
import com.valsatix.android.features.main.MainScreen
import com.valsatix.android.features.main.MainScreenSwitcher
import com.valsatix.android.features.onboarding.activity.OnboardingActivity

/**
 * What a job list of the main screen (Home, Search) does with its view model's events: the job's
 * page, applying, the tabs, the sign-in an action asks for, and the messages.
 */
fun Fragment.handleJobListEvent(event: OneTimeEvent) {
    // This is looked up on every event, so the fragment must be inside a navigation host;
    // findNavController throws otherwise.
    val navController = findNavController()
    // Events not listed, such as RenderJobUrl, OpenExternalJob or Close, fall to the else branch
    // and do nothing here.
    when (event) {
        is JobDetails -> navController.navigate(
            R.id.global_to_jobDetailsFragment,
            bundleOf("origin" to event.origin, "autoApply" to event.apply),
        )
        is Search -> (activity as? MainScreenSwitcher)?.changeScreen(MainScreen.SEARCH)
        // With an activity that is not a MainScreenSwitcher, the as? gives null and the tab event
        // does nothing.
        GoToSavedJobs -> (activity as? MainScreenSwitcher)?.changeScreen(MainScreen.MY_JOBS)
        ShowPayTransparencyModal -> navController.navigate(R.id.payTransparencyModal)
        is OpenContactInfo -> navController.navigate(
            R.id.global_to_contactInfoFragment,
            bundleOf(
                "job" to event.job,
                "origin" to event.origin,
                "method" to event.method,
                "resolveToken" to event.resolveToken,
                "fullNameCheckinProfileInfo" to event.profileInfo,
            ),
        )
        is WebScreeningQuestions -> navController.navigate(
            R.id.global_to_defaultWebViewFragment,
            bundleOf(
                "url" to event.url,
                "showTopBar" to event.showTopBar,
                "topBarTitle" to getString(event.topBarTitle),
                "mawiRequest" to event.request,
            ),
        )
        is Interview -> navController.navigate(R.id.global_to_startInterviewFragment, bundleOf("origin" to event.origin))
        // Both of these navigate by plain destination id, with no bundle.
        OpenParseProfileFlow -> navController.navigate(R.id.parsingInProgressFragment)
        is UploadResume -> navController.navigate(R.id.resumeOptionsFragment)
        is LoginToPerformAction -> loginToPerformAction(event)
        is SnackEvent -> Snackbar.make(requireView(), event.textResId, Snackbar.LENGTH_SHORT).show()
        else -> Unit
    }
}

/**
 * Signed out, an action asks for the sign-in first, for a result under the event's request code
 * (onActivityResult), as the older SearchActivity does.
 */
fun Fragment.loginToPerformAction(event: LoginToPerformAction) {
    // The sign-up feature flag decides toLogin. The job's listing version key goes along to the
    // onboarding activity, and loginResult reads a key of that name back from the result.
    val intent = OnboardingActivity.newIntent(
        context = requireContext(),
        toLogin = requireActivity().getNavigator().featureFlagUC.isFeatureEnabled(FeatureFlag.USE_COMPOSE_FOR_SIGN_UP_FLOW),
        forResult = true,
        listingVersionKey = event.listingVersionKey
    )
    // The request code returns unchanged in onActivityResult. There, loginResult treats only
    // RESULT_OK as signed in and gives a null key when no data came back, and onLoginResult uses
    // the code to pick the action to resume.
    startActivityForResult(intent, event.requestCode)
}

/** What the sign-in that [loginToPerformAction] started hands back to onActivityResult. */
fun loginResult(requestCode: Int, resultCode: Int, data: Intent?) =
    LoginResult(requestCode, data?.getStringExtra(LoginFragment.LISTING_VERSION_KEY), resultCode == Activity.RESULT_OK)
