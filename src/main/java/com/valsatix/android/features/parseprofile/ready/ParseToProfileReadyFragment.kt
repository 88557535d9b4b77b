/*
 * Shows the last screen of a parse-to-profile flow in Compose and hosts it in a Hilt fragment. The
 * fragment passes the view model's uiState and its callbacks into ParseToProfileReadyScreen, which
 * holds no state of its own. The screen lays out a title, a rating bubble and two buttons. Both
 * rating circles report through one callback, with false for thumbs down and true for thumbs up.
 * Navigation is driven by effects: the fragment reads uiEffectsFlow, navigates for each effect in
 * the collection and then reports that effect as consumed to the view model.
 */
package com.valsatix.android.features.parseprofile.ready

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
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.valsatix.android.R
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.design.DrawableIcon
import com.valsatix.android.design.EvergreenTopBar
import com.valsatix.android.design.ui.PrimaryButton
import com.valsatix.android.design.ui.SecondaryButton
import com.valsatix.android.design.ui.infoBubble

/**
 * Pure layout: every value shown comes from state or string resources, and every tap goes to one
 * of the callbacks.
 */
@Composable
fun ParseToProfileReadyScreen(
    state: ParseToProfileReadyState,
    onCloseClick: () -> Unit,
    onRatingClick: (Boolean) -> Unit,
    onSeeJobsClick: () -> Unit,
    onSeeProfileClick: () -> Unit,
) {
    // One scroll state is passed both to the top bar and to the column's verticalScroll, so the
    // bar sees the same scroll position as the content.
    val scrollState = rememberScrollState()

    // The Scaffold padding is applied before verticalScroll, which keeps the content clear of the
    // top bar. The 24dp padding comes after verticalScroll, so it scrolls together with the
    // content.
    Scaffold(
        topBar = {
            EvergreenTopBar(
                endIcon = DrawableIcon.close(onClick = onCloseClick),
                scrollState = scrollState,
            )
        },
        containerColor = Colors.backgroundPrimary,
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .background(Colors.backgroundPrimary)
                .verticalScroll(scrollState)
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(id = R.string.parse_profile_ready_title),
                color = Colors.textPrimary,
                style = DefaultTypography.mobilePageHeader,
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(id = R.string.parse_profile_ready_content),
                color = Colors.textPrimary,
                style = DefaultTypography.paragraph,
            )
            Spacer(modifier = Modifier.weight(1f))
            Spacer(Modifier.height(48.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .infoBubble()
                    .padding(vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1f gives the text column all the width left over, which keeps both 40dp
                // rating circles at the end of the row.
                Column(
                    modifier = Modifier.weight(1f),
                ) {
                    Text(
                        text = stringResource(id = R.string.parse_profile_ready_rate_title),
                        color = Colors.textPrimary,
                        style = DefaultTypography.paragraphBold,
                    )
                    Text(
                        text = stringResource(id = R.string.parse_profile_ready_rate_description),
                        color = Colors.textPrimary,
                        style = DefaultTypography.microcopy,
                    )
                }
                // Thumbs down comes before thumbs up. Each circle gets its own RatingWidgetState,
                // and the lambda adds the Boolean that tells them apart on the shared callback.
                RatingWidget(
                    state = state.thumbsDownState,
                    onRatingClick = { onRatingClick(false) } // thumbs down
                )
                RatingWidget(
                    state = state.thumbsUpState,
                    onRatingClick = { onRatingClick(true) } // thumbs up
                )
            }
            Spacer(Modifier.height(24.dp))
            PrimaryButton(
                text = stringResource(id = R.string.parse_profile_ready_see_jobs_button),
                modifier = Modifier.fillMaxWidth(),
                onClick = onSeeJobsClick,
            )
            Spacer(Modifier.height(12.dp))
            SecondaryButton(
                text = stringResource(id = R.string.parse_profile_ready_see_profile_button),
                modifier = Modifier.fillMaxWidth(),
                onClick = onSeeProfileClick,
            )
        }
    }
}

