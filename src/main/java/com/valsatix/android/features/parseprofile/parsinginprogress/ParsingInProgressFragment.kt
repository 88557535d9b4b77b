/*
 * Shows a parsing progress screen in Compose and hosts it in a Hilt fragment that connects it to a
 * view model. The fragment passes the view model's state and click handlers into
 * ParsingInProgressScreen, which draws a title, a description and one animated widget per step.
 * One-off navigation effects arrive as a list from a flow. Each effect is carried out once and
 * then reported back through onUiEffectConsumed.
 */
package com.valsatix.android.features.parseprofile.parsinginprogress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.valsatix.android.R
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.design.DrawableIcon
import com.valsatix.android.design.EvergreenTopBar
import com.valsatix.android.features.parseprofile.ParseToProfileExitModal

@Composable
fun ParsingInProgressScreen(
    state: ParsingInProgressState,
    onCloseClick: () -> Unit,
    onExitClick: () -> Unit,
    onAnimationComplete: () -> Unit,
) {
    // The modal is composed before the scaffold and gets its visibility flag from state; it shares
    // onCloseClick with the close icon and, through the fragment's BackHandler, with the system
    // back press.
    ParseToProfileExitModal(state.showExitModal, onCloseClick, onExitClick)

    // One scroll state is shared by the top bar and the scrolling column, so the bar can read the
    // content's scroll position.
    val scrollState = rememberScrollState()

    // Scaffold padding is applied outside the scroll and the 24 dp padding inside it, so content
    // stays clear of the top bar while its margin scrolls with it.
    Scaffold(
        topBar = {
            EvergreenTopBar(
                endIcon = DrawableIcon.close(onClick = onCloseClick),
                scrollState = scrollState
            )
        },
        containerColor = Colors.backgroundPrimary
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .padding(contentPadding)
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.parsing_in_progress_title),
                color = Colors.textPrimary,
                style = DefaultTypography.mobilePageHeader
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.parsing_in_progress_description),
                color = Colors.textPrimary,
                style = DefaultTypography.paragraph
            )
            Spacer(Modifier.height(48.dp))

            Column(
                verticalArrangement = Arrangement.spacedBy(32.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Widgets are matched to animateInfinitely by position, so that list needs at
                // least as many entries as animationResIds or the index lookup throws; every
                // widget gets the same onAnimationComplete, which takes no arguments.
                state.animationResIds.forEachIndexed { index, animation ->
                    ParsingInProgressWidget(
                        onAnimationComplete = onAnimationComplete,
                        resId = animation,
                        animateInfinitely = state.animateInfinitely[index]
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun ParsingInProgressScreenPreview() {
    // The four step labels line up with the four default animateInfinitely flags, so only the last
    // step is drawn looping.
    ParsingInProgressScreen(
        state = ParsingInProgressState(
            listOf(
                R.string.parsing_in_progress_anim1,
                R.string.parsing_in_progress_anim2,
                R.string.parsing_in_progress_anim3,
                R.string.parsing_in_progress_anim4
            )
        ),
        onCloseClick = {},
        onExitClick = {},
        onAnimationComplete = {}
    )
}

/**
 * Polls the parse of the uploaded resume while its steps animate, then opens the get-started
 * screen, or the parsing-failed one.
 */
@AndroidEntryPoint
class ParsingInProgressFragment : Hilt_ParsingInProgressFragment() {

    private val viewModel: ParsingInProgressViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // System back goes to the same handler as the close icon.
                BackHandler(onBack = viewModel::onCloseClick)
                ParsingInProgressScreen(
                    state = viewModel.uiState,
                    onCloseClick = viewModel::onCloseClick,
                    onExitClick = viewModel::onExitClick,
                    onAnimationComplete = viewModel::onAnimationComplete,
                )
                // The flow's current value is a list of pending effects; a new list restarts the
                // LaunchedEffect below.
                val effects = viewModel.uiEffectsFlow.collectAsState().value
                LaunchedEffect(effects) {
                    // Each effect is acted on first and only then passed to onUiEffectConsumed.
                    effects.forEach { effect ->
                        val navController = findNavController()
                        when (effect) {
                            // OpenProfileEditor leads to the get-started destination, not straight
                            // to an editor.
                            ParsingInProgressUiEffect.OpenProfileEditor -> navController.navigate(
                                ParsingInProgressFragmentDirections.actionParsingInProgressFragmentToParseToProfileGetStartedFragment()
                            )
                            ParsingInProgressUiEffect.OpenParsingFailedScreen -> navController.navigate(
                                ParsingInProgressFragmentDirections.actionParsingInProgressFragmentToParseToProfileParsingFailedFragment()
                            )
                            // FinishFlow leaves by popping the back stack instead of navigating
                            // forward.
                            ParsingInProgressUiEffect.FinishFlow -> navController.popBackStack()
                        }
                        viewModel.onUiEffectConsumed(effect)
                    }
                }
            }
        }
}
