/*
 * Hosts the personal info profile screen as a Compose UI inside a Fragment, with state and actions
 * held by a fragment-scoped PersonalInfoViewModel. Results from other screens are forwarded
 * straight to the view model: the image crop activity result through a launcher, and a picked
 * location through a fragment result listener. onCreateView builds a back handler, a
 * discard-changes modal and a Scaffold whose top bar and body share one scroll state. A composable
 * effect handler runs the first pending UI effect from the view model's flow, and a radio section
 * renders the relocation and remote-work yes/no choices.
 */
package com.valsatix.android.features.profile.feature.personalinfo.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.valsatix.android.R
import com.valsatix.android.core.PainterResolver
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.design.ui.DefaultRadioButton
import com.valsatix.android.design.ui.EvergreenTooltip
import com.valsatix.android.features.autocomplete.AutoCompleteData
import com.valsatix.android.features.profile.DiscardChangesModal
import com.valsatix.android.features.profile.feature.personalinfo.PersonalInfoViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
@OptIn(ExperimentalFoundationApi::class)
class PersonalInfoFragment : Hilt_PersonalInfoFragment() {
    /**
     * Hilt field-injects this during attach, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var painterResolver: PainterResolver

    /**
     * Created lazily on first access and scoped to this fragment, so it outlives configuration
     * changes along with its state.
     */
    val viewModel: PersonalInfoViewModel by viewModels()

    /**
     * Registered in the property initializer so registration happens before the fragment is
     * created, as the Activity Result API requires; every crop result, including cancelled ones,
     * goes to the view model unchanged.
     */
    internal val cropImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            viewModel.onCropImageResult(result)
        }

    /**
     * The listener is registered here rather than in onCreateView so it is in place once per
     * fragment instance, not on every view recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Location picked on the autocomplete screen
        setFragmentResultListener("AUTO_COMPLETE_KEY") { _, bundle ->
            viewModel.updateLocation(bundle.getParcelable<AutoCompleteData.Location>("DATA_KEY")?.result)
        }
    }

    /**
     * Returns a ComposeView rather than inflating XML; everything below is composed inside it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Back presses are intercepted while this content is composed, so the system
                // default back behavior does not run directly.
                BackHandler(onBack = BackPressedAction(viewModel))
                DiscardChangesModal(
                    showModal = viewModel.uiState.showDiscardModal,
                    onDismissRequest = CloseModalAction(viewModel),
                    onDiscardClick = DiscardClickAction(viewModel),
                )

                // Hoisted above the Scaffold so the top bar and the content observe one scroll
                // position.
                val scrollState = rememberScrollState()

                Scaffold(
                    topBar = { PersonalInfoTopBar(this@PersonalInfoFragment, scrollState) },
                    containerColor = Colors.backgroundPrimary,
                ) { paddingValues ->
                    PersonalInfoContent(this@PersonalInfoFragment, scrollState).composeContent(paddingValues)
                }
            }
        }
    }

    // Reacts to the first pending UI effect
    @Composable
    internal fun UiEffectsHandler() {
        // The flow must be a StateFlow holding a collection, because collectAsState is called with
        // no initial value and firstOrNull is applied to the result.
        val uiEffects by viewModel.uiEffectsFlow.collectAsState()
        val uiEffect = uiEffects.firstOrNull()

        // With an empty collection nothing is launched; only the head effect is handled per
        // composition.
        uiEffect?.let { effect ->
            LaunchedEffect(effect) {
                handleUiEffect(this@PersonalInfoFragment, effect)
            }
        }
    }

    /**
     * A null selection leaves both buttons unselected; for example relocationSelection = null
     * makes both comparisons false, while false selects only "No".
     */
    @Composable
    internal fun PersonalRadioButtonsSection(
        onWillRelocateClick: (Boolean) -> Unit,
        relocationSelection: Boolean?,
        onWillWorkRemoteClick: (Boolean) -> Unit,
        remoteWorkSelection: Boolean?,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.profile_personal_info_will_relocate),
                color = Colors.textPrimary,
                style = DefaultTypography.paragraphBold,
            )
            Spacer(modifier = Modifier.height(12.dp))
            DefaultRadioButton(
                stringResource(R.string.yes),
                selected = relocationSelection == true,
                onClick = { onWillRelocateClick(true) },
            )
            DefaultRadioButton(
                stringResource(R.string.no),
                selected = relocationSelection == false,
                onClick = { onWillRelocateClick(false) },
            )
        }

        // The two columns and this spacer are emitted without a wrapper, so they are laid out by
        // whatever parent layout calls this function.
        Spacer(modifier = Modifier.height(24.dp))

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The weight makes the label take all width left after the spacer and tooltip,
                // keeping the tooltip at the row's end.
                Text(
                    text = stringResource(R.string.profile_personal_info_will_work_remotely),
                    modifier = Modifier.weight(1f),
                    color = Colors.textPrimary,
                    style = DefaultTypography.paragraphBold,
                )
                Spacer(modifier = Modifier.width(24.dp))
                EvergreenTooltip(stringResource(R.string.location_checkin_work_remotely_desc))
            }
            Spacer(modifier = Modifier.height(12.dp))
            DefaultRadioButton(
                stringResource(R.string.yes),
                selected = remoteWorkSelection == true,
                onClick = { onWillWorkRemoteClick(true) },
            )
            DefaultRadioButton(
                stringResource(R.string.no),
                selected = remoteWorkSelection == false,
                onClick = { onWillWorkRemoteClick(false) },
            )
        }
    }

    @Preview(showBackground = true)
    @Composable
    fun PreviewRadioSection() {
        // Because the section emits three children here, spacedBy adds 24dp around the inner
        // spacer, giving 72dp between the two questions in this preview.
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            PersonalRadioButtonsSection(
                onWillRelocateClick = {},
                relocationSelection = false,
                onWillWorkRemoteClick = {},
                remoteWorkSelection = false,
            )
        }
    }

    companion object {
        const val CROP_IMAGE_BUNDLE_KEY = "bundle"
    }
}
