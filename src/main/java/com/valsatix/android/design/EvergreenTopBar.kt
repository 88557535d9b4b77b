/*
 * Builds Compose top bars: a tall main-tab header with a one-line title and trailing icons, and a
 * compact bar with up to two leading and two trailing icons around a title or custom slot. The
 * compact bar can also show a progress strip and extra content. EvergreenTopBar picks a shadow
 * elevation from a lazy list, a scroll state or a fixed value, then hands layout to
 * EvergreenTopBarMainContent. That function measures the leading and trailing icon rows after
 * layout and stores their widths in state. It feeds those widths back as padding for the middle
 * slot, so the title stays clear of the icons. TopBarIcon turns each EvergreenIcon variant into a
 * clickable element with a test tag.
 */
package com.valsatix.android.design

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Alignment.Companion.TopStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout
import com.valsatix.android.core.ext.compose.toDp
import com.valsatix.android.design.ui.DefaultStaticProgressIndicator

@Composable
fun EvergreenMainTabTopBar(
    title: String,
    modifier: Modifier = Modifier,
    startIcon: EvergreenIcon? = null,
    endIcons: List<EvergreenIcon> = emptyList(),
    elevation: Dp = 0.dp,
) {
    // With no trailing icons the end padding is 24dp, matching the start padding; with icons it
    // drops to 12dp.
    val wrappedWidth = endIcons.isEmpty()
    val endPadding = if (wrappedWidth) 24.dp else 12.dp

    Surface(
        shadowElevation = elevation
    ) {
        Column(
            modifier = Modifier
        ) {

            // A start icon gets its own compact EvergreenTopBar row above the header, so a back
            // button sits above the large title rather than beside it.
            startIcon?.let {
                EvergreenTopBar(startIcon = it)
            }

            // The caller's modifier goes on this header row, not on the Surface, so it does not
            // reach the start-icon bar above.
            Row(
                modifier = modifier
                    .heightIn(min = 88.dp)
                    .fillMaxWidth()
                    .background(Colors.backgroundPrimary)
                    .padding(start = 24.dp, end = endPadding),
                verticalAlignment = CenterVertically,
            ) {
                // weight(1f) gives the title whatever width the trailing icons leave; a long title
                // is cut to one line with an ellipsis instead of pushing icons out.
                Text(
                    text = title,
                    modifier = Modifier
                        .weight(1f)
                        .semantics(mergeDescendants = false) {},
                    color = Colors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = DefaultTypography.mobilePageHeader,
                )
                // Icons are drawn in list order, left to right; an empty list draws nothing.
                endIcons.forEach {
                    TopBarIcon(it)
                }
            }
        }
    }
}

@Composable
fun EvergreenTopBar(
    modifier: Modifier = Modifier,
    title: String? = null,
    startIcon: EvergreenIcon? = null,
    secondIcon: EvergreenIcon? = null,
    penultimateIcon: EvergreenIcon? = null,
    endIcon: EvergreenIcon? = null,
    progress: Float? = null,
    lazyListState: LazyListState? = null,
    scrollState: ScrollState? = null,
    elevation: Dp = 0.dp,
    content: @Composable () -> Unit = {},
    customTitle: @Composable (() -> Unit)? = null,
) {
    Surface(
        shadowElevation = when {
            lazyListState != null -> lazyListState.toolbarElevation
            scrollState != null -> scrollState.toolbarElevation
            else -> elevation
        }
    ) {
        Column(
            modifier = Modifier
                .background(Colors.backgroundPrimary)
        ) {
            EvergreenTopBarMainContent(
                modifier = modifier,
                title = title,
                startIcon = startIcon,
                secondIcon = secondIcon,
                penultimateIcon = penultimateIcon,
                endIcon = endIcon,
                progress = progress,
                content = customTitle,
            )
            // Extra content is composed below the bar row and progress strip, inside the same
            // Surface, so it shares the shadow and background.
            content()
        }
    }
}