/**
 * Draws the screen with a default ParseToProfileReadyState and callbacks that do nothing.
 */
@Composable
private fun ParseToProfileReadyScreenPreview() {
    ParseToProfileReadyScreen(
        state = ParseToProfileReadyState(),
        onCloseClick = {},
        onRatingClick = {},
        onSeeJobsClick = {},
        onSeeProfileClick = {},
    )
}

/**
 * A 40dp tappable circle. Its border color, icon, content description and icon rotation all come
 * from RatingWidgetState, so the look of a selected or unselected circle is decided outside this
 * function.
 */
@Composable
private fun RatingWidget(
    state: RatingWidgetState,
    onRatingClick: () -> Unit,
) {
    // The interaction source is remembered so it lasts across recompositions, and clickable uses
    // it for its press state.
    val interactionSource = remember { MutableInteractionSource() }
    // clip comes before background and clickable, which keeps the fill and the gray ripple inside
    // the circle. border comes last, so it is drawn on top of both.
    Box(
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(Colors.backgroundPrimary)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(color = Colors.borderInteractiveGray),
                onClick = onRatingClick,
            )
            .border(1.dp, state.borderColor, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // rotationZ in graphicsLayer turns the 24dp icon by state.rotation degrees only when
        // drawing. The icon's measured size and position stay the same.
        Image(
            painter = painterResource(id = state.imageRes),
            contentDescription = stringResource(id = state.contentDescriptionRes),
            modifier = Modifier
                .size(24.dp)
                .graphicsLayer { rotationZ = state.rotation },
        )
    }
}

/**
 * The end of the parse-to-profile flow: the profile is saved; rate the parse, then see jobs or the
 * profile.
 */
@AndroidEntryPoint
class ParseToProfileReadyFragment : Hilt_ParseToProfileReadyFragment() {

    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes as
     * long as the fragment stays.
     */
    private val viewModel: ParseToProfileReadyViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // System back calls the same onCloseClick as the close icon, so both ways out go
                // through the view model and not straight to the nav controller.
                BackHandler(onBack = viewModel::onCloseClick)
                ParseToProfileReadyScreen(
                    state = viewModel.uiState,
                    onCloseClick = viewModel::onCloseClick,
                    onRatingClick = viewModel::onRatingClick,
                    onSeeJobsClick = viewModel::onSeeJobsClick,
                    onSeeProfileClick = viewModel::onSeeProfileClick,
                )
                // collectAsState with no initial value reads the flow's current value, so effects
                // is the whole pending collection, and a new value causes recomposition.
                val effects = viewModel.uiEffectsFlow.collectAsState().value
                // The effect block is keyed on the collection, so it restarts each time a new
                // value arrives. Any run still in progress is cancelled.
                LaunchedEffect(effects) {
                    // Effects run in the order of the collection. The nav controller is looked up
                    // again for each effect.
                    effects.forEach { effect ->
                        val navController = findNavController()
                        when (effect) {
                            ParseToProfileReadyUiEffect.SeeJobs -> navController.navigate(
                                ParseToProfileReadyFragmentDirections.actionParseToProfileReadyFragmentToSuggestedJobsFragment()
                            )
                            ParseToProfileReadyUiEffect.SeeProfile -> navController.navigate(
                                ParseToProfileReadyFragmentDirections.actionParseToProfileReadyFragmentToProfileFragment()
                            )
                            // ExitFlow leaves the flow by popping the back stack. SeeJobs and
                            // SeeProfile navigate forward through the generated directions.
                            ParseToProfileReadyUiEffect.ExitFlow -> navController.popBackStack()
                        }
                        // This runs only after the navigation call for the same effect, so the
                        // view model is told about each effect once it has been acted on.
                        viewModel.onUiEffectConsumed(effect)
                    }
                }
            }
        }
}
