/*
 * Shows an onboarding screen with three radio options, labelled urgent, soon and later, as a
 * stateless Compose screen built from an UrgencyState value and callback lambdas. UrgencyScreen
 * wraps the content in a Scaffold with a close icon on top and back/next controls at the bottom.
 * Inside, a scrolling column holds a title and MainSection, and a full-screen progress indicator
 * sits over it. Selection, Next enablement and progress all come from the state, so a click
 * changes the screen only once the caller supplies new state.
 */
package com.valsatix.android.features.onboarding.urgency

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valsatix.android.R
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DrawableIcon
import com.valsatix.android.design.EvergreenTopBar
import com.valsatix.android.design.ui.DefaultRadioButton
import com.valsatix.android.design.ui.FullScreenEvergreenProgressIndicator
import com.valsatix.android.features.onboarding.OnboardingCtaSection
import com.valsatix.android.features.onboarding.OnboardingTitleSection

/**
 * Each flag drives its own radio button independently; nothing here keeps them exclusive, so
 * whoever builds the state decides whether more than one can appear selected.
 */
@Composable
private fun MainSection(
    urgent: Boolean,
    soon: Boolean,
    later: Boolean,
    onUrgentClick: () -> Unit,
    onSoonClick: () -> Unit,
    onLaterClick: () -> Unit,
) {
    Column(
        modifier =
        Modifier
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DefaultRadioButton(
            stringResource(R.string.onboarding_urgency_urgent),
            urgent,
            onUrgentClick
        )

        // The same 12 dp gap separates each pair of options, giving two spacers for the three
        // buttons.
        Spacer(Modifier.height(12.dp))

        DefaultRadioButton(
            stringResource(R.string.onboarding_urgency_soon),
            soon,
            onSoonClick
        )

        Spacer(Modifier.height(12.dp))

        DefaultRadioButton(
            stringResource(R.string.onboarding_urgency_later),
            later,
            onLaterClick
        )
    }
}

@Composable
internal fun UrgencyScreen(
    state: UrgencyState,
    onCloseClick: () -> Unit,
    onBackClick: () -> Unit,
    onNextClick: () -> Unit,
    onUrgentClick: () -> Unit,
    onSoonClick: () -> Unit,
    onLaterClick: () -> Unit,
) {
    // The one scroll state is given to both the top bar and the content column, so EvergreenTopBar
    // receives the same scroll offset the user produces in the column.
    val scrollState = rememberScrollState()
    Scaffold(
        topBar = {
            EvergreenTopBar(
                startIcon = DrawableIcon.close(onCloseClick),
                scrollState = scrollState,
            )
        },
        bottomBar = {
            OnboardingCtaSection(
                onBackClick = onBackClick,
                onNextClick = onNextClick,
                progress = state.progress,
                showNextButtonProgress = state.showNextButtonProgress,
                nextEnabled = state.nextEnabled
            )
        },
        containerColor = Colors.backgroundPrimary
    ) { scaffoldPaddingValues ->

        Column(
            modifier =
            Modifier
                .padding(scaffoldPaddingValues)
                .verticalScroll(scrollState)
                .fillMaxSize()
                .background(Colors.backgroundPrimary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            OnboardingTitleSection(
                stringResource(R.string.onboarding_urgency_title)
            )
            // The three flags and three callbacks are passed positionally in matching order, so
            // swapping any argument would wire a label to the wrong flag or handler.
            MainSection(
                state.urgent,
                state.soon,
                state.later,
                onUrgentClick,
                onSoonClick,
                onLaterClick
            )
        }

        // Emitted after the Column in the same content lambda, so it is drawn above the form;
        // whether it shows depends on state.inProgress.
        FullScreenEvergreenProgressIndicator(state.inProgress)
    }
}

/**
 * The preview renders the screen with a default UrgencyState and no-op callbacks, so clicking
 * changes nothing.
 */
@Preview
@Composable
private fun UrgencyScreenPreview() = UrgencyScreen(
    state = UrgencyState(),
    onCloseClick = {},
    onBackClick = {},
    onNextClick = {},
    onUrgentClick = {},
    onSoonClick = {},
    onLaterClick = {}
)
