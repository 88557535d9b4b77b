/*
 * Shows an onboarding step where the user ticks industries from a string-array resource. The
 * fragment hosts a ComposeView and wires the stateless IndustryScreen to IndustryViewModel
 * callbacks. It collects the ViewModel's UI effects from uiEffectsFlow and hands them, with the
 * NavController, to the shared onboarding effect handler, which reports each one back through
 * onUiEffectConsumed. IndustryScreen only renders IndustryState and forwards clicks. Each
 * industry's array index is also its key into state.selections, so the two must stay aligned.
 */
package com.valsatix.android.features.onboarding.industry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.valsatix.android.R
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.design.EvergreenTopBar
import com.valsatix.android.design.ui.DefaultCheckbox
import com.valsatix.android.design.ui.DefaultUserMessagesHandler
import com.valsatix.android.design.ui.FullScreenEvergreenProgressIndicator
import com.valsatix.android.features.onboarding.OnBoardingHeaderSection
import com.valsatix.android.features.onboarding.OnboardingCtaSection
import com.valsatix.android.features.onboarding.OnboardingUiEffectUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * A fragment that contains the Onboarding Industry View
 */
@AndroidEntryPoint
class IndustryFragment : Hilt_IndustryFragment() {

    /**
     * Scoped by viewModels() to this fragment, so the same instance and its state survive
     * configuration changes.
     */
    private val viewModel: IndustryViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Sends the system back gesture to the same onBackClick as the on-screen back
                // button, replacing the default fragment pop.
                BackHandler {
                    viewModel.onBackClick()
                }
                // Industry labels come from resources here rather than from the ViewModel, so
                // their order must match the order of state.selections.
                IndustryScreen(
                    state = viewModel.uiState,
                    industries = stringArrayResource(R.array.onboarding_industry_values),
                    onIndustryClick = viewModel::onIndustryClick,
                    onBackClick = viewModel::onBackClick,
                    onNextClick = viewModel::onNextClick,
                )

                // Recomposes whenever the flow emits, so the effect handler below always sees the
                // latest pending effects.
                val uiEffects by viewModel.uiEffectsFlow.collectAsState()

                OnboardingUiEffectUtil.OnboardingUiEffectsHandler(
                    effects = uiEffects,
                    navController = findNavController(),
                    onEffectConsumed = viewModel::onUiEffectConsumed,
                )

                DefaultUserMessagesHandler(viewModel = viewModel)
            }
        }
    }
}

@Composable
fun IndustryScreen(
    state: IndustryState,
    industries: Array<String>,
    onIndustryClick: (Int) -> Unit,
    onBackClick: () -> Unit,
    onNextClick: () -> Unit,
) {
    // Shared by the top bar and the LazyColumn so the top bar can react to how far the list has
    // scrolled.
    val listState = rememberLazyListState()

    Scaffold(
        topBar = {
            EvergreenTopBar(
                startIcon = state.startIcon,
                endIcon = state.endIcon,
                lazyListState = listState
            )
        },
        bottomBar = {
            OnboardingCtaSection(
                onBackClick = onBackClick,
                onNextClick = onNextClick,
                progress = state.progress,
                nextResId = state.nextResId,
                showProgress = state.showProgress,
                showNextButtonProgress = state.showNextButtonProgress,
                backVisible = state.backVisible,
                true
            )
        },
        containerColor = Colors.backgroundPrimary
    ) { padding ->
        LazyColumn(
            modifier = Modifier
                .testTag("onboarding_inudustry_container_tag")
                .padding(padding)
                .fillMaxSize()
                .background(Colors.backgroundPrimary),
            state = listState
        ) {
            // The header and list title take the first two list slots, so each checkbox's list
            // position is its array index plus two.
            item {
                OnBoardingHeaderSection(
                    title = stringResource(id = R.string.onboarding_industry_title),
                    subTitle = stringResource(id = R.string.onboarding_industry_subtitle)
                )
            }
            item {
                Text(
                    modifier = Modifier.padding(start = 24.dp, end = 12.dp),
                    text = stringResource(id = R.string.industry_list_title),
                    style = DefaultTypography.microcopyBold,
                    color = Colors.textSecondary
                )
            }

            // Emits one item per label. state.selections must hold at least industries.size
            // entries, or indexing it throws IndexOutOfBoundsException.
            industries.forEachIndexed { index, value ->
                item {
                    val isSelected = state.selections[index].selected
                    // onCheckedChange ignores the new boolean and only sends the captured array
                    // index. For example, tapping the third label calls onIndustryClick(2), and
                    // the ViewModel decides the resulting selection.
                    DefaultCheckbox(
                        modifier = Modifier.padding(
                            start = 24.dp,
                            end = 24.dp,
                            top = 12.dp
                        ),
                        text = value,
                        checked = isSelected,
                        onCheckedChange = { onIndustryClick(index) }
                    )
                }
            }
            // Adds 40dp of room after the last checkbox so it can scroll clear of the bottom bar.
            item {
                Spacer(modifier = Modifier.height(40.dp))
            }
        }

        // Placed after the LazyColumn in the Scaffold content so it draws on top of the list while
        // state.inProgress is true.
        FullScreenEvergreenProgressIndicator(inProgress = state.inProgress)
    }
}

@PreviewLightDark
@Composable
private fun IndustryScreenPreview() {
    // Renders a default IndustryState with no-op callbacks. The three trailing lambdas fill
    // onIndustryClick, onBackClick and onNextClick in that order.
    IndustryScreen(
        state = IndustryState(),
        industries = stringArrayResource(id = R.array.onboarding_industry_values),
        {},
        {},
        {}
    )
}
