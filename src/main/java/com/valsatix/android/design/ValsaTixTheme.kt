/*
 * Wraps content in a Material 3 theme built from the app's own colour and type tokens. When given
 * a real view, it also recolours the hosting activity's status bar after each composition.
 */
package com.valsatix.android.design

import android.app.Activity
import android.view.View
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat

/**
 * The app's Material 3 theme: the semantic [Colors] and [DefaultTypography]. Given the hosting
 * [view], the status bar takes the background colour with dark icons.
 */
@Composable
fun ValsaTixTheme(view: View?, content: @Composable () -> Unit) {
    // Edit mode is the layout preview, where there is no activity window to change.
    if (view != null && !view.isInEditMode) {
        SideEffect {
            // A context that is not itself an Activity, such as a wrapper, leaves the window
            // untouched.
            val window = (view.context as? Activity)?.window ?: return@SideEffect
            window.statusBarColor = Colors.backgroundPrimary.toArgb()
            // A light status bar appearance means dark icons, which stay readable on the light
            // background colour.
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = true
        }
    }
    // Several Material roles share tokens: background and surface use the same colour, and both
    // body sizes use the paragraph style.
    MaterialTheme(
        colorScheme = lightColorScheme(
            primary = Colors.backgroundInversePrimary,
            onPrimary = Colors.textInversePrimary,
            secondary = Colors.backgroundBrand,
            onSecondary = Colors.textPrimary,
            background = Colors.backgroundPrimary,
            onBackground = Colors.textPrimary,
            surface = Colors.backgroundPrimary,
            onSurface = Colors.textPrimary,
            error = Colors.textNegative,
        ),
        typography = Typography(
            headlineLarge = DefaultTypography.mobilePageHeader,
            headlineMedium = DefaultTypography.mobileSectionHeader,
            titleMedium = DefaultTypography.contentHeader,
            bodyLarge = DefaultTypography.paragraph,
            bodyMedium = DefaultTypography.paragraph,
            labelLarge = DefaultTypography.button,
            labelSmall = DefaultTypography.microcopy,
        ),
        content = content,
    )
}
