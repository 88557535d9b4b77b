/*
 * Builds the shared Compose pieces of the onboarding screens: a keyboard-visibility listener, a
 * bottom bar with a progress bar and back/next buttons, a full-screen loading view, a search field
 * with tappable result rows, and an avatar-and-title header. OnboardingSearchWidget draws one
 * OnboardingSearchResult per result and passes each row the field's current text for formatting.
 * OnBoardingHeaderSection stacks a subtitle under OnboardingTitleSection. None of these widgets
 * hold screen state of their own. Data comes in through parameters, and user actions go back out
 * through the callbacks.
 */
package com.valsatix.android.features.onboarding

import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.valsatix.android.R
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.design.ui.DefaultStaticProgressIndicator
import com.valsatix.android.design.ui.DefaultUiUtil
import com.valsatix.android.design.ui.EvergreenProgressIndicator
import com.valsatix.android.design.ui.LinkButton
import com.valsatix.android.design.ui.PrimaryButton
import com.valsatix.android.design.ui.textfield.BaseTextFieldState
import com.valsatix.android.design.ui.textfield.DefaultSearchField

/**
 * Reports whether the soft keyboard is showing by hooking the host view's global layout events.
 * The listener is registered once per host view, because currentView is the effect key. If the
 * view changes, the old listener is disposed and a new one is attached. The callback runs on every
 * layout pass, not only when the keyboard changes, so callers can receive the same value many
 * times in a row.
 */
@Composable
fun KeyboardVisibilityHandler(onFocusChange: (keyboardVisible: Boolean) -> Unit) {
    val currentView: View = LocalView.current
    DisposableEffect(currentView) {
        // Insets are read inside the layout callback so each pass reflects the window after the
        // keyboard has animated in or out.
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val rootInsets = ViewCompat.getRootWindowInsets(currentView)
            // Without root insets the keyboard is reported as visible
            val imeIsVisible = rootInsets?.isVisible(WindowInsetsCompat.Type.ime()) ?: true
            onFocusChange(imeIsVisible)
        }

        currentView.viewTreeObserver.addOnGlobalLayoutListener(listener)

        // Removing the listener when the composable leaves stops it from outliving the screen and
        // calling onFocusChange on a composable that is gone.
        onDispose {
            currentView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }
}

/**
 * Shows a static progress bar over a row with a back link and a primary next button. Both buttons
 * clear focus before calling their callback, so any focused field gives up focus first.
 * nextEnabled defaults to false, so callers must pass true for the next button to be tappable.
 */
@Composable
fun OnboardingCtaSection(
    onBackClick: () -> Unit = {},
    onNextClick: () -> Unit = {},
    progress: Float = 0f,
    @StringRes nextResId: Int = R.string.action_next,
    showProgress: Boolean = true,
    showNextButtonProgress: Boolean = false,
    backVisible: Boolean = true,
    nextEnabled: Boolean = false
) {
    val focusManager = LocalFocusManager.current
    val modifierFillMaxWidth = Modifier.fillMaxWidth()
    // When back is hidden, the next button fills the row width. When back is shown, both buttons
    // wrap their content, and the weighted back box pushes next to the trailing edge.
    val buttonModifier = if (!backVisible) modifierFillMaxWidth else Modifier

    Column(
        modifier = modifierFillMaxWidth,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // progress is passed straight to the indicator without clamping, so callers supply the
        // value in the range that indicator expects.
        if (showProgress) {
            DefaultStaticProgressIndicator(
                color = Colors.borderStrong,
                backgroundColor = Colors.backgroundSecondary,
                strokeWidth = 5.dp,
                progress = progress
            )
        }
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) gives the back box all width left over after the next button is measured,
            // which is what right-aligns next.
            if (backVisible) {
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    LinkButton(
                        text = stringResource(id = R.string.action_back),
                        modifier = buttonModifier.testTag("onboarding_cta_section_back_tag"),
                        onClick = {
                            focusManager.clearFocus()
                            onBackClick()
                        },
                    )
                }
            }
            // The label comes from nextResId, which defaults to action_next, so a final step can
            // pass a different string resource.
            val nextText = stringResource(id = nextResId)
            PrimaryButton(
                text = nextText,
                modifier = buttonModifier.testTag("onboarding_cta_section_next_tag"),
                onClick = {
                    focusManager.clearFocus()
                    onNextClick()
                },
                showProgressIndicator = showNextButtonProgress,
                enabled = nextEnabled
            )
        }
    }
}

/**
 * Centres the title above a progress indicator on the primary background, with a 48dp gap between
 * them.
 */
