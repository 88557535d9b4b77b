/*
 * Draws screen top bars in Compose. DefaultTopBar wraps the Material TopAppBar, marks it as an
 * accessibility heading and asks for focus once it first appears. NewDefaultTopBar lays out a
 * plain Row with an optional start icon, title and end icon, and hands each icon to TopBarIcon.
 * TopBarIcon renders either an image button or a text button, depending on the icon's subtype. The
 * preview renders two NewDefaultTopBar variants.
 */
package com.valsatix.android.design

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.valsatix.android.core.wrapper.StringWrapper

/**
 * The title text comes from StringWrapper.get, using the current Context. The modifier parameter
 * is applied to the title Text, not to the bar, which gets its own focus and semantics modifiers.
 * Both navigation defaults are non-null, so the close icon shows unless the caller passes null for
 * either one.
 */
@Composable
fun DefaultTopBar(
    title: StringWrapper,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Colors.white,
    contentColor: Color = Colors.gray83,
    titleColor: Color = Colors.gray83,
    navTintColor: Color = Colors.darkIcons,
    elevation: Dp = 4.dp,
    icon: DefaultIcon? = DefaultIcon.close(),
    onNavigationIconClicked: (() -> Unit)? = {},
    actions: @Composable RowScope.() -> Unit = {},
) {
    // Remembered, so the same requester survives recomposition; the modifier and the launched
    // effect both use this one instance.
    val focusRequester = remember { FocusRequester() }

    TopAppBar(
        title = {
            Text(
                modifier = modifier,
                text = title.get(context = LocalContext.current),
                color = titleColor,
                style = DefaultTypography.contentHeader
            )
        },
        modifier = Modifier
            .focusRequester(focusRequester)
            .focusable(true)
            .semantics(
                mergeDescendants = false
            ) {
                // heading() lets screen readers announce the bar as a heading. With
                // mergeDescendants false, the title and buttons keep their own separate semantics
                // nodes.
                heading()
            },
        // No navigation icon slot unless both the icon and its click handler are given
        navigationIcon = if (icon != null && onNavigationIconClicked != null) {
            {
                // IconButton receives the handler directly, so a tap calls it with no wrapping.
                IconButton(onClick = onNavigationIconClicked) {
                    Icon(
                        painter = painterResource(id = icon.drawableRes),
                        contentDescription = stringResource(id = icon.contentDescriptionRes),
                        modifier = Modifier.size(24.dp),
                        tint = navTintColor,

                        )
                }
            }
        } else null,
        actions = actions,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        elevation = elevation
    )

    // Keyed on Unit, this effect runs once when the bar enters composition and does not rerun on
    // recomposition. Effects start after the composition is applied, so the focusRequester
    // modifier is already attached when requestFocus is called. The bar accepts focus because of
    // focusable(true).
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}

@Composable
@Preview
fun DefaultTopBarPreview() {
    // Stacks the two bars 16dp apart on white. One bar has Back and Close icons; the other has
    // only Save, which shows the empty start slot.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Colors.white),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        NewDefaultTopBar(
            title = "Hello World",
            startIcon = NewDefaultIcon.Back,
            endIcon = NewDefaultIcon.Close
        )

        NewDefaultTopBar(
            title = "Hello World",
            endIcon = NewDefaultIcon.Save
        )
    }
}

@Composable
fun NewDefaultTopBar(
    modifier: Modifier = Modifier,
    title: String? = null,
    startIcon: NewDefaultIcon? = null,
    onStartIconClick: () -> Unit = {},
    endIcon: NewDefaultIcon? = null,
    onEndIconClick: () -> Unit = {}
) {
    // heightIn sets only a minimum, so content taller than 48dp makes the row taller. SpaceBetween
    // pushes the first and last children to the edges.
    Row(
        modifier = modifier
            .heightIn(min = 48.dp)
            .fillMaxWidth()
            .background(Colors.white),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Each icon is inset by its own padding value, at the start edge here and at the end edge
        // below.
        if (startIcon != null) {
            TopBarIcon(
                icon = startIcon,
                modifier = Modifier
                    .padding(start = startIcon.padding),
                onIconClick = onStartIconClick
            )
        } else {
            // Without a start icon, this 48dp-wide spacer holds the slot. The row then still has a
            // left child, and the title stays between the two sides.
            Spacer(modifier = Modifier.width(48.dp))
        }

        // With a null title the row has only two children, which SpaceBetween places at the two
        // edges.
        if (title != null) {
            Text(text = title, color = Colors.gray83, style = DefaultTypography.contentHeader)
        }

        if (endIcon != null) {
            TopBarIcon(
                icon = endIcon,
                modifier = Modifier
                    .padding(end = endIcon.padding),
                onIconClick = onEndIconClick
            )
        } else {
            // size sets both width and height to 48dp, so this spacer also matches the row's
            // minimum height.
            Spacer(modifier = Modifier.size(48.dp))
        }
    }
}

@Composable
fun TopBarIcon(
    icon: NewDefaultIcon,
    modifier: Modifier = Modifier,
    onIconClick: () -> Unit
) {
    // A DrawableIcon becomes an IconButton with a 24dp image and a described content label. A
    // TextIcon becomes a TextButton that shows its string resource.
    when (icon) {
        is NewDefaultIcon.DrawableIcon -> {
            IconButton(
                modifier = modifier,
                onClick = onIconClick
            ) {
                Icon(
                    painter = painterResource(id = icon.drawableRes),
                    contentDescription = stringResource(id = icon.contentDescriptionRes),
                    modifier = Modifier.size(24.dp)
                )
            }
        }

        is NewDefaultIcon.TextIcon -> {
            TextButton(
                modifier = modifier,
                onClick = onIconClick
            ) {
                // The text color comes from the icon itself rather than from any bar color, in the
                // paragraphBold style.
                Text(
                    text = stringResource(id = icon.text),
                    color = icon.color,
                    style = DefaultTypography.paragraphBold
                )
            }
        }
    }
}
