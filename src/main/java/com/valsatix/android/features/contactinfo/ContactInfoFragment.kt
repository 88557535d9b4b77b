/*
 * Shows a Compose contact form for name, email, phone and an optional location, backed by
 * ContactInfoViewModel, and builds it only inside the continueIfLoggedIn block. Field edits go
 * straight to the view model's change handlers. The bottom button clears focus and calls
 * updateProfile. The view model answers with a list of UI effects, which UiEffectsHandler acts on
 * one at a time (navigating, popping or starting the interview activity) and then reports back as
 * consumed. Results come back through three channels: a location listener that lives for the whole
 * fragment, a resume-flow listener that is active only between onStart and onStop, and the
 * interview activity launcher.
 */
package com.valsatix.android.features.contactinfo

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.valsatix.android.R
import com.valsatix.android.app.core.mavericks.FragmentViewBindingDelegate
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.databinding.FragmentComposeViewBinding
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTopBar
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.design.ui.DefaultErrorView
import com.valsatix.android.design.ui.DefaultFullScreenLoading
import com.valsatix.android.design.ui.DefaultLinearProgressIndicator
import com.valsatix.android.design.ui.DefaultUserMessagesHandler
import com.valsatix.android.design.ui.PrimaryButton
import com.valsatix.android.design.ui.textfield.DefaultTextField
import com.valsatix.android.features.interviewquestion.activity.StartInterviewActivity
import com.valsatix.android.features.login.continueIfLoggedIn
import com.valsatix.android.pojos.LocationAutoComplete
import com.valsatix.android.utils.navigation.ext.safeNavigate
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt entry point hosting a single ComposeView from the fragment_compose_view layout, so that
 * ContactInfoViewModel can be obtained through Hilt.
 */
