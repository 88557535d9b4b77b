/*
 * Shows one status row for profile parsing: a spinner that turns into a tick, next to a text
 * label. A remembered boolean state picks which icon is visible and whether the label is regular
 * or bold. One LaunchedEffect waits two seconds, sets that state to finished unless
 * animateInfinitely is set, then calls onAnimationComplete. The spinner fades out and the tick
 * fades in over 500 ms each.
 */
package com.valsatix.android.features.parseprofile.parsinginprogress

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.valsatix.android.R
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography

import kotlinx.coroutines.delay

/**
 * onAnimationComplete runs once, two seconds after entry, in both modes; with animateInfinitely
 * true the spinner never stops and the label stays regular.
 */
@Composable
fun ParsingInProgressWidget(onAnimationComplete: () -> Unit, @StringRes resId: Int, animateInfinitely: Boolean = false) {
    // remember keeps the flag across recompositions so the finished state isn't reset; starting at
    // true makes the first frame show the spinner.
    val isInProgressState = remember { mutableStateOf(true) }
    // Bold text marks the finished state.
    val textStyle = if (isInProgressState.isInProgress) {
        DefaultTypography.paragraph
    } else {
        DefaultTypography.paragraphBold
    }

    Row(verticalAlignment = Alignment.CenterVertically) {
        // A box which overlaps the spinner and tick, so they aren't laid out one after the other
        Box {
            androidx.compose.animation.AnimatedVisibility(
                visible = isInProgressState.isInProgress,
                exit = fadeOut(tween(500)),
            ) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(32.dp)
                        .align(Alignment.Center),
                    color = Colors.borderStrong,
                    strokeWidth = 2.dp
                )
            }

            androidx.compose.animation.AnimatedVisibility(
                visible = !isInProgressState.isInProgress,
                enter = fadeIn(tween(500)),
            ) {
                Check(Modifier.align(Alignment.Center))
            }
        }

        Spacer(Modifier.width(12.dp))

        Text(
            text = stringResource(resId),
            color = Colors.textPrimary,
            style = textStyle
        )
    }

    // Keyed on Unit, the effect starts once per entry into composition and isn't restarted when
    // resId or animateInfinitely change; if the widget leaves composition within the two seconds,
    // the coroutine is cancelled and onAnimationComplete is not called.
    LaunchedEffect(key1 = Unit) {
        delay(2000L)
        if (animateInfinitely.not()) {
            isInProgressState.isInProgress = false
        }
        onAnimationComplete()
    }
}

/**
 * Tick for the finished state, 32 dp like the spinner so the row keeps its size when they swap.
 */
@Composable
private fun Check(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .size(32.dp)
            .clip(CircleShape)
            .background(Colors.backgroundInversePrimary),
        contentAlignment = Alignment.TopStart,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_applied_check),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center),
            colorFilter = ColorFilter.tint(Colors.backgroundPrimary)
        )
    }
}

/**
 * Reads and writes go straight to value, so assigning it triggers recomposition like any state
 * write.
 */
private var MutableState<Boolean>.isInProgress: Boolean
    get() = value
    set(inProgress) {
        value = inProgress
    }

/**
 * Preview uses the default finite mode, so it shows the tick after two seconds in interactive
 * preview.
 */
@Preview(showBackground = true)
@Composable
private fun ParsingInProgressWidgetPreview() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Colors.backgroundPrimary)
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ParsingInProgressWidget(
            onAnimationComplete = {},
            resId = R.string.parsing_in_progress_anim1
        )
    }
}
