/*
 * Shows the onboarding intro screen in Compose, hosted in a fragment whose view model supplies
 * state, click handlers and one-shot UI effects. The fragment's ComposeView renders
 * OnboardingIntroScreen, which places a close-icon top bar, a scrolling column with MainSection
 * and an image, and CtaSection as the bottom bar. Effects collected from the view model go to a
 * shared handler that navigates and reports each effect back as consumed. After the view exists,
 * the fragment calls the Zalviria SDK's show method.
 */
package com.valsatix.android.features.onboarding.intro

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.valsatix.android.R
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.design.DrawableIcon
import com.valsatix.android.design.EvergreenTopBar
import com.valsatix.android.design.ui.DefaultUserMessagesHandler
import com.valsatix.android.design.ui.PrimaryButton
import com.valsatix.android.features.onboarding.OnboardingUiEffectUtil
import com.zalviria.sdk.facade.ZalviriaSDK
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnboardingIntroFragment : Hilt_OnboardingIntroFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the same instance outlives view recreation while
     * the fragment lives.
     */
    private val viewModel: OnboardingIntroViewModel by viewModels()

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            // Collected as Compose state so each new effect value recomposes this block and
            // reaches the effects handler below.
            val uiEffects by viewModel.uiEffectsFlow.collectAsState()
            // Click lambdas are method references, so the screen composables hold no logic and
            // every action goes through the view model.
            OnboardingIntroScreen(
                state = viewModel.getUiState(),
                onCloseClick = viewModel::onCloseClick,
                onContinueClick = viewModel::onContinueClick,
            )
            // Receives the fragment's NavController for navigation effects and calls back into the
            // view model once an effect is handled.
            OnboardingUiEffectUtil.OnboardingUiEffectsHandler(
                effects = uiEffects,
                navController = findNavController(),
                onEffectConsumed = viewModel::onUiEffectConsumed,
            )
            // Given the whole view model so it can show user messages the view model emits.
            DefaultUserMessagesHandler(
                viewModel = viewModel
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes the hosting activity and a fixed identifier string to the SDK. Because
        // onViewCreated runs on every view creation, this call repeats whenever the view is
        // rebuilt, such as on return from the back stack.
        ZalviriaSDK.show(requireActivity(), "QzY0OTZBOEQy")
    }
}

/**
 * Main section of screen
 */
@Composable
private fun MainSection(state: OnboardingIntroState) {
    Column(
        modifier = Modifier.padding(start = 24.dp, top = 36.dp, end = 24.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // state.name fills the format argument of the title string resource.
        Text(
            text = stringResource(id = R.string.onboarding_intro_title, state.name),
            color = Colors.textPrimary,
            style = DefaultTypography.mobileSectionHeader,
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(id = R.string.onboarding_intro_description),
            color = Colors.textPrimary,
            style = DefaultTypography.paragraph
        )
    }
}

/**
 * Renders continue button at bottom of screen
 */
@Composable
private fun CtaSection(onContinueClick: () -> Unit, showContinueProgress: Boolean) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Padding follows fillMaxWidth, so the 24dp side gaps fall inside the full width rather
        // than widening it; the test tag lets UI tests find the button.
        PrimaryButton(
            text = stringResource(R.string.onboarding_intro_cta),
            modifier = Modifier
                .testTag("onboarding_intro_cta_tag")
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            onClick = onContinueClick,
            showProgressIndicator = showContinueProgress,
        )
        // Keeps the button 24dp above the bottom edge of the bottom bar.
        Spacer(modifier = Modifier.height(24.dp))
    }
}

@Preview
@Composable
private fun OnboardingIntroScreenPreview() {
    // Only the name is set, so the preview shows the button without a progress indicator.
    val state = OnboardingIntroState(name = "Bob")
    OnboardingIntroScreen(
        state = state,
        onCloseClick = { },
        onContinueClick = { }
    )
}

/**
 * Renders Onboarding Intro screen
 * @param state UI state
 * @param onCloseClick Close button clicked
 * @param onContinueClick Continue button clicked
 */
@Composable
internal fun OnboardingIntroScreen(
    state: OnboardingIntroState,
    onCloseClick: () -> Unit,
    onContinueClick: () -> Unit
) {
    // Shared by the top bar and the content column, so the top bar can react to the column's
    // scroll position.
    val scrollState = rememberScrollState()
    Scaffold(
        topBar = {
            EvergreenTopBar(
                endIcon = DrawableIcon.close(onCloseClick),
                scrollState = scrollState
            )
        },
        bottomBar = { CtaSection(onContinueClick, state.showContinueProgress) },
        containerColor = Colors.backgroundPrimary
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .background(Colors.backgroundPrimary)
                .fillMaxSize()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only the Scaffold's top inset is applied, as a spacer inside the scrolling content;
            // the bottom-bar height is not added.
            Spacer(modifier = Modifier.height(paddingValues.calculateTopPadding()))
            MainSection(state = state)
            // Weighted to take the column's remaining height, with the image cropped to fill it
            // and anchored to the bottom.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
                contentAlignment = Alignment.BottomCenter
            ) {
                Image(
                    painter = painterResource(R.drawable.phil_climb),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
}
