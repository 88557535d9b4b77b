/*
 * Shows the onboarding step where the user picks workplace types from a list of checkboxes.
 * WorkplaceTypeScreen builds a Scaffold with three parts: a top bar tied to the content's scroll
 * state, a bottom call-to-action section fed from the state's progress and button flags, and a
 * scrollable column with the title and MainSection. A full-screen progress indicator sits over
 * these. All data comes from the WorkplaceTypeState passed in, and each checkbox toggle calls that
 * item's own onClick. The back and next callbacks are passed through to the caller unchanged.
 */
package com.valsatix.android.features.onboarding.workplacetype

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import com.valsatix.android.design.EvergreenTopBar
import com.valsatix.android.design.ui.DefaultCheckbox
import com.valsatix.android.design.ui.FullScreenEvergreenProgressIndicator
import com.valsatix.android.features.onboarding.OnboardingCtaSection
import com.valsatix.android.features.onboarding.OnboardingTitleSection

@Composable
private fun MainSection(state: WorkplaceTypeState) {
    Column(
        modifier = Modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each item gets one checkbox and then a 12 dp spacer, so the last item also has space
        // after it. The title string is used only as the content description, and the visible text
        // is the item's description.
        state.workplaceTypes.forEachIndexed { index, workplaceType ->
            val title = stringResource(id = workplaceType.titleResId)
            DefaultCheckbox(
                text = stringResource(id = workplaceType.descriptionResId),
                checked = state.workplaceTypes[index].selected,
                onCheckedChange = { workplaceType.onClick() },
                contentDescription = title
            )
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}

@Composable
fun WorkplaceTypeScreen(
    state: WorkplaceTypeState,
    onBackClick: () -> Unit,
    onNextClick: () -> Unit,
) {
    // The top bar and the column share this scroll state, so the bar can react to how far the
    // content has scrolled. Remembering it keeps the position across recompositions.
    val scrollState = rememberScrollState()
    Scaffold(
        topBar = {
            EvergreenTopBar(
                startIcon = state.startIcon,
                endIcon = state.endIcon,
                scrollState = scrollState
            )
        },
        bottomBar = {
            state.run {
                // The arguments are passed by position from the state's properties inside run, so
                // their order must match OnboardingCtaSection's parameter order.
                OnboardingCtaSection(
                    onBackClick,
                    onNextClick,
                    progress,
                    nextResId,
                    showProgress,
                    showNextButtonProgress,
                    backVisible,
                    nextEnabled
                )
            }
        },
        containerColor = Colors.backgroundPrimary
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .verticalScroll(scrollState)
                .fillMaxSize()
                .background(Colors.backgroundPrimary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            OnboardingTitleSection(
                title = stringResource(id = R.string.onboarding_workplace_type_title)
            )
            MainSection(state)
        }
        // It is emitted after the Column in the same content slot, so it draws on top of the
        // content.
        FullScreenEvergreenProgressIndicator(inProgress = state.inProgress)
    }
}

@Preview
@Composable
private fun WorkplaceTypeScreenPreview() {
    val items = listOf(
        WorkplaceType(
            onClick = {},
            titleResId = R.string.onboarding_workplace_type_in_person,
            descriptionResId = R.string.onboarding_workplace_type_in_person_description
        ),
        WorkplaceType(
            onClick = {},
            titleResId = R.string.onboarding_workplace_type_hybrid,
            descriptionResId = R.string.onboarding_workplace_type_hybrid_description
        ),
        WorkplaceType(
            onClick = {},
            titleResId = R.string.onboarding_workplace_type_remote,
            descriptionResId = R.string.onboarding_workplace_type_remote_description
        )
    )

    WorkplaceTypeScreen(
        state = WorkplaceTypeState(workplaceTypes = items),
        onBackClick = {},
        onNextClick = {}
    )
}
