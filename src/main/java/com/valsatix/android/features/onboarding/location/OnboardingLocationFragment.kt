package com.valsatix.android.features.onboarding.location

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.valsatix.android.design.ui.DefaultUserMessagesHandler
import com.valsatix.android.features.autocomplete.AutoCompleteData
import com.valsatix.android.features.onboarding.OnboardingUiEffectUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
public class OnboardingLocationFragment : Hilt_OnboardingLocationFragment() {
    private val viewModel by viewModels<OnboardingLocationViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
              // Back presses go to the view model instead of popping the back stack directly.
              BackHandler {
                viewModel.onBackClick()
              }

              LocationScreen(
                  viewModel.uiState,
                  viewModel::onLocationClick,
                  viewModel::onAnyClick,
                  viewModel::onSpecificClick,
                  viewModel::onRemoteCheck,
                  viewModel::onBackClick,
                {viewModel.onNextClick(it)}
              )

              // Effects stay in the state until onUiEffectConsumed clears them.
              val uiEffects by viewModel.uiEffectsFlow.collectAsState()

              OnboardingUiEffectUtil.OnboardingUiEffectsHandler(uiEffects, findNavController(), viewModel::onUiEffectConsumed)

              DefaultUserMessagesHandler(viewModel)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is registered per view, so results posted under this key while the view is
        // gone are delivered once it is recreated; a missing boolean reads as false.
        setFragmentResultListener("AUTO_COMPLETE_KEY") { _, bundle ->
            viewModel.onLocationReceived(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From API 33 the typed overload is used; the untyped one is deprecated there.
                    // Both yield null when the key is absent or the value is not AutoCompleteData.
                    bundle.getParcelable("DATA_KEY", AutoCompleteData::class.java)
                } else {
                    // The safe cast turns a value of another type into null instead of throwing.
                    bundle.getParcelable("DATA_KEY") as? AutoCompleteData
                },
                bundle.getBoolean("CURRENT_LOCATION_KEY")
            )
        }
    }
}
