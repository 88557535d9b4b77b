/*
 * Shows the onboarding step where the user picks employment types: three independent checkboxes,
 * plus a free-text area that appears only while the other choice is ticked. The fragment hosts a
 * Compose view, passes the view model's state into a stateless screen, and wires every click and
 * text change back to view model methods, so the composables keep no selection of their own.
 * One-shot effects go to a shared handler along with the fragment's nav controller, and user
 * messages and focus changes go to their own handlers. The bottom bar with back, next and progress
 * slides in and out as the state's flag says.
 */
package com.valsatix.android.features.onboarding.employmenttype

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.valsatix.android.R
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DrawableIcon
import com.valsatix.android.design.EvergreenTopBar
import com.valsatix.android.design.ui.DefaultCheckbox
import com.valsatix.android.design.ui.DefaultUserMessagesHandler
import com.valsatix.android.design.ui.FullScreenEvergreenProgressIndicator
import com.valsatix.android.design.ui.textfield.DefaultTextArea
import com.valsatix.android.design.ui.textfield.PlainTextFieldState
import com.valsatix.android.features.onboarding.KeyboardVisibilityHandler
import com.valsatix.android.features.onboarding.OnboardingCtaSection
import com.valsatix.android.features.onboarding.OnboardingTitleSection
import com.valsatix.android.features.onboarding.OnboardingUiEffectUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates the base class this fragment extends, which is what lets the view model below be
 * supplied by injection.
 */
@AndroidEntryPoint
internal class EmploymentTypeFragment : Hilt_EmploymentTypeFragment() {
    /**
     * Scoped to this fragment by viewModels(), so the same instance serves every recomposition and
     * survives configuration changes.
     */
    private val viewModel: EmploymentTypeViewModel by viewModels()

    /**
     * Builds the UI from a ComposeView on the fragment's context instead of inflating a layout, so
     * everything shown comes from the setContent block.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            BackHandler(false) {
                viewModel.onBackClick()
            }

            // This one object drives everything the screen draws: the checkbox flags, the other
            // text field, progress, the spinner and whether the bottom bar is visible.
            val uiState = viewModel.uiState

            EmploymentTypeScreen(
                state = uiState,
                onFulltimeClick = viewModel::onFulltimeClick,
                onParttimeClick = viewModel::onParttimeClick,
                onOtherClick = viewModel::onOtherClick,
                onOtherTextChanged = viewModel::onOtherTextChanged,
                onCloseClick = viewModel::onCloseClick,
                onBackClick = viewModel::onBackClick,
                onNextClick = viewModel::onNextClick,
            )

            // The effect flow is collected as Compose state, so each new value recomposes this
            // handler; it gets the fragment's nav controller and reports each handled effect back
            // through onUiEffectConsumed.
            OnboardingUiEffectUtil.OnboardingUiEffectsHandler(
                effects = viewModel.uiEffectsFlow.collectAsState().value,
                navController = findNavController(),
                onEffectConsumed = viewModel::onUiEffectConsumed,
            )

            DefaultUserMessagesHandler(
                viewModel = viewModel,
            )

            // Keyboard focus changes go to the view model rather than being handled locally.
            KeyboardVisibilityHandler(onFocusChange = viewModel::onFocusChange)
        }
    }
}

/**
 * Takes no state of its own: all it draws comes from state, and every interaction leaves through
 * the callbacks, which is why the previews below can render it with empty lambdas.
 */
@Composable
fun EmploymentTypeScreen(
	state: EmploymentTypeState,
	onFulltimeClick: () -> Unit,
	onParttimeClick: () -> Unit,
	onOtherClick: () -> Unit,
	onOtherTextChanged: (String) -> Unit,
	onCloseClick: () -> Unit,
	onBackClick: () -> Unit,
	onNextClick: () -> Unit,
) {
	// Shared by the top bar and the scrolling column, so both follow the same scroll position.
	val scrollState = rememberScrollState()
	val focusManager = LocalFocusManager.current

	Scaffold(
		// Tapping anywhere outside a field drops the keyboard focus
		modifier = Modifier.pointerInput(Unit) {
			// Keyed on Unit, so the tap detector is set up once and is not restarted on
			// recomposition.
			detectTapGestures(onTap = { focusManager.clearFocus() })
		},
		topBar = {
			EvergreenTopBar(scrollState = scrollState, startIcon = DrawableIcon.close(onCloseClick))
		},
		bottomBar = {
			AnimatedVisibility(
				visible = state.showCtaSection,
				enter = slideInVertically(
					animationSpec = tween(durationMillis = 150, easing = FastOutLinearInEasing),
					initialOffsetY = { it },
				),
				exit = slideOutVertically(
					animationSpec = tween(durationMillis = 150, easing = LinearEasing),
					targetOffsetY = { it },
				)
			) {
				// Enter and exit offsets equal the bar's own height, so a bar 80 px tall starts or
				// ends 80 px below its place, fully off the bottom edge, over 150 ms.
				BottomBarContent(onBackClick, onNextClick, state)
			}

		},
		containerColor = Colors.backgroundPrimary,
	) { paddingValues ->
		Column(
			modifier = Modifier
				.fillMaxSize()
				.background(color = Colors.backgroundPrimary)
				.padding(paddingValues)
				.verticalScroll(scrollState),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start,
		) {
			OnboardingTitleSection(title = stringResource(R.string.onboarding_employmenttype_title))
			MainSection(
				state.fullTime,
				state.partTime,
				state.other,
				onFulltimeClick,
				onParttimeClick,
				onOtherClick,
				state.otherFieldState,
				onOtherTextChanged
			)
		}
		// Emitted after the column in the same content slot, so while inProgress is true it is
		// drawn over the choices.
		FullScreenEvergreenProgressIndicator(inProgress = state.inProgress)
	}
}

@Composable
private fun MainSection(
	fullTime: Boolean,
	partTime: Boolean,
	other: Boolean,
	onFulltimeClick: () -> Unit,
	onParttimeClick: () -> Unit,
	onOtherClick: () -> Unit,
	otherFieldState: PlainTextFieldState,
	onOtherTextChanged: (String) -> Unit,
) {
	// Checkboxes sit 12 dp apart, with side padding from a shared onboarding dimension.
	Column(
		modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.phil_onboarding_padding), vertical = 0.dp),
		verticalArrangement = Arrangement.spacedBy(12.dp),
		horizontalAlignment = Alignment.Start,
	) {
		// The new checked value from the box is ignored; the box only changes once the view model
		// updates fullTime, so ticking is a request, not a local toggle. The same holds for the
		// two boxes below.
		DefaultCheckbox(
			text = stringResource(R.string.onboarding_employmenttype_fulltime),
			checked = fullTime,
			onCheckedChange = { onFulltimeClick() })
		DefaultCheckbox(
			text = stringResource(R.string.onboarding_employmenttype_parttime),
			checked = partTime,
			onCheckedChange = { onParttimeClick() })
		DefaultCheckbox(
			text = stringResource(R.string.onboarding_employmenttype_other),
			checked = other,
			onCheckedChange = { onOtherClick() }
		)
		// The text area leaves composition when other is unticked, but its text lives in
		// otherFieldState, which belongs to the state passed in rather than to this composable.
		if (other) {
			DefaultTextArea(
				state = otherFieldState,
				onValueChange = onOtherTextChanged,
				hint = stringResource(R.string.onboarding_employmenttype_other_title),
				placeholder = stringResource(R.string.onboarding_employmenttype_other_hint),
			)
		}
	}
}


