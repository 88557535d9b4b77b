/*
 * Exposes the app's text styles as read-only properties of one singleton. Each public getter
 * returns a private TextStyle that is built once when the object initialises. All styles use a
 * single font family that registers only a regular and a bold font. Every style sets size, weight,
 * letter spacing and line height, turns off font padding, and centres text in its line height
 * without trimming. Button, checkbox and radio button reuse the paragraph styles rather than
 * defining their own.
 */
package com.valsatix.android.design

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.sp

import com.valsatix.android.R

/**
 * Utility object for easy typography access in project
 */
object DefaultTypography {
    /**
     * Getters run only after the object has finished initialising, so they can sit above the
     * private styles they return.
     */
    val specialWebPageHeader: TextStyle
        get() = specialWebPageHeaderStyle
    val mobilePageHeader: TextStyle
        get() = mobilePageHeaderStyle
    val mobileSectionHeader: TextStyle
        get() = mobileSectionHeaderStyle
    val contentHeader: TextStyle
        get() = contentHeaderStyle
    val paragraphBold: TextStyle
        get() = paragraphBoldStyle
    val paragraph: TextStyle
        get() = paragraphStyle
    val microcopyBold: TextStyle
        get() = microcopyBoldStyle
    val microcopy: TextStyle
        get() = microcopyStyle
    val button: TextStyle
        get() = buttonStyle
    val checkbox: TextStyle
        get() = checkboxStyle
    val radioButton: TextStyle
        get() = radioButtonStyle

    // Font family
    private val fontFamily = FontFamily(
        Font(R.font.aeonik_regular, FontWeight.Normal),
        Font(R.font.aeonik_bold, FontWeight.Bold),
    )

    /**
     * Private fields initialise top to bottom, so fontFamily has to stay above every style that
     * uses it. With font padding off and Trim.None, each line is exactly lineHeight tall with the
     * glyphs centred in it, on the first and last lines too; here 48sp text sits in 60sp lines.
     */
    private val specialWebPageHeaderStyle = TextStyle(
        fontFamily = fontFamily,
        fontSize = 48.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        letterSpacing = 1.2.sp,
        lineHeight = 60.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = false),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None,
        ),
    )

    private val mobilePageHeaderStyle = TextStyle(
        fontFamily = fontFamily,
        fontSize = 34.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        letterSpacing = 0.26.sp,
        lineHeight = 40.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = false),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None,
        ),
    )

    private val mobileSectionHeaderStyle = TextStyle(
        fontFamily = fontFamily,
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        letterSpacing = 0.36.sp,
        lineHeight = 28.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = false),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None,
        ),
    )

    private val contentHeaderStyle = TextStyle(
        fontFamily = fontFamily,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        letterSpacing = 0.2.sp,
        lineHeight = 24.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = false),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None,
        ),
    )

    /**
     * paragraphBold differs from paragraph only in weight and in letter spacing, 0.48sp against
     * 0.4sp. Both use 16sp text in 24sp lines.
     */
    private val paragraphBoldStyle = TextStyle(
        fontFamily = fontFamily,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        letterSpacing = 0.48.sp,
        lineHeight = 24.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = false),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None,
        ),
    )

    private val paragraphStyle = TextStyle(
        fontFamily = fontFamily,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        letterSpacing = 0.4.sp,
        lineHeight = 24.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = false),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None,
        ),
    )

    /**
     * The two microcopy styles match except for weight: 12sp text, 0.4sp spacing and 16sp lines.
     */
    private val microcopyBoldStyle = TextStyle(
        fontFamily = fontFamily,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        letterSpacing = 0.4.sp,
        lineHeight = 16.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = false),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None,
        ),
    )

    private val microcopyStyle = TextStyle(
        fontFamily = fontFamily,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        letterSpacing = 0.4.sp,
        lineHeight = 16.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = false),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None,
        ),
    )

    /**
     * These aliases point at the same TextStyle instances, so a change to paragraphBoldStyle or
     * paragraphStyle also reaches button, checkbox and radio button. radioButtonStyle reaches
     * paragraphStyle through checkboxStyle. These lines must stay after the styles they name, or
     * they would read them before they are set.
     */
    private val buttonStyle = paragraphBoldStyle
    private val checkboxStyle = paragraphStyle
    private val radioButtonStyle = checkboxStyle
}
