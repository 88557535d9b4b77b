package com.valsatix.android.features.onboarding.jobtitle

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
import androidx.navigation.findNavController
import com.valsatix.android.design.ui.DefaultUserMessagesHandler
import com.valsatix.android.features.autocomplete.AutoCompleteData
import com.valsatix.android.features.onboarding.OnboardingUiEffectUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class JobTitleFragment : Hilt_JobTitleFragment() {
    private val viewModel: JobTitleViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The fragment hosts Compose directly, so findNavController is looked up from this view.
        return ComposeView(requireContext()).also { composeView ->
            composeView.setContent {
                // Routes system back through the view model, so hardware back and the toolbar
                // button take the same path.
                BackHandler {
                    viewModel.onBackClick()
                }

                JobTitleScreen(
                    state = viewModel.uiState,
                    onClick = viewModel::onJobTitleClick,
                    onNavigationButtonClick = viewModel::onBackClick,
                    onClickCX = { viewModel.onNextClick() },
                )

                // Effects stay in state until onUiEffectConsumed clears them, so a recomposition
                // does not navigate twice.
                val uiEffects by viewModel.uiEffectsFlow.collectAsState()
                with(OnboardingUiEffectUtil) {
                    uiEffects.OnboardingUiEffectsHandler(
                        navController = composeView.findNavController(),
                        consumeUiEffect = viewModel::onUiEffectConsumed,
                    )
                }

                viewModel.DefaultUserMessagesHandler()
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The result key and "DATA_KEY" must match the strings the autocomplete screen uses when
        // it sets its fragment result; a mismatch means this listener never fires.
        setFragmentResultListener("AUTO_COMPLETE_KEY") { _, data ->
            viewModel.onJobTitleReceived(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The typed getParcelable overload exists only from API 33, so older devices
                    // use the deprecated untyped call with a safe cast, which yields null on a
                    // missing or wrong-typed value.
                    data.getParcelable("DATA_KEY", AutoCompleteData::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    data.getParcelable("DATA_KEY") as? AutoCompleteData
                },
            )
        }
    }
}
