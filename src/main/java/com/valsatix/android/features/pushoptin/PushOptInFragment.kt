/*
 * Shows a full-screen Compose prompt to turn on notifications, and every path leads on to the
 * welcome destination. "Notify me" tracks the tap. On API 33 and newer it launches the
 * POST_NOTIFICATIONS request, whose callback tracks the answer and then navigates. On older
 * versions it navigates at once. "Skip" tracks the tap and navigates. All three paths end in
 * openWelcome(), which forwards two of the navigation arguments.
 */
package com.valsatix.android.features.pushoptin

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valsatix.android.R
import com.valsatix.android.design.Colors
import com.valsatix.android.tracking.ZrTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Asks for the notification permission (Android 13 and later) before the welcome step.
 */
@AndroidEntryPoint
class PushOptInFragment : Hilt_PushOptInFragment() {

    /**
     * Set by the base class's inject() during onAttach, so it is ready before any click or
     * permission result uses it.
     */
    @Inject
    lateinit var tracker: ZrTracker

    /**
     * Read lazily from the fragment's arguments on first use in openWelcome(). The navArgs
     * delegate throws if the fragment has no arguments.
     */
    private val navArgs: PushOptInFragmentArgs by navArgs()

    /**
     * Registered at construction, as registerForActivityResult must be called before the fragment
     * is created. The callback runs for both a grant and a denial, and moves on in either case.
     */
    private val permissionRequest = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        tracker.track(PushOptInEvents.permissionResponse(granted))
        openWelcome()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Colors.greenPrimary)
                        .padding(dimensionResource(R.dimen.phil_onboarding_padding)),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center,
                ) {
                    Text(text = stringResource(R.string.push_opt_in_title), color = Colors.white)
                    Spacer(Modifier.height(12.dp))
                    Text(text = stringResource(R.string.push_opt_in_message), color = Colors.white)
                    Spacer(Modifier.height(dimensionResource(R.dimen.phil_onboarding_big_top_spacer)))
                    Button(
                        onClick = ::onNotifyMeClick,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(dimensionResource(R.dimen.phil_onboarding_button_height)),
                        colors = ButtonDefaults.buttonColors(backgroundColor = Colors.white),
                    ) {
                        Text(text = stringResource(R.string.push_opt_in_notify_me), color = Colors.greenPrimary)
                    }
                    TextButton(onClick = ::onSkipClick) {
                        Text(text = stringResource(R.string.push_opt_in_skip), color = Colors.white)
                    }
                }
            }
        }

    private fun onNotifyMeClick() {
        tracker.track(PushOptInEvents.notifyMe())
        // POST_NOTIFICATIONS is a runtime permission only from TIRAMISU (API 33). Below that, no
        // request is made and the flow continues directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            tracker.track(PushOptInEvents.permissionRequest())
            permissionRequest.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            openWelcome()
        }
    }

    private fun onSkipClick() {
        tracker.track(PushOptInEvents.skip())
        openWelcome()
    }

    /**
     * Passes newUser and initialOnboarding under the same key strings that PushOptInFragmentArgs
     * uses for them.
     */
    private fun openWelcome() {
        findNavController().navigate(
            R.id.action_pushOptInFragment_to_welcomeFragment,
            bundleOf("newUser" to navArgs.newUser, "initialOnboarding" to navArgs.initialOnboarding),
        )
    }
}
