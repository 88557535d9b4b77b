/*
 * Shows the onboarding step that asks for a minimum acceptable pay, with a yearly/hourly switch, a
 * salary field and optional salary insights made of a histogram, min/median/max labels and mean
 * estimates. PayFragment hosts the screen in a ComposeView and wires each user action to
 * PayViewModel, which exposes the PayState that PayScreen draws. PayScreen lays out the top bar,
 * the scrolling body (MainSection, which adds PayInsights when enabled), the animated back/next
 * bar and a progress overlay. One-shot navigation effects come from the view model's effect flow
 * and are reported back as consumed once handled.
 */
package com.valsatix.android.features.onboarding.pay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.valsatix.android.R
import com.valsatix.android.core.PainterResolver
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.design.EvergreenTopBar
import com.valsatix.android.design.ui.DefaultSwitchWithLabel
import com.valsatix.android.design.ui.DefaultUserMessagesHandler
import com.valsatix.android.design.ui.EvergreenInfoWidget
import com.valsatix.android.design.ui.FullScreenEvergreenProgressIndicator
import com.valsatix.android.design.ui.textfield.DefaultTextField
import com.valsatix.android.design.ui.textfield.PayTransformation
import com.valsatix.android.features.onboarding.KeyboardVisibilityHandler
import com.valsatix.android.features.onboarding.OnboardingCtaSection
import com.valsatix.android.features.onboarding.OnboardingTitleSection
import com.valsatix.android.features.onboarding.OnboardingUiEffectUtil
import com.valsatix.android.pojos.onboarding.PredictorBatchResponseItem
import com.valsatix.android.pojos.onboarding.PredictorHistogram
import com.valsatix.android.pojos.onboarding.SalaryData
import com.valsatix.android.utils.composetest.ComposePreviewUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PayFragment : Hilt_PayFragment() {

    /**
     * Injected by Hilt before onCreateView runs, then passed down so the screen can resolve
     * painters.
     */
    @Inject
    lateinit var painterResolver: PainterResolver

    /**
     * Scoped to this fragment, so the state and effects survive recomposition and configuration
     * changes for as long as the fragment does.
     */
    private val viewModel by viewModels<PayViewModel>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole UI is Compose; the fragment only supplies the ComposeView and the navigation
        // controller.
        return ComposeView(requireContext()).apply {
            setContent {
                // Registered with enabled = false, so a system back press is not routed to
                // onBackClick here; the back button in the bottom bar calls it instead.
                BackHandler(enabled = false) {
                    viewModel.onBackClick()
                }
                // Callbacks are forwarded unchanged, so every user action goes through the view
                // model, and the screen renders only what is in uiState.
                PayScreen(
                    state = viewModel.uiState,
                    painterResolver = painterResolver,
                    onSwitchClick = viewModel::onSwitchClick,
                    onMinimumSalaryChange = viewModel::onMinimumSalaryChange,
                    onBackClick = { viewModel.onBackClick() },
                    onNextClick = { viewModel.onNextClick() },
                )
                // Collected as state so a new effect triggers recomposition, and the handler below
                // then acts on it.
                val effects = viewModel.uiEffectsFlow.collectAsState()
                // After handling an effect, the handler calls onUiEffectConsumed so the view model
                // can clear it and the same navigation does not fire again on the next
                // recomposition.
                OnboardingUiEffectUtil.OnboardingUiEffectsHandler(
                    effects = effects.value,
                    navController = findNavController(),
                    onEffectConsumed = viewModel::onUiEffectConsumed,
                )
                DefaultUserMessagesHandler(viewModel = viewModel)
                // Focus changes are reported to the view model, which can use them to show or hide
                // parts of the state, such as the bottom bar.
                KeyboardVisibilityHandler(onFocusChange = viewModel::onFocusChange)
            }
        }
    }
}

/**
 * Body of the screen below the title: the pay-period switch, the salary field, the optional
 * insights block and a fixed info note, in that order.
 */
