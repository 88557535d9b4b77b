/*
 * Shows the onboarding step that asks where the user wants to work, using a fragment that hosts a
 * Compose UI driven by OnboardingLocationViewModel. The fragment passes the view model's state to
 * LocationScreen and routes every user action back to the view model through callbacks. It
 * collects one-off UI effects from the view model and passes them, with the nav controller, to
 * OnboardingUiEffectsHandler, along with a consume callback. A place picked on the autocomplete
 * screen returns as a fragment result and is handed to onLocationReceived. LocationScreen and
 * MainSection hold no state of their own and choose which controls to show from the state's flags.
 */
package com.valsatix.android.features.onboarding.location

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.valsatix.android.R
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.design.EvergreenTopBar
import com.valsatix.android.design.ui.DefaultCheckbox
import com.valsatix.android.design.ui.DefaultRadioButton
import com.valsatix.android.design.ui.DefaultUserMessagesHandler
import com.valsatix.android.design.ui.FullScreenEvergreenProgressIndicator
import com.valsatix.android.design.ui.textfield.DefaultTextField
import com.valsatix.android.features.autocomplete.AutoCompleteData
import com.valsatix.android.features.onboarding.OnboardingCtaSection
import com.valsatix.android.features.onboarding.OnboardingTitleSection
import com.valsatix.android.features.onboarding.OnboardingUiEffectUtil
import com.valsatix.android.pojos.onboarding.LocationType
import com.valsatix.android.pojos.onboarding.Screen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
public class OnboardingLocationFragment : Hilt_OnboardingLocationFragment() {
    /**
     * The viewModels delegate scopes the view model to this fragment, so its state survives
     * configuration changes for as long as the fragment exists.
     */
    private val viewModel by viewModels<OnboardingLocationViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
              // System back goes to the same onBackClick as the on-screen back button, instead of
              // the fragment's default back handling.
              BackHandler {
                viewModel.onBackClick()
              }

              // The arguments are positional and must follow LocationScreen's parameter order:
              // location, any, specific, remote, back, next. Swapping two of the () -> Unit
              // references would still compile but would wire the wrong buttons.
              LocationScreen(
                  viewModel.uiState,
                  viewModel::onLocationClick,
                  viewModel::onAnyClick,
                  viewModel::onSpecificClick,
                  viewModel::onRemoteCheck,
                  viewModel::onBackClick,
                {viewModel.onNextClick(it)}
              )

              // collectAsState with no initial value needs uiEffectsFlow to be a StateFlow, so the
              // latest effect stays in place until onUiEffectConsumed is called.
              val uiEffects by viewModel.uiEffectsFlow.collectAsState()

              OnboardingUiEffectUtil.OnboardingUiEffectsHandler(uiEffects, findNavController(), viewModel::onUiEffectConsumed)

              DefaultUserMessagesHandler(viewModel)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key must match the one the autocomplete screen passes to setFragmentResult. The
        // listener is tied to this fragment's lifecycle, so it receives the result once the
        // fragment is started again.
        setFragmentResultListener("AUTO_COMPLETE_KEY") { _, bundle ->
            viewModel.onLocationReceived(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // API 33 and above use the type-checked getParcelable overload. A missing key
                    // gives null here and false for getBoolean below.
                    bundle.getParcelable("DATA_KEY", AutoCompleteData::class.java)
                } else {
                    // On older APIs the untyped call is used, and the safe cast turns a value of
                    // the wrong type into null instead of throwing.
                    bundle.getParcelable("DATA_KEY") as? AutoCompleteData
                },
                bundle.getBoolean("CURRENT_LOCATION_KEY")
            )
        }
    }
}

