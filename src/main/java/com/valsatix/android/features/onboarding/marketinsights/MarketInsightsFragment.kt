/*
 * Hosts one onboarding step as a Compose screen that shows a title, an optional description and a
 * list of market insight rows. The fragment reads its state from a fragment-scoped view model and
 * routes close, back and next taps back to it, with system back going the same way. One-off
 * effects are collected from the view model and handed to a shared onboarding handler together
 * with the navigation controller, which reports each consumed effect back. The screen is stateless
 * and draws only from the state and callbacks it receives, so the previews can render it from
 * hand-built states.
 */
package com.valsatix.android.features.onboarding.marketinsights

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.design.DrawableIcon
import com.valsatix.android.design.EvergreenTopBar
import com.valsatix.android.design.ui.DefaultUserMessagesHandler
import com.valsatix.android.design.ui.FullScreenEvergreenProgressIndicator
import com.valsatix.android.features.onboarding.OnboardingCtaSection
import com.valsatix.android.features.onboarding.OnboardingTitleSection
import com.valsatix.android.features.onboarding.OnboardingUiEffectUtil
import com.valsatix.android.pojos.onboarding.MarketInsights
import dagger.hilt.android.AndroidEntryPoint

/** The market insights step: what the market looks like for the answers so far. */
@AndroidEntryPoint
class MarketInsightsFragment : Hilt_MarketInsightsFragment() {

    /**
     * viewModels() creates the view model lazily on first access and scopes it to this fragment,
     * so it outlives configuration changes of the fragment's view.
     */
    private val viewModel: MarketInsightsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // System back goes through the view model, like the on-screen back button.
            BackHandler {
                viewModel.onBackClick()
            }
            MarketInsightsScreen(
                state = viewModel.uiState,
                onCloseClick = viewModel::onCloseClick,
                onBackClick = viewModel::onBackClick,
                onNextClick = viewModel::onNextClick,
            )
            // The effects flow is read as Compose state, so a newly emitted effect recomposes this
            // handler with the latest value, and onUiEffectConsumed lets the view model know it
            // has been handled.
            OnboardingUiEffectUtil.OnboardingUiEffectsHandler(
                effects = viewModel.uiEffectsFlow.collectAsState().value,
                navController = findNavController(),
                onEffectConsumed = viewModel::onUiEffectConsumed,
            )
            // The handler is given the whole view model rather than a single flow.
            DefaultUserMessagesHandler(viewModel)
        }
    }
}


/**
 * Shows the optional description followed by the list of market insight sections.
 */
@Composable
private fun InfoSection(state: MarketInsightsState) {
    // A null description drops both the text and its 24dp gap, while the 4dp spacer below always
    // stays, so sections start 28dp below a description or 4dp below the title without one.
    state.description?.let { description ->
        Text(
            text = description.get(LocalContext.current),
            modifier = Modifier.padding(horizontal = 24.dp),
            color = Colors.textPrimary,
            style = DefaultTypography.contentHeader
        )
        Spacer(modifier = Modifier.height(24.dp))
    }

    Spacer(modifier = Modifier.height(4.dp))

    // A null or empty list draws no rows; otherwise rows appear in list order, each followed by
    // its own spacer.
    state.insightsSections?.forEach {
        MarketInsightsSectionWidget(it)
    }
}

/**
 * Has no state of its own: everything shown comes from state, and every tap is passed out through
 * the three callbacks.
 */
@Composable
fun MarketInsightsScreen(
    state: MarketInsightsState,
    onCloseClick: () -> Unit,
    onBackClick: () -> Unit,
    onNextClick: () -> Unit,
) {
    // One scroll state, starting at the top, is shared by the scrolling column and the top bar, so
    // the bar can respond to how far the content has been scrolled.
    val scrollState = rememberScrollState(0)
    // The Scaffold's padding values keep the scrolling column clear of both bars; the Next button
    // is always enabled here, and its busy look comes from showNextButtonProgress.
    Scaffold(
        topBar = {
            EvergreenTopBar(
                startIcon = DrawableIcon.close(onClick = onCloseClick),
                scrollState = scrollState,
            )
        },
        bottomBar = {
            OnboardingCtaSection(
                onBackClick = onBackClick,
                onNextClick = onNextClick,
                progress = state.progress,
                showNextButtonProgress = state.showNextButtonProgress,
                nextEnabled = true,
            )
        },
        containerColor = Colors.backgroundPrimary,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .verticalScroll(scrollState)
                .fillMaxSize()
                .background(Colors.backgroundPrimary),
        ) {
            // The title is always shown, unlike the description in InfoSection.
            OnboardingTitleSection(title = state.title.get(LocalContext.current))
            InfoSection(state)
        }
        // This is composed after the Column without the Scaffold padding, so while inProgress is
        // set it covers the content area, including the region behind the bars.
        FullScreenEvergreenProgressIndicator(
            inProgress = state.inProgress,
        )
    }
}

/**
 * Both previews set only marketInsights and keep every other state field at its default; they
 * differ only in job title, location, and the job and company counts (50 versus 500).
 */
@Preview
@Composable
private fun MarketInsightsScreenNeutralPreview() {
    MarketInsightsScreen(
        state = MarketInsightsState(
            marketInsights = MarketInsights(
                jobTitle = "Test Testy",
                jobLocation = "Buford, WY",
                jobCount = 50,
                companyCount = 50,
                remoteCount = 80,
                payPercent = 300,
                maxSalary = 10000000,
                minSalary = 5000000
            )
        ),
        onCloseClick = {},
        onBackClick = {},
        onNextClick = {},
    )
}

@Preview
@Composable
private fun MarketInsightsScreenPositivePreview() {
    MarketInsightsScreen(
        state = MarketInsightsState(
            marketInsights = MarketInsights(
                jobTitle = "Android Software Engineer",
                jobLocation = "Los Angeles, CA",
                jobCount = 500,
                companyCount = 500,
                remoteCount = 80,
                payPercent = 300,
                maxSalary = 10000000,
                minSalary = 5000000
            )
        ),
        onCloseClick = {},
        onBackClick = {},
        onNextClick = {},
    )
}

/**
 * Displays section content with image on the left and text to right
 */
@Composable
private fun MarketInsightsSectionWidget(
    section: MarketInsightsSection,
) {
    // Every row carries the same test tag, so tests match all insight rows through one tag. The
    // icon takes 48dp (24dp plus 12dp padding on each side) ahead of a further 12dp gap and the
    // text column.
    Row(
        modifier = Modifier
            .testTag("onboarding_market_insights_info_tag")
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it and read only the title and description.
        Image(
            painter = painterResource(id = section.imageResId),
            contentDescription = null,
            modifier = Modifier
                .padding(12.dp)
                .size(24.dp)
        )

        Spacer(modifier = Modifier.width(12.dp))

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = section.title.get(LocalContext.current),
                color = Colors.textPrimary,
                style = DefaultTypography.paragraphBold,
            )
            Text(
                text = section.description.get(LocalContext.current),
                color = Colors.textPrimary,
                style = DefaultTypography.microcopy,
            )
        }
    }
    // This spacer sits outside the Row, giving 12dp between one section and the next and after the
    // last one.
    Spacer(modifier = Modifier.height(12.dp))
}