@Composable
private fun MainSection(
    state: PayState,
    painterResolver: PainterResolver,
    onSwitchClick: (Boolean) -> Unit,
    onMinimumSalaryChange: (String) -> Unit,
    onNextClick: () -> Unit
) {
    val focusManager = LocalFocusManager.current
    Column(
        modifier = Modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The switch position is driven only by state.yearly; a toggle is passed to the view
        // model, and the switch moves only when the state it returns changes.
        DefaultSwitchWithLabel(
            onSwitchClick = onSwitchClick,
            leftLabel = stringResource(R.string.onboarding_pay_yearly),
            rightLabel = stringResource(R.string.onboarding_pay_hourly),
            checked = state.yearly,
            modifier = Modifier
                .width(240.dp)
                .align(Alignment.CenterHorizontally)
        )
        Spacer(Modifier.height(24.dp))
        // The field shows state.minimumSalary and sends every edit as a raw string to
        // onMinimumSalaryChange.
        DefaultTextField(
            state = state.minimumSalary,
            modifier = Modifier.testTag("onboarding_pay_field_tag"),
            onValueChange = onMinimumSalaryChange,
            hint = stringResource(R.string.onboarding_pay_minimum),
            placeholder = "0",
            leadingIcon = { Text(text = "$") },
            visualTransformation = PayTransformation(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                    onNextClick()
                }
            )
        )
        Spacer(Modifier.height(24.dp))
        // The insights and their extra 48 dp gap appear only when the state enables them, so the
        // info note moves up when they are hidden.
        if (state.showInsights) {
            PayInsights(state)
            Spacer(Modifier.height(48.dp))
        }
        EvergreenInfoWidget(message = R.string.onboarding_pay_salary_info, showIcon = true)
        Spacer(Modifier.height(24.dp))
    }
}

/**
 * Draws the salary distribution as a row of bars of equal width, aligned to the bottom, each bar's
 * height taken directly in dp from the histogram.
 */
@Composable
private fun PayHistogram(
    state: PayState,
    predictorHistogram: PredictorHistogram
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(1.dp),
        verticalAlignment = Alignment.Bottom
    ) {
        // Nothing is drawn if the heights are null. Bar i uses colors[i], and falls back to the
        // divider gray when the colors are null or shorter than the heights; with 11 heights and 3
        // colors, bars 3 to 10 are gray.
        predictorHistogram.getHistogramHeights()?.forEachIndexed { index, h ->
            val color = state.colors?.getOrNull(index) ?: Colors.borderDividerGray
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(h.dp)
                    .background(color)
            )
        }
    }
}

/**
 * Emits its children straight into MainSection's column, so they stack vertically without a
 * wrapper of their own.
 */
@Composable
private fun PayInsights(state: PayState) {
    val context = LocalContext.current

    Text(
        text = stringResource(R.string.onboarding_pay_insights),
        color = Colors.textPrimary,
        style = DefaultTypography.microcopy
    )
    Text(
        text = state.histogramTitle.get(context),
        color = Colors.textPrimary,
        style = DefaultTypography.paragraphBold
    )
    Spacer(Modifier.height(16.dp))

    // The histogram is read only from the national salary data; if any link in that chain is null,
    // the chart is skipped but the labels below still show.
    state.salaryData?.national?.histogram?.let {
        PayHistogram(state, it)
    }
    Spacer(Modifier.height(8.dp))
    // SpaceBetween pins min to the left edge and max to the right, with the median, in bold,
    // between them.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = state.selectedData.min.get(context),
            color = Colors.textSecondary,
            style = DefaultTypography.microcopy
        )
        Text(
            text = state.selectedData.median.get(context),
            color = Colors.textPrimary,
            style = DefaultTypography.microcopyBold
        )
        Text(
            text = state.selectedData.max.get(context),
            color = Colors.textSecondary,
            style = DefaultTypography.microcopy
        )
    }
    Spacer(Modifier.height(20.dp))
    // The local estimate row appears only for a non-blank location; the check also lets location
    // be used as a non-null String.
    if (!state.location.isNullOrBlank()) {
        SalaryEstimateWidget(state.selectedData.mean, state.location)
        Spacer(Modifier.height(16.dp))
    }
    // The nationwide estimate is always shown, whether or not a location is known.
    SalaryEstimateWidget(state.selectedData.nationalMean, stringResource(R.string.onboarding_pay_nationwide))
    Spacer(Modifier.height(8.dp))
}

/**
 * Stateless screen: everything it shows comes from the state and every action goes out through the
 * callbacks, which is what lets the preview below draw it with empty lambdas.
 */
