/*
 * Draws an onboarding step that asks a yes/no question and shows one radio button for each answer.
 * TitleSpecificityScreen reads everything it shows from TitleSpecificityState and passes every tap
 * to the caller's callbacks. MainSection draws the two options below the title inside a scrolling
 * column. The close icon sits in the top bar, and the back and next buttons sit in the bottom bar.
 */
package com.valsatix.android.features.onboarding.titlespecificity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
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
 * Holds no state of its own. Each button's selected flag comes from a separate boolean, so the
 * caller alone decides which option looks chosen.
 */
@Composable
private fun MainSection(
    yesSelection: Boolean,
    noSelection: Boolean,
    onYesClick: () -> Unit,
    onNoClick: () -> Unit
) {
    Column(Modifier.padding(horizontal = dimensionResource(R.dimen.phil_onboarding_padding))) {
        DefaultRadioButton(
            text = stringResource(R.string.onboarding_titlespecificity_yes),
            selected = yesSelection,
            onClick = onYesClick
        )
        Spacer(Modifier.height(12.dp))
        DefaultRadioButton(
            text = stringResource(R.string.onboarding_titlespecificity_no),
            selected = noSelection,
            onClick = onNoClick
        )
    }
}

/**
 * Shows the screen at 0.4 progress with yes selected. State fields that are not named use their
 * constructor defaults. The five trailing lambdas fill the five callbacks in order, and each does
 * nothing.
 */
@Preview
@Composable
private fun PreviewTitleSpecificityScreen() {
    TitleSpecificityScreen(
        state = TitleSpecificityState(
            progress = 0.4f,
            yes = true,
            no = false,
        ), {}, {}, {}, {},
        {}
    )
}

@Composable
internal fun TitleSpecificityScreen(
    state: TitleSpecificityState,
    onYesClick: () -> Unit,
    onNoClick: () -> Unit,
    onCloseClick: () -> Unit,
    onBackClick: () -> Unit,
    onNextClick: () -> Unit
) {
    // This one scroll state drives both the top bar and the content column's verticalScroll, so
    // the top bar follows how far the content has scrolled.
    val scrollState = rememberScrollState()

    // Whether next is enabled and whether it shows a spinner are read from state, not worked out
    // here. The full-screen indicator comes after the column, so it is drawn on top of it.
    Scaffold(
        topBar = {
            EvergreenTopBar(
                startIcon = DrawableIcon.close(onCloseClick),
                scrollState = scrollState
            )
        },
        bottomBar = {
            OnboardingCtaSection(onBackClick, onNextClick, state.progress, showNextButtonProgress = state.showNextButtonProgress,
            nextEnabled = state.nextEnabled)
        },
        containerColor = Colors.backgroundPrimary,
        content = { innerPadding ->
            Column(
                modifier = Modifier
                        .padding(innerPadding)
                        .verticalScroll(scrollState)
                        .fillMaxSize()
                        .background(Colors.backgroundPrimary)
            ) {
                OnboardingTitleSection(title = stringResource(R.string.onboarding_titlespecificity_title))
                // Taps go straight to the callbacks, so a choice shows only when new state is
                // passed back in.
                MainSection(state.yes, state.no, onYesClick, onNoClick)
            }

            FullScreenEvergreenProgressIndicator(state.inProgress)
        }
    )
}