/**
 * Each preview renders in both night and day modes; this one has nothing ticked, so next is
 * disabled and no text area is shown.
 */
@Preview(uiMode = UI_MODE_NIGHT_YES)
@Preview(uiMode = UI_MODE_NIGHT_NO)
@Composable
private fun PreviewEmploymentTypeScreen() {
	EmploymentTypeScreen(
		state = EmploymentTypeState(progress = 0.6f, fullTime = false, partTime = false, other = false),
		onFulltimeClick = {},
		onParttimeClick = {},
		onOtherClick = {},
		onOtherTextChanged = {},
		onCloseClick = {},
		onBackClick = {},
		onNextClick = {},
	)
}

@Preview(uiMode = UI_MODE_NIGHT_YES)
@Preview(uiMode = UI_MODE_NIGHT_NO)
@Composable
private fun PreviewEmploymentTypeScreenOtherSelected() {
	// With other set to true, this preview shows the text area and an enabled next button.
	EmploymentTypeScreen(
		state = EmploymentTypeState(progress = 0.6f, fullTime = false, partTime = false, other = true),
		onFulltimeClick = {},
		onParttimeClick = {},
		onOtherClick = {},
		onOtherTextChanged = {},
		onCloseClick = {},
		onBackClick = {},
		onNextClick = {},
	)
}

/** The back and next buttons under the choices; next needs at least one choice. */
@Composable
private fun BottomBarContent(onBackClick: () -> Unit, onNextClick: () -> Unit, state: EmploymentTypeState) {
	OnboardingCtaSection(
		onBackClick = onBackClick,
		onNextClick = onNextClick,
		progress = state.progress,
		showNextButtonProgress = state.showNextButtonProgress,
		nextEnabled = state.fullTime || state.partTime || state.other,
	)
}