@Composable
private fun EvergreenTopBarMainContent(
    modifier: Modifier = Modifier,
    title: String? = null,
    startIcon: EvergreenIcon? = null,
    secondIcon: EvergreenIcon? = null,
    penultimateIcon: EvergreenIcon? = null,
    endIcon: EvergreenIcon? = null,
    progress: Float? = null,
    content: @Composable (() -> Unit)? = null,
) {
    Column {
        ConstraintLayout(
            modifier = modifier
                .heightIn(min = 48.dp)
                .fillMaxWidth()
                .background(Colors.backgroundPrimary),
        ) {
            val (middle, startNav, endNav) = createRefs()
            // Widths are pixel sizes reported by onGloballyPositioned and start at 0. On the first
            // pass the middle slot reserves no room; once the rows are placed, the state changes
            // and recomposition applies the real widths.
            var startWidth by remember { mutableIntStateOf(0) }
            var endWidth by remember { mutableIntStateOf(0) }
            val startPadding = startWidth.toDp()
            val endPadding = endWidth.toDp()
            // Using the larger side on both edges keeps a centered title centered: with a 60dp
            // start row and a 108dp end row, both sides reserve 108dp.
            val borderPadding = max(startPadding, endPadding)

            // we always have to pad for startIcons and endIcons so we don't conflict with our title whether we are centered or taking up the entire width.
            val reserved = if (title != null) {
                PaddingValues(horizontal = borderPadding)
            } else {
                // Without a title the middle slot is start-linked, so its start only needs the
                // start row's own width, while the end still reserves the larger of the two.
                PaddingValues(start = startPadding, end = borderPadding)
            }

            // The width reported below is measured inside this 12dp padding; the middle box's own
            // 12dp padding makes up that difference.
            Row(
                modifier = Modifier
                    .padding(start = 12.dp)
                    .constrainAs(startNav) {
                        start.linkTo(parent.start)
                        centerVerticallyTo(parent)
                    }
                    .onGloballyPositioned {
                        startWidth = it.size.width
                    },
                verticalAlignment = CenterVertically,
            ) {
                // With no leading icons a 12dp spacer keeps the row from collapsing to zero width,
                // so the middle slot still sits 24dp from the edge.
                if (startIcon == null && secondIcon == null) {
                    Spacer(
                        modifier = Modifier.width(12.dp)
                    )
                }
                startIcon?.let { TopBarIcon(it) }
                secondIcon?.let { TopBarIcon(it) }
            }

            // Padding is applied twice: a fixed 12dp, then the reserved space for the icon rows
            // measured above.
            Box(
                modifier = Modifier
                    .padding(12.dp)
                    .padding(reserved)
                    .constrainAs(middle) {
                        alignMiddle(hasContent = content != null)
                    },
                contentAlignment = TopStart,
            ) {
                // Custom content takes precedence over the title; if both are null the box stays
                // empty.
                if (content != null) {
                    content()
                } else if (title != null) {
                    Text(
                        text = title,
                        color = Colors.textPrimary,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = DefaultTypography.contentHeader,
                    )
                }
            }

            // Mirrors the start row: its measured width excludes the outer 12dp end padding.
            Row(
                modifier = Modifier
                    .padding(end = 12.dp)
                    .constrainAs(endNav) {
                        end.linkTo(parent.end)
                        centerVerticallyTo(parent)
                    }
                    .onGloballyPositioned {
                        endWidth = it.size.width
                    },
                verticalAlignment = CenterVertically,
            ) {

                penultimateIcon?.let { TopBarIcon(it) }
                endIcon?.let { TopBarIcon(it) }
                // The spacer goes after any icons and only when both trailing icons are absent,
                // mirroring the start row.
                if (endIcon == null && penultimateIcon == null) {
                    Spacer(
                        modifier = Modifier.width(12.dp)
                    )
                }

            }

        }
        // The progress strip is drawn under the bar row only when progress is non-null, using the
        // given value as is.
        progress?.let {
            DefaultStaticProgressIndicator(
                color = Colors.borderStrong,
                backgroundColor = Colors.backgroundSecondary,
                strokeWidth = 5.dp,
                progress = progress
            )
        }
    }
}

