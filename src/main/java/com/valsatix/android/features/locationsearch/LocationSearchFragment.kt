/*
 * Shows a screen where the user types a location, picks one of the suggested matches, and can
 * remove the current location. The view model holds the text-field state and suggestions, and it
 * receives every user action. It sends one-off effects back to the fragment, which the fragment
 * turns into navigation. A chosen location goes back to the previous screen as a fragment result
 * under the companion's keys, and then the fragment pops itself off the back stack.
 */
package com.valsatix.android.features.locationsearch

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.valsatix.android.R
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DrawableIcon
import com.valsatix.android.design.EvergreenTopBar
import com.valsatix.android.design.ui.DestructiveButton
import com.valsatix.android.design.ui.textfield.AutoCompleteDropDownMenu
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LocationSearchFragment: Hilt_LocationSearchFragment() {
    /**
     * The view model is scoped to this fragment through viewModels(), so it lives until the
     * fragment is destroyed rather than only until the view is rebuilt.
     */
    val viewModel: LocationSearchViewModel by viewModels()

    /**
     * Drains the view model's queue of effects: each effect runs its navigation once, and then the
     * view model is told the effect was handled.
     */
    @Composable
    fun UiEffectsHandler() {
        // Collecting as state recomposes this handler whenever the queue of effects changes.
        val uiEffects by viewModel.uiEffectsFlow.collectAsState()
        // Only the oldest pending effect is handled; it is consumed once processed
        uiEffects
            .firstOrNull()
            ?.let { consumedEffect ->
                LaunchedEffect(consumedEffect) {
                    // LaunchedEffect is keyed on the effect itself, so a new head of the queue
                    // starts a new run, while recompositions with the same head do not repeat the
                    // navigation.
                    when (consumedEffect) {
                        is LocationSearchUiEffect.FinishWithResult -> {
                            // The result is set before the pop so the listener on the previous
                            // destination receives it, for example a bundle with locationBundleKey
                            // mapped to the chosen location under locationRequestKey.
                            setFragmentResult(
                                LOCATION_REQUEST_KEY,
                                bundleOf(LOCATION_BUNDLE_KEY to consumedEffect.location)
                            )
                            findNavController().popBackStack()
                        }
                        is LocationSearchUiEffect.Finish -> {
                            // Finish leaves without setting a result, so the caller's listener is
                            // not invoked.
                            findNavController().popBackStack()
                        }
                    }
                    // This runs only after the navigation call, so the effect is reported as
                    // consumed once its action has been dispatched.
                    viewModel.onUiEffectConsumed(consumedEffect)
                }
            }
    }

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The Scaffold's padding values are applied to the outer Column below.
        setContent {
            Scaffold(
                topBar = {
                    EvergreenTopBar(
                        title = stringResource(R.string.contact_info_location),
                        startIcon = DrawableIcon.back {
                            // The back icon pops directly, with no effect and no result, just like
                            // a Finish.
                            findNavController().popBackStack()
                        }
                    )
                },
                containerColor = Colors.backgroundPrimary
            ) { paddingValues ->
                Column(
                    modifier = Modifier
                        .padding(paddingValues)
                        .padding(horizontal = 16.dp)
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A weight of 1f makes this column take all the leftover height, which pushes
                    // the remove button to the bottom of the screen.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(top = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The field's value comes from view-model state, and every edit goes back
                        // through onLocationQueryChange. The suggestions are mapped using the
                        // composition's current Context.
                        AutoCompleteDropDownMenu(
                            value = viewModel.uiState.locationState,
                            items = viewModel.suggestionsMapped(LocalContext.current),
                            label = stringResource(R.string.location_search_label),
                            modifier = Modifier,
                            onValueChange = viewModel::onLocationQueryChange,
                            onItemSelected = { viewModel.onLocationSelected(it) },
                            onClear = { viewModel.onClearClick() }
                        )
                    }

                    // The remove button appears only while the view-model state sets
                    // showRemoveButton.
                    if (viewModel.uiState.showRemoveButton) {
                        Column(
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(bottom = 16.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            DestructiveButton(
                                text = stringResource(R.string.location_search_remove_location),
                                modifier = Modifier.fillMaxWidth(),
                                onClick = viewModel::onLocationSelected
                            )
                        }
                    }
                }

                // Calling the handler inside the Scaffold content ties its LaunchedEffect to this
                // screen's composition.
                UiEffectsHandler()
            }
        }
    }

    companion object {
        /**
         * Callers register for results under this key and read the location from the bundle under
         * LOCATION_BUNDLE_KEY.
         */
        const val LOCATION_REQUEST_KEY = "locationRequestKey"
        const val LOCATION_BUNDLE_KEY = "locationBundleKey"
    }
}