@Composable
fun PayScreen(
    state: PayState,
    painterResolver: PainterResolver,
    onSwitchClick: (Boolean) -> Unit,
    onMinimumSalaryChange: (String) -> Unit,
    onBackClick: () -> Unit,
    onNextClick: () -> Unit
) {
    val scrollState = rememberScrollState()
    val focusManager = LocalFocusManager.current
    Scaffold(
        // Tapping anywhere on the screen dismisses the keyboard
        modifier = Modifier.pointerInput(Unit) {
            // The Unit key keeps the same tap detector across recompositions instead of restarting
            // it each time.
            detectTapGestures(onTap = { focusManager.clearFocus() })
        },
        topBar = {
            EvergreenTopBar(
                startIcon = state.startIcon,
                endIcon = state.endIcon,
                scrollState = scrollState
            )
        },
        bottomBar = {
            AnimatedVisibility(
                visible = state.showCtaSection,
                enter = slideInVertically(tween(150, easing = FastOutLinearInEasing), initialOffsetY = { it }),
                exit = slideOutVertically(tween(150, easing = LinearEasing), targetOffsetY = { it })
            ) {
                payScreenCtaSection(state, onBackClick, onNextClick)
            }
        },
        containerColor = Colors.backgroundPrimary
    ) { scaffoldPaddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Colors.backgroundPrimary)
                .padding(scaffoldPaddingValues)
                .verticalScroll(rememberScrollState())
        ) {
            OnboardingTitleSection(title = stringResource(id = R.string.onboarding_pay_title))
            MainSection(state, painterResolver, onSwitchClick, onMinimumSalaryChange, onNextClick)
        }
        // Declared after the column, so the indicator draws above the content when
        // state.inProgress is set.
        FullScreenEvergreenProgressIndicator(state.inProgress)
    }
}

@Preview
@Composable
private fun PayScreenPreview() {
    // Sample data for the preview: only the last item has a histogram, with 11 bucket values and
    // 11 frequencies, so 11 bars can be drawn.
    val salaryData = SalaryData(
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        PredictorBatchResponseItem(null, null, null, 113540F),
        PredictorBatchResponseItem(
            null,
            null,
            null,
            109025F,
            null,
            null,
            null,
            PredictorHistogram(
                listOf(44160.0F, 54943.0F, 65726.0F, 76509.0F, 87292.0F, 98075.0F, 108858.0F, 119642.0F, 130425.0F, 141208.0F, 151991.0F),
                listOf(0.0199F, 0.047F, 0.0976F, 0.152F, 0.1708F, 0.1488F, 0.1187F, 0.1014F, 0.0664F, 0.046F, 0.0314F)
            )
        )
    )
    val title = StringWrapper.Plain("Nurse Practicioner Salary")
    // Every field not set here keeps the PayState default, so the preview shows insights but no
    // colors, and the bars fall back to gray.
    val state = PayState(
        salaryData = salaryData,
        histogramTitle = title,
        location = "Los Angeles, CA",
        showInsights = true
    )
    PayScreen(state, ComposePreviewUtil.getPreviewOnlyPainterResolver(LocalContext.current.applicationContext), {}, {}, {}, {})
}

/**
 * One estimate row: the location takes the remaining width and is cut to one line with an
 * ellipsis, so a long place name cannot push the bold amount off the right edge.
 */
@Composable
private fun SalaryEstimateWidget(
    estimate: StringWrapper,
    location: String
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = location,
            modifier = Modifier.weight(1f),
            color = Colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = DefaultTypography.paragraph
        )
        Text(
            text = estimate.get(LocalContext.current),
            color = Colors.textPrimary,
            style = DefaultTypography.paragraphBold
        )
    }
}

/** The back and next buttons under the pay question. */
@Composable
private fun payScreenCtaSection(state: PayState, onBackClick: () -> Unit, onNextClick: () -> Unit) {
    // The next button is always enabled here, so a tap on it always reaches onNextClick, whatever
    // the field holds.
    OnboardingCtaSection(
        onBackClick = onBackClick,
        onNextClick = onNextClick,
        progress = state.progress,
        nextResId = state.nextResId,
        showProgress = state.showProgress,
        showNextButtonProgress = state.showNextButtonProgress,
        backVisible = state.backVisible,
        nextEnabled = true,
    )
}