/**
 * Four variants cover a start and end icon, two start icons, two end icons including a text
 * action, and a title long enough to be cut with an ellipsis.
 */
@Composable
private fun EvergreenTopBarPreview() {
    Column(
        modifier = Modifier.Companion
            .fillMaxSize()
            .background(Colors.backgroundPrimary),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        EvergreenTopBar(
            title = "Hello World",
            startIcon = DrawableIcon.back {},
            endIcon = DrawableIcon.close {},
        )
        EvergreenTopBar(
            title = "Hello World",
            startIcon = DrawableIcon.back {},
            secondIcon = DrawableIcon.close {},
        )
        EvergreenTopBar(
            title = "Hello World",
            penultimateIcon = DrawableIcon.back {},
            endIcon = TextIcon.save {},
        )
        EvergreenTopBar(
            title = "Heed my words. I am Malenia. Blade of Miquella. And I have never known defeat.",
            startIcon = DrawableIcon.back {},
            endIcon = DrawableIcon.close {},
        )
    }
}

@Composable
private fun TopBarIcon(
    icon: EvergreenIcon,
    modifier: Modifier = Modifier,
) {
    when (icon) {
        is DrawableIcon -> {
            // A drawable icon becomes an IconButton with a 24dp image; its content description
            // comes from a string resource.
            IconButton(
                onClick = icon.onClick,
                modifier = modifier.testTag(icon.testTag)
            ) {
                Icon(
                    painter = painterResource(icon.drawableRes),
                    contentDescription = stringResource(icon.contentDescriptionRes),
                    modifier = Modifier.size(24.dp),
                )
            }
        }

        is TextIcon -> {
            val text = stringResource(icon.textRes)
            // The interaction source is remembered so the ripple keeps its press state across
            // recompositions.
            val interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
            // Modifier order matters: the minimum touch size comes first, clipping before
            // clickable keeps the ripple inside 4dp rounded corners, and padding after clickable
            // makes the padded area part of the click target.
            Text(
                text = text,
                modifier = modifier
                    .minimumInteractiveComponentSize()
                    .clip(
                        RoundedCornerShape(4.dp)
                    )
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(
                            color = Colors.borderInteractiveGray,
                        ),
                        onClick = icon.onClick,
                    )
                    .padding(horizontal = 12.dp, vertical = 8.dp)
                    .testTag(icon.testTag),
                color = icon.color,
                style = DefaultTypography.paragraphBold,
            )
        }

        is ComposableIcon -> {
            // Caller-supplied content is wrapped in an IconButton, so it gets the same click
            // handling and test tag as drawable icons.
            IconButton(
                onClick = icon.onClick,
                modifier = modifier.testTag(icon.testTag)
            ) {
                icon.content()
            }
        }
    }
}

// Elevation follows the scroll offset of the first item, capped at 6dp.
val LazyListState.toolbarElevation: Dp
    get() = when {
        // The pixel offset is used directly as a dp value: an offset of 4 gives 4dp, and 20 is
        // capped at 6dp. Once the first item has scrolled away, elevation stays at 6dp.
        firstVisibleItemIndex == 0 -> minOf(firstVisibleItemScrollOffset.dp, 6.dp)
        else -> 6.dp
    }

private val ScrollState.toolbarElevation: Dp
    get() = when (value) {
        // Scroll elevation has two values: 0dp only when the scroll value is exactly 0, otherwise
        // 6dp.
        0 -> 0.dp
        else -> 6.dp
    }

// Custom content is linked to the start edge; a plain title is centered.
private fun ConstrainScope.alignMiddle(hasContent: Boolean) {
    centerVerticallyTo(parent)
    if (hasContent) {
        // Only the start edge is linked, so custom content starts at the left, and the reserved
        // padding moves it past the leading icons.
        start.linkTo(parent.start)
    } else {
        centerHorizontallyTo(parent)
    }
}
