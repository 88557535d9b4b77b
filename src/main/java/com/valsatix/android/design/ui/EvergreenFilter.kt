/*
 * Draws a rounded, clickable filter chip. Its chevron, border width and border color follow the
 * open and active flags of an EvergreenFilterState. A keyed map of such states is laid out as a
 * horizontally scrolling row, and each chip passes its map key back through onFilterClick, so the
 * chips hold no state and the caller decides how a click changes the map. The previews show the
 * three chip looks and an interactive row that keeps its map in remembered state.
 */
package com.valsatix.android.design.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.valsatix.android.R
import com.valsatix.android.core.wrapper.stringWrap
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography

/**
 * Each visual choice is read from state, and a click only calls onClick, so the chip changes only
 * when the caller passes in an updated state.
 */
@Composable
fun EvergreenFilter(
    state: EvergreenFilterState,
    onClick: () -> Unit,
    @SuppressLint("ModifierParameter") modifier: Modifier = Modifier
) {
    val iconRes = when (state.open) {
        true -> R.drawable.ic_chevron_up
        false -> R.drawable.ic_chevron_down
    }

    // Corner radius given as a percentage of the shape size
    val shape = RoundedCornerShape(8)

    // This label is announced for the click action. Without clickableContentDesc the visible
    // filter text is reused; otherwise the string resource it names is used.
    val contentDescription = when (state.clickableContentDesc) {
        null -> state.text.get(LocalContext.current)
        else -> stringResource(state.clickableContentDesc)
    }

    // The clip comes before clickable, so the gray ripple is bounded by the rounded shape and not
    // by the rectangular bounds.
    val clickModifier = when {
        else -> (modifier as Modifier)
            .clip(shape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(
                    color = Colors.gray40
                ),
                onClickLabel = contentDescription,
                role = null,
                onClick = onClick
            )
    }

    // An open chip gets a thicker 2dp border.
    val borderWidth = when (state.open) {
        true -> 2.dp
        false -> 1.dp
    }

    // Active and open chips share the darker gray83 border, so open=false with active=true still
    // gets gray83. Only a chip that is neither uses the divider color.
    val borderColor = when {
        state.active -> Colors.gray83
        state.open -> Colors.gray83
        else -> Colors.bordersAndDividers
    }

    val backgroundColor = when {
        else -> Colors.white
    }

    // Border and background follow the click modifier, so they lie inside the clipped, clickable
    // area. The padding is innermost, so it separates the text and icon from the border.
    Row(
        modifier = clickModifier
            .border(
                width = borderWidth,
                color = borderColor,
                shape = shape,
            )
            .background(
                color = backgroundColor,
                shape = shape
            )
            .padding(horizontal = 24.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = state.text.get(LocalContext.current),
            color = Colors.gray83,
            style = DefaultTypography.paragraph
        )
        Spacer(modifier = Modifier.width(6.dp))
        // The description is null because the click label already describes the chip.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
        )
    }
}

@Preview
@Composable
fun EvergreenFilterPreview() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        EvergreenFilter(
            state = EvergreenFilterState(
                text = "Filter Name".stringWrap(),
                open = false,
                active = false,
            ),
            onClick = {}
        )
        Spacer(modifier = Modifier.height(24.dp))
        EvergreenFilter(
            state = EvergreenFilterState(
                text = "Filter Name".stringWrap(),
                open = false,
                active = true,
            ),
            onClick = {}
        )
        Spacer(modifier = Modifier.height(24.dp))
        EvergreenFilter(
            state = EvergreenFilterState(
                text = "Filter Name".stringWrap(),
                open = true,
                active = false,
            ),
            onClick = {}
        )
    }
}

/**
 * Each chip's click lambda captures its entry's key, so onFilterClick receives the key and not the
 * state.
 */
@Composable
fun <T> EvergreenFiltersRow(
    filters: Map<T, EvergreenFilterState>,
    onFilterClick: (T) -> Unit,
    @SuppressLint("ModifierParameter") modifier: Modifier = Modifier
) {
    // Scrolling is applied before the padding, so the 24dp side padding is part of the scrolled
    // content and moves with the chips.
    Row(
        modifier = modifier
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 24.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(space = 12.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Chips are emitted in the map's iteration order, and the preview's mapOf keeps insertion
        // order.
        filters.forEach { (type, filter) ->
            EvergreenFilter(
                state = filter,
                onClick = {
                    onFilterClick(type)
                }
            )
        }
    }
}

private sealed class TestFilterType {
    object RemoteFilter : TestFilterType()
    object DistanceFilter : TestFilterType()
    object DateFilter : TestFilterType()
    object SalaryFilter : TestFilterType()
}

@Preview
@Composable
fun EvergreenFiltersRowInteractivePreview() {
    val filters = remember { mutableStateOf(createTestFilters()) }
    // The lambda is keyed on the state holder, which stays the same object, so it survives
    // recomposition and reads filters.value at click time. The non-null assertion holds because
    // clicks only pass keys from this map, and updates keep those keys.
    val onClick: (TestFilterType) -> Unit = remember(filters) {
        { type: TestFilterType ->
            val filter = filters.value[type]!!

            // A new map is assigned so that the state's value changes and the row recomposes.
            filters.value = filters.value.toMutableMap().apply {
                // Open always flips, while active flips only when the chip was open before the
                // click. For example, open=false, active=true becomes open=true, active=true, and
                // the next click gives open=false, active=false.
                this[type] = filter.copy(
                    open = !filter.open,
                    active = when(filter.open) {
                        true -> !filter.active
                        else -> filter.active
                    }
                )
            }.toMap()
        }
    }
    EvergreenFiltersRow(
        filters = filters.value,
        onFilterClick = onClick,
        modifier = Modifier
            .background(
                color = Colors.white,
            )
            .fillMaxWidth(),
    )
}

/**
 * States that omit open or active take EvergreenFilterState's defaults for them.
 */
private fun createTestFilters(): Map<TestFilterType, EvergreenFilterState> {
    return mapOf(
        TestFilterType.RemoteFilter to EvergreenFilterState(
            text = "Remote and In-Person".stringWrap(),
            active = true,
        ),
        TestFilterType.DistanceFilter to EvergreenFilterState(
            text = "Within 25 Miles".stringWrap(),
            active = true,
        ),
        TestFilterType.DateFilter to EvergreenFilterState(
            text = "Date Posted".stringWrap(),
        ),
        TestFilterType.SalaryFilter to EvergreenFilterState(
            text = "Any Salary".stringWrap(),
        )
    )
}
