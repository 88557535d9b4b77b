/*
 * Shows the sign-in screen as Compose content and turns LoginViewModel's events into navigation,
 * Google sign-in launches and activity results. Taps go straight to the view model, which answers
 * through uiEventFlow (collected while the view is at least started) and through its loading and
 * snackbar flows. Google's answer comes back through an activity-result launcher and the email
 * steps' answer through a fragment result. Both go to the view model, except a new contact with an
 * email, which goes on to create its account. Finishing either opens main or a given intent, or
 * sets RESULT_OK with the listing key, and then closes the activity.
 */
package com.valsatix.android.features.login.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.valsatix.android.R
import com.valsatix.android.design.Colors
import com.valsatix.android.design.ui.DefaultErrorSnackbar
import com.valsatix.android.features.common.getNavigator
import com.valsatix.android.features.emailsignin.ui.EmailSignInFragment
import com.valsatix.android.features.login.repository.ContactResponse
import com.valsatix.android.features.login.ui.event.LoginGeneralUiEvent
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The start of login_nav_graph: sign in with Google or with email. The email steps hand their
 * signed-in contact back here (EmailSignInFragment.REQUEST_KEY); a contact they just created goes
 * on to complete its account.
 */
@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment() {

    private val viewModel: LoginViewModel by viewModels()
    /**
     * Lazy because requireActivity fails before attach; it is first read when an event is handled,
     * and by then the fragment is attached.
     */
    private val navigator by lazy { requireActivity().getNavigator() }

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is created; registering later throws.
     */
    private val googleSignIn = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        try {
            // getResult throws ApiException when Google sign-in fails or is cancelled, which leads
            // to onGoogleSignInFailed. A null account passes nulls on to the view model.
            val account = GoogleSignIn.getSignedInAccountFromIntent(result.data).getResult(ApiException::class.java)
            viewModel.onGoogleAccount(account?.idToken, account?.email)
        } catch (e: ApiException) {
            Timber.e(e)
            viewModel.onGoogleSignInFailed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so the listener exists before the email steps return their
        // bundle; a bundle without a ContactResponse payload is ignored.
        setFragmentResultListener(EmailSignInFragment.REQUEST_KEY) { _, bundle ->
            @Suppress("DEPRECATION")
            val contactResponse = bundle.getSerializable(EmailSignInFragment.PAYLOAD_KEY) as? ContactResponse
                ?: return@setFragmentResultListener
            val email = contactResponse.contact?.emailAddress
            // For example, isNew = true with an email goes to createAccountFragment. isNew = true
            // without an email, or an existing contact, finishes through
            // onEmailAuthorizationFinished.
            if (contactResponse.isNew && email != null) {
                findNavController().navigate(
                    R.id.action_loginFragment_to_createAccountFragment,
                    bundleOf("email" to email, "initialOnboarding" to viewModel.args.initialOnboarding),
                )
            } else {
                viewModel.onEmailAuthorizationFinished(contactResponse)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // While loading, both sign-in buttons are disabled and a progress bar shows above
                // the logo; the opt-out link stays active.
                val isLoading by viewModel.isLoadingFlow.collectAsState()
                val snackbarHostState = remember { SnackbarHostState() }
                // Keyed on Unit, this collector starts once per composition and lives until the
                // content leaves. showSnackbar suspends until the snackbar is dismissed, so
                // messages show one after another.
                LaunchedEffect(Unit) {
                    viewModel.uiSnackBarMessageFlow.collect { message ->
                        snackbarHostState.showSnackbar(message.message.get(requireContext()))
                    }
                }
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Colors.greenPrimary)
                        .padding(dimensionResource(R.dimen.phil_onboarding_padding)),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center,
                ) {
                    if (isLoading) LinearProgressIndicator(modifier = Modifier.fillMaxWidth(), color = Colors.white)
                    Image(
                        painter = painterResource(R.drawable.phil),
                        contentDescription = stringResource(R.string.login_phil_logo_description),
                        modifier = Modifier.size(96.dp),
                    )
                    Spacer(Modifier.height(dimensionResource(R.dimen.phil_onboarding_big_top_spacer)))
                    // Each button only forwards the tap; what happens next arrives as an event
                    // from uiEventFlow.
                    Button(
                        onClick = viewModel::onGoogleButtonClicked,
                        enabled = !isLoading,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(dimensionResource(R.dimen.phil_onboarding_button_height)),
                        colors = ButtonDefaults.buttonColors(backgroundColor = Colors.white),
                        content = ComposableSingletonsLoginFragmentKt.`lambda-2`,
                    )
                    Spacer(Modifier.height(12.dp))
                    Button(
                        onClick = viewModel::onEmailButtonClicked,
                        enabled = !isLoading,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(dimensionResource(R.dimen.phil_onboarding_button_height)),
                        colors = ButtonDefaults.buttonColors(backgroundColor = Colors.greenPrimary),
                        content = ComposableSingletonsLoginFragmentKt.`lambda-1`,
                    )
                    Spacer(Modifier.height(24.dp))
                    TextButton(onClick = viewModel::onCcpaOptOutClicked) {
                        Text(text = stringResource(R.string.ccpa_right_to_opt_out), color = Colors.white)
                    }
                    // Because it is placed last in the column, the snackbar host renders below the
                    // buttons.
                    DefaultErrorSnackbar(snackbarHostState)
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // flowWithLifecycle stops collecting when the view drops below STARTED and starts again
        // when it returns; launching in viewLifecycleOwner's scope ends the collection with the
        // view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiEventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect(::handleUiEvent)
        }
    }

    /**
     * findNavController moves within login_nav_graph, while the navigator, obtained from the
     * hosting activity, handles opening other screens and closing.
     */
    private fun handleUiEvent(event: LoginGeneralUiEvent) {
        when (event) {
            is LoginGeneralUiEvent.OpenEmailAuthorization -> findNavController().navigate(
                R.id.action_loginFragment_to_emailSignInFragment,
                bundleOf("email" to event.email, "isInitial" to event.isInitialOnboarding),
            )
            // The chosen account comes back through googleSignIn above, not here.
            LoginGeneralUiEvent.OpenGoogleOAuthAuthorization -> googleSignIn.launch(googleSignInIntent())
            LoginGeneralUiEvent.OpenCcpaWebView ->
                navigator.goToWebView(CCPA_PRIVACY_POLICY, shareOption = false, titledRes = R.string.ccpa_right_to_opt_out)
            LoginGeneralUiEvent.OpenOptOutPersonalInformation -> navigator.goToCcpaOptOut()
            is LoginGeneralUiEvent.OpenEmailAlertConfirmation -> Unit
            LoginGeneralUiEvent.OpenMain -> {
                // Both goTo branches are followed by close, which ends the sign-in screen once the
                // next screen is opened.
                navigator.goToMain()
                navigator.close()
            }
            is LoginGeneralUiEvent.OpenIntent -> {
                navigator.goTo(event.intent)
                navigator.close()
            }
            is LoginGeneralUiEvent.SetResult -> {
                // The listing key from the event goes back to the activity's caller under
                // LISTING_VERSION_KEY before the activity closes.
                navigator.setActivityResult(
                    Activity.RESULT_OK,
                    Intent().putExtra(LISTING_VERSION_KEY, event.resultListingVersionKey),
                )
                navigator.close()
            }
        }
    }

    /**
     * Asks Google for an ID token issued for the server client id and for the email, the two
     * values onGoogleAccount receives; the options are built anew for each launch.
     */
    private fun googleSignInIntent(): Intent {
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.google_server_client_id))
            .requestEmail()
            .build()
        return GoogleSignIn.getClient(requireActivity(), options).signInIntent
    }

    companion object {
        /**
         * Public so the activity's caller can read the listing key from the result intent.
         */
        const val LISTING_VERSION_KEY = "listing_version_key"
        /**
         * The privacy page opened in the web view, without a share option and under the opt-out
         * title.
         */
        private const val CCPA_PRIVACY_POLICY = "https://www.jobsite.example/california-privacy-notice?is_job_alert_app=1"
    }
}