@Composable
fun OnboardingLoadingScreen(title: String) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Colors.backgroundPrimary)
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            color = Colors.textPrimary,
            style = DefaultTypography.mobileSectionHeader
        )
        Spacer(Modifier.height(48.dp))
        EvergreenProgressIndicator()
    }
}

/**
 * Renders a search field that takes focus when the widget first appears, then an optional content
 * slot, then one clickable row per result. onClick receives the original item of type T, while
 * each row displays its paired StringWrapper.
 */
@Composable
fun <T> OnboardingSearchWidget(
    state: BaseTextFieldState,
    results: List<T>,
    resultStringWrappers: List<StringWrapper>,
    onValueChange: (String) -> Unit,
    onClick: (T) -> Unit,
    placeholder: String? = "",
    content: (@Composable () -> Unit)? = null
) {
    val context = LocalContext.current

    // Remembered so the same requester is kept across recompositions and stays bound to the search
    // field.
    val focusRequester = remember { FocusRequester() }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DefaultSearchField(
            state = state,
            modifier = Modifier.focusRequester(focusRequester),
            onValueChange = onValueChange,
            placeholder = placeholder
        )
        Spacer(Modifier.height(12.dp))

        // The optional content appears between the field and the results, for example a hint shown
        // above the list.
        content?.invoke()

        // Pairs are matched by index, and zip stops at the shorter list. For example, 3 results
        // with 2 wrappers produce only 2 rows, and the third result is never shown.
        val pairs = results.zip(resultStringWrappers)
        pairs.forEach { (result, wrapper) ->
            val input = state.value(context)
            OnboardingSearchResult(
                onClick = { onClick(result) },
                result = wrapper,
                input = input
            )
        }
    }

    // Keyed on Unit, so focus is requested once when the widget enters composition, not again on
    // recomposition. The effect runs after the field's focusRequester modifier is attached.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}

/**
 * A full-width clickable row with a tinted ripple, an optional 24dp icon, the result text
 * formatted against input, and an optional description below it.
 */
@Composable
fun OnboardingSearchResult(
    onClick: () -> Unit,
    result: StringWrapper,
    input: String? = "",
    resultColor: Color = Colors.textPrimary,
    description: StringWrapper? = null,
    descriptionColor: Color = Colors.textSecondary,
    @DrawableRes drawableResId: Int? = null
) {
    val context = LocalContext.current
    // Remembered so the ripple's press state persists across recompositions of the row.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(
                    color = Colors.borderInteractiveGray
                ),
                onClick = onClick
            )
            .padding(horizontal = 12.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // With no drawableResId, both the icon and its 12dp spacer are skipped, so the text starts
        // at the row padding.
        drawableResId?.let {
            // A null contentDescription marks the icon as decorative for accessibility services.
            Image(
                painter = painterResource(drawableResId),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            Spacer(Modifier.width(12.dp))
        }
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = DefaultUiUtil.formatSearchResult(result.get(context), input),
                color = resultColor,
                style = DefaultTypography.paragraph
            )
            // The description line is rendered only when a wrapper is given, so rows without it
            // keep a single line of text.
            description?.let {
                Text(
                    text = it.get(context),
                    color = descriptionColor,
                    style = DefaultTypography.paragraph
                )
            }
        }
    }
}

/**
 * Places a 48dp avatar above the title. The 48dp bottom padding separates this header from
 * whatever follows it.
 */
@Composable
fun OnboardingTitleSection(title: String) {
    Column(
        modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 48.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Image(
            painter = painterResource(R.drawable.phil_avatar_48),
            contentDescription = null,
            modifier = Modifier.size(48.dp)
        )
        Spacer(Modifier.height(12.dp))
        Text(
            text = title,
            color = Colors.textPrimary,
            style = DefaultTypography.mobileSectionHeader
        )
    }
}

/** A question's header: Phil's title and, under it, a subtitle. */
@Composable
fun OnBoardingHeaderSection(title: String, subTitle: String) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The subtitle has no top padding, because the title section already ends with 48dp of
        // bottom padding. Its 24dp side padding matches the title section's.
        OnboardingTitleSection(title)
        Text(
            text = subTitle,
            modifier = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 24.dp),
            color = Colors.textSecondary,
            style = DefaultTypography.paragraph
        )
    }
}

@Preview
@Composable
private fun OnboardingLoadingScreenPreview() {
    // Uses a real string resource so the preview shows realistic text length.
    OnboardingLoadingScreen(title = stringResource(R.string.onboarding_review_preferences_loading_title))
}

@Preview
@Composable
private fun OnboardingWidgetsPreview() {
    // topBar and content are empty, so this preview shows only the primary background colour.
    Scaffold(
        containerColor = Colors.backgroundPrimary,
        topBar = {},
        content = {}
    )
}