@Composable
fun LocationScreen(
    state: OnboardingLocationState,
    onLocationClick: (String) -> Unit,
    onAnyClick: () -> Unit,
    onSpecificClick: () -> Unit,
    onRemoteCheck: () -> Unit,
    onBackClick: () -> Unit,
    onNextClick: (String) -> Unit,
) {
    val scrollState = rememberScrollState()
    // The field's value is resolved to a String with the current Context. The Next lambda captures
    // this value from the current composition, so onNextClick receives the text shown on screen.
    val location = state.locationState.value(LocalContext.current)
    Scaffold(
        topBar = {
            EvergreenTopBar(scrollState = scrollState, startIcon = state.startIcon, endIcon = state.endIcon)
        },
        bottomBar = {
            OnboardingCtaSection(
                onBackClick = onBackClick,
                onNextClick = {
                    onNextClick(location)
                },
                progress = state.progress,
                nextResId = state.nextResId,
                showProgress = state.showProgress,
                showNextButtonProgress = state.showNextButtonProgress,
                backVisible = state.backVisible,
                nextEnabled = state.nextEnabled,
            )
        },
        containerColor = Colors.backgroundPrimary,
    ) { contentPadding ->
        Column(
            modifier =
                Modifier
                    .padding(contentPadding)
                    .verticalScroll(scrollState)
                    .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            OnboardingTitleSection(
                stringResource(R.string.onboarding_location_title),
            )
            MainSection(
                state = state,
                onLocationClick = onLocationClick,
                onAnyClick = onAnyClick,
                onSpecificClick = onSpecificClick,
                onRemoteCheck = onRemoteCheck,
            )
        }
        // The indicator is placed after the Column in the same content slot, so it draws over the
        // form while inProgress is true.
        FullScreenEvergreenProgressIndicator(inProgress = state.inProgress)
    }
}

@Preview
@Composable
private fun LocationScreenRemotePreview() {
    // The preview's screen and workplaceTypes values are what decide which of the radio, text
    // field and checkbox flags the state turns on.
    val state =
        OnboardingLocationState(
            screen = Screen.LOCATION_QUESTION_REMOTE,
            workplaceTypes = listOf(LocationType.REMOTE),
        )

    LocationScreen(
        state = state,
        onLocationClick = {},
        onBackClick = {},
        onNextClick = {},
        onAnyClick = {},
        onSpecificClick = {},
        onRemoteCheck = {},
    )
}

@Preview
@Composable
private fun LocationScreenMixedPreview() {
    val state =
        OnboardingLocationState(
            screen = Screen.LOCATION_QUESTION_MIX,
        )
    LocationScreen(
        state = state,
        onLocationClick = {},
        onBackClick = {},
        onNextClick = {},
        onAnyClick = {},
        onSpecificClick = {},
        onRemoteCheck = {},
    )
}

/**
 * Draws the answer controls. Each block is shown or hidden by its own show flag, so a screen can
 * show any mix of the three groups.
 */
@Composable
private fun MainSection(
    state: OnboardingLocationState,
    onLocationClick: (String) -> Unit,
    onAnyClick: () -> Unit,
    onSpecificClick: () -> Unit,
    onRemoteCheck: () -> Unit,
) {
    // This value is computed again here instead of being passed down from LocationScreen, so a
    // click on the field reports the text as of this composition.
    val location = state.locationState.value(LocalContext.current)
    Column(
        modifier =
            Modifier
                .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The two radio buttons reflect state.any and state.specific. The clicks only notify the
        // view model, which must update those values for the selection to move.
        if (state.showRadioButtons) {
            DefaultRadioButton(
                stringResource(R.string.onboarding_location_any),
                state.any,
                onClick = onAnyClick,
            )
            Spacer(modifier = Modifier.height(12.dp))
            DefaultRadioButton(
                stringResource(R.string.onboarding_location_specific),
                state.specific,
                onClick = onSpecificClick,
            )
            Spacer(modifier = Modifier.height(12.dp))
        }
        if (state.showTextField) {
            // The field can wrap onto several lines, so long place names stay visible. A click
            // sends the current text to onLocationClick. The test tag lets UI tests find this
            // field.
            DefaultTextField(
                state = state.locationState,
                singleLine = false,
                hint = stringResource(R.string.onboarding_location_label),
                modifier =
                    Modifier
                        .testTag(
                            "onboarding_location_field_tag",
                        ),
                onClick = {
                    onLocationClick(location)
                },
            )
        }
        if (state.showCheckbox) {
            // The 24dp gap sets the remote-work section apart from whichever controls above it are
            // shown.
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.onboarding_location_remote),
                color = Colors.textPrimary,
                style = DefaultTypography.paragraphBold,
            )
            Spacer(modifier = Modifier.height(4.dp))
            val description = stringResource(R.string.onboarding_location_remote_description)
            // The == true comparison treats a null remote as unchecked. The new checked value is
            // ignored and onRemoteCheck is called instead, so the box only changes once the view
            // model updates state.remote.
            DefaultCheckbox(
                text = description,
                checked = state.remote == true,
                onCheckedChange = { onRemoteCheck() },
            )
        }
    }
}
