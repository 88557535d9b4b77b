/*
 * Renders a profile sub-screen where each field in MoreInfoState becomes a dropdown selector, and
 * reacts to one-shot effects by leaving the screen. MoreInfoScreen holds no state of its own. It
 * draws everything from uiState and reports picks, saves, back presses and modal actions through
 * callbacks, so the caller owns every state change. UiEffectsHandler takes the first pending
 * effect, navigates up or finishes the activity, and then calls onEffectConsumed so the next
 * effect can surface.
 */
package com.valsatix.android.features.profile.feature.moreinfo.ui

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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.valsatix.android.R
import com.valsatix.android.core.wrapper.StringArrayWrapper
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.design.DrawableIcon
import com.valsatix.android.design.EvergreenTopBar
import com.valsatix.android.design.ui.EvergreenSelector
import com.valsatix.android.features.profile.DiscardChangesModal
import com.valsatix.android.features.profile.feature.ProfileSubScreenCtaWidget
import com.valsatix.android.features.profile.feature.moreinfo.MoreInfoType

@Composable
fun MoreInfoScreen(
    uiState: MoreInfoState,
    onBackClick: () -> Unit,
    onSave: () -> Unit,
    onSelection: (String, MoreInfoType) -> Unit,
    onCloseModal: () -> Unit,
    onDiscardClick: () -> Unit,
) {
    // The modal is declared before the scaffold and shows only while uiState.showDiscardModal is
    // true; dismissing it and confirming a discard go to separate callbacks.
    DiscardChangesModal(
        uiState.showDiscardModal,
        onDismissRequest = onCloseModal,
        onDiscardClick = onDiscardClick,
    )
    // One scroll state is passed to both the top bar and the scrolling column, so both read the
    // same scroll position.
    val scrollState = rememberScrollState()

    Scaffold(
        topBar = {
            EvergreenTopBar(
                scrollState = scrollState,
                startIcon = DrawableIcon.back(onBackClick)
            )
        }
    ) { scaffoldPaddingValues ->

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Colors.backgroundPrimary)
                .padding(scaffoldPaddingValues)
                .verticalScroll(scrollState)
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.profile_more_info_title),
                style = DefaultTypography.mobilePageHeader
            )
            Spacer(modifier = Modifier.height(48.dp))

            Column(
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // keys and values are parallel arrays. The selector shows values, and the chosen
                // index is looked up in keys, so both arrays must share order and length. For
                // example, picking the third option sends keys[2] with field.type. If keys is
                // shorter than values, picking a later option indexes past its end.
                uiState.fields.forEach { field ->
                    val keys = field.keys.get(LocalContext.current)
                    EvergreenSelector(
                        label = field.label.get(LocalContext.current),
                        dropdownText = field.dropdownFieldText.get(LocalContext.current),
                        options = field.values.get(LocalContext.current).toList(),
                        onSelection = { index, _ ->
                            onSelection(keys[index], field.type)
                        },
                        description = field.description?.get(LocalContext.current)
                    )
                }
            }
            // The weighted spacer takes any leftover height so the save widget sits lower when the
            // fields are short. The fixed 48dp spacer after it keeps a minimum gap either way.
            Spacer(modifier = Modifier.weight(1f))

            Spacer(modifier = Modifier.height(48.dp))

            // onSave starts the save and showSavingProgressIndicator is passed through to the
            // widget; the other arguments are fixed literals.
            ProfileSubScreenCtaWidget(
                false,
                onSave,
                uiState.showSavingProgressIndicator,
                {
                },
                false,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun MoreInfoScreenPreview() {
    Text("hello world")
    // The preview pairs each enum key array with its display array and uses plain strings for
    // labels.
    MoreInfoScreen(
        uiState = MoreInfoState(
            fields = listOf(
                MoreInfoField(
                    label = StringWrapper.Plain("Experience"),
                    keys = StringArrayWrapper.Resource(R.array.profile_experience_enum),
                    values = StringArrayWrapper.Resource(R.array.profile_experience),
                    selection = "select me",
                    type = MoreInfoType.EXPERIENCE
                ),
                MoreInfoField(
                    label = StringWrapper.Plain("Veteran Status"),
                    keys = StringArrayWrapper.Resource(R.array.profile_veteran_status_enum),
                    values = StringArrayWrapper.Resource(R.array.profile_veteran_status),
                    selection = "select me",
                    type = MoreInfoType.VETERAN_STATUS
                )
            ),
        ),
        onBackClick = { },
        onSave = { },
        onSelection = { _, _ -> },
        onCloseModal = {},
        onDiscardClick = {}
    )
}

@Composable
fun UiEffectsHandler(
    effects: List<MoreInfoUiEffect>,
    navController: NavController,
    onEffectConsumed: suspend (MoreInfoUiEffect) -> Unit,
    finishActivity: () -> Unit,
) {
    // Only the oldest pending effect is handled. Later ones wait until the caller drops this one
    // from the list.
    val effect = effects.firstOrNull()
    if (effect != null) {
        // Keyed on the effect, so the block runs once per distinct effect and restarts when the
        // first entry changes. An equal effect that stays first does not run the block again.
        LaunchedEffect(effect) {
            // Leave the screen; finish the activity when there is nothing to go back to
            if (navController.navigateUp().not()) {
                finishActivity.invoke()
            }
            // The effect is reported only after navigation, so it is removed once it has been
            // acted on. Every effect leads to the same exit here, whatever its type.
            onEffectConsumed(effect)
        }
    }
}