@ExperimentalFoundationApi
@AndroidEntryPoint
class ContactInfoFragment :
    Hilt_ContactInfoFragment(R.layout.fragment_compose_view) {

    /**
     * Only binding.composeView is used; all UI is set into it by contactInfoExperience.
     */
    private val binding by FragmentViewBindingDelegate(FragmentComposeViewBinding::class.java, this)

    /**
     * Scoped to this fragment, so the view model and its state outlive view recreation and
     * configuration changes.
     */
    private val viewModel by viewModels<ContactInfoViewModel>()

    /**
     * The launcher is registered in a property initializer because registerForActivityResult must
     * run before the fragment reaches CREATED. Whatever the interview activity returns is handed
     * unchanged to viewModel.onActivityResult.
     */
    private val startInterviewLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            viewModel.onActivityResult(result)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate rather than onViewCreated, so it stays bound while the view is
        // destroyed during navigation to the location search screen. The sender must always put a
        // LocationAutoComplete under locationBundleKey, because the !! throws NullPointerException
        // otherwise.
        setFragmentResultListener("locationRequestKey") { _, bundle ->
            val location = bundle.getParcelable<LocationAutoComplete>("locationBundleKey")!!
            viewModel.updateLocation(location)
        }
    }

    override fun onStart() {
        super.onStart()
        // The request key and the boolean key are both "complete_resume_flow". A bundle holding
        // false, or no value at all, is ignored because getBoolean then returns false.
        setFragmentResultListener("complete_resume_flow") { _, bundle ->
            if (bundle.getBoolean("complete_resume_flow")) {
                viewModel.onResumeFlowComplete()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // The Fragment Result API keeps a result set while no listener exists. A resume-flow
        // result posted while stopped is therefore delivered once onStart registers the listener
        // again.
        clearFragmentResultListener("complete_resume_flow")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps the form from being composed unless continueIfLoggedIn runs its block.
        continueIfLoggedIn {
            contactInfoExperience()
        }
    }

    /**
     * Handles at most one effect per composition: the first in the list. Once the effect's action
     * has run, it is passed to onUiEffectConsumed. Example: with [OpenAppliedJobs, CompleteFlow],
     * only My Jobs is opened, and CompleteFlow waits until the flow emits a list in which it comes
     * first.
     */
    @Composable
    private fun UiEffectsHandler() {
        val uiEffects by viewModel.uiEffectsFlow.collectAsState()
        // An empty list gives null, so no LaunchedEffect is started.
        val uiEffect = uiEffects.firstOrNull()
        uiEffect?.let { effect ->
            LaunchedEffect(effect) {
                when (effect) {
                    is ContactInfoUiEffect.OpenResumeOptions -> {
                        // Passes the effect's job and origin to the resume options screen as
                        // navigation arguments.
                        findNavController().safeNavigate(
                            ContactInfoFragmentDirections.actionContactInfoFragmentToResumeOptionsFragment(
                                job = effect.job,
                                origin = effect.origin,
                            )
                        )
                    }

                    is ContactInfoUiEffect.StartInterview -> {
                        // Launched through startInterviewLauncher so the activity's result returns
                        // to viewModel.onActivityResult.
                        startInterviewLauncher.launch(
                            StartInterviewActivity.newIntent(
                                context = requireContext(),
                                job = effect.job,
                                responseId = effect.responseId,
                                fromResumeUpload = effect.fromResumeUpload,
                            )
                        )
                    }

                    // Object effects are matched by equality, not with is, since they carry no
                    // data.
                    ContactInfoUiEffect.OpenAppliedJobs -> {
                        findNavController().safeNavigate(
                            ContactInfoFragmentDirections.actionContactInfoFragmentToMyJobsFragment(),
                        )
                    }

                    ContactInfoUiEffect.OpenParseToProfileFlow -> {
                        findNavController().safeNavigate(
                            ContactInfoFragmentDirections.actionContactInfoFragmentToParsingInProgressFragment(),
                        )
                    }

                    // Leaves the contact info screen by popping it off the back stack.
                    ContactInfoUiEffect.CompleteFlow -> findNavController().popBackStack()
                }
                // Runs only after the branch above has finished, so an effect is reported as
                // consumed only once its action has been issued.
                viewModel.onUiEffectConsumed(effect)
            }
        }
    }

    /**
     * The Scaffold's inner padding is discarded (the `_` parameter), which is why the lint check
     * is suppressed.
     */
    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    private fun contactInfoExperience() {
        binding.composeView.setContent {
            // UiEffectsHandler and DefaultUserMessagesHandler come after the when block, so they
            // are composed in the loading, error and form states alike.
            Scaffold(
                scaffoldState = rememberScaffoldState(),
                topBar = {
                    DefaultTopBar(
                        title = StringWrapper.Resource(R.string.contact_info),
                        onNavigationIconClicked = {
                            requireActivity().onBackPressed()
                        },
                    )
                },
                content = { _ ->
                    when {
                        // Branch order sets priority: when showLoading and showError are both
                        // true, only the loading screen appears.
                        viewModel.uiState.showLoading -> DefaultFullScreenLoading()
                        // Retrying calls refreshProfile, which is expected to move the state back
                        // toward loading or the form.
                        viewModel.uiState.showError -> DefaultErrorView(onRetryClick = viewModel::refreshProfile, modifier = Modifier.padding(16.dp))
                        else -> {
                            // Shown above the form rather than replacing it, so the fields stay
                            // visible while showSaving is true.
                            DefaultLinearProgressIndicator(viewModel.uiState.showSaving)
                            Column(
                                Modifier
                                    .fillMaxSize()
                                    .padding(horizontal = 16.dp)
                            ) {
                                val focusManager = LocalFocusManager.current
                                // The three requesters are kept in remember so the name, email and
                                // phone focus chain survives recomposition; createRefs is
                                // destructured into exactly these three.
                                val (nameField, emailField, phoneField) = remember { FocusRequester.createRefs() }
                                // weight(1F) gives the scrolling fields all remaining height,
                                // which pins the button column to the bottom even when the fields
                                // overflow.
                                Column(
                                    Modifier
                                        .weight(1F)
                                        .verticalScroll(rememberScrollState()),
                                    verticalArrangement = Arrangement.spacedBy(16.dp),
                                ) {
                                    Text(
                                        text = stringResource(R.string.contact_info_title),
                                        style = DefaultTypography.contentHeader,
                                        modifier = Modifier.padding(
                                            top = 32.dp,
                                            bottom = 16.dp,
                                        ),
                                        color = Colors.gray83,
                                    )
                                    // nextFocusRequester links name to email, and the email field
                                    // links to phone in the same way.
                                    DefaultTextField(
                                        // Name
                                        state = viewModel.uiState.name,
                                        hint = stringResource(R.string.contact_info_name),
                                        onValueChange = viewModel::onNameChange,
                                        focusRequester = nameField,
                                        nextFocusRequester = emailField,
                                    )
                                    DefaultTextField(
                                        // Email
                                        state = viewModel.uiState.email,
                                        hint = stringResource(R.string.contact_info_email),
                                        onValueChange = viewModel::onEmailChange,
                                        focusRequester = emailField,
                                        nextFocusRequester = phoneField,
                                        keyboardOptions = KeyboardOptions(
                                            keyboardType = KeyboardType.Email,
                                            imeAction = ImeAction.Next,
                                        ),
                                    )
                                    // Phone is last in the chain: instead of moving on, Done
                                    // clears focus from the form.
                                    DefaultTextField(
                                        // Phone
                                        state = viewModel.uiState.phoneNumber,
                                        hint = stringResource(R.string.contact_info_phone_number),
                                        onValueChange = viewModel::onPhoneNumberChange,
                                        keyboardOptions = KeyboardOptions(
                                            keyboardType = KeyboardType.Phone,
                                            imeAction = ImeAction.Done,
                                        ),
                                        keyboardActions = KeyboardActions(
                                            onDone = { focusManager.clearFocus() },
                                        ),
                                        focusRequester = phoneField,
                                    )
                                    // The location field is composed only when the view model sets
                                    // showLocation.
                                    if (viewModel.uiState.showLocation) {
                                        // Given enabled = false and an onClick that opens location
                                        // search with the current location text as
                                        // initialLocation. The chosen value returns through the
                                        // locationRequestKey listener set in onCreate.
                                        DefaultTextField(
                                            // Location
                                            state = viewModel.uiState.location,
                                            hint = stringResource(R.string.contact_info_location),
                                            onClick = {
                                                findNavController().safeNavigate(
                                                    ContactInfoFragmentDirections.goToLocationSearch(
                                                        initialLocation = viewModel.uiState.location.value(requireContext()),
                                                    )
                                                )
                                            },
                                            enabled = false,
                                        )
                                    }
                                }
                                // Centred under the weighted scroll area with 16dp bottom padding;
                                // fillMaxWidth on the button stretches it to the column's width.
                                Column(
                                    modifier = Modifier
                                        .align(Alignment.CenterHorizontally)
                                        .padding(bottom = 16.dp),
                                ) {
                                    // Reads the same LocalFocusManager as the outer focusManager,
                                    // which this declaration shadows.
                                    val focusManager = LocalFocusManager.current
                                    // Focus is cleared before updateProfile, so any field being
                                    // edited is unfocused before the save starts.
                                    PrimaryButton(
                                        text = stringResource(R.string.contact_info_next),
                                        modifier = Modifier.fillMaxWidth(),
                                        onClick = {
                                            focusManager.clearFocus()
                                            viewModel.updateProfile()
                                        },
                                    )
                                }
                            }
                        }
                    }
                    UiEffectsHandler()
                    DefaultUserMessagesHandler(viewModel)
                }
            )
        }
    }
}
