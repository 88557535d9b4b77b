/*
 * Exposes the app's colour tokens as read-only properties of one singleton, in two groups. Each
 * named design token reads a private field that is set once, when the object initialises, from the
 * internal palette values in ColorsKt, so several tokens can share one palette colour. The legacy
 * palette builds its colours from literals or from other legacy members on every read. It also
 * keeps capitalised duplicates of some of those names.
 */
package com.valsatix.android.design

import androidx.compose.ui.graphics.Color

/**
 * Utility object for easy color access in project
 */
object Colors {
    /**
     * Each token getter returns its private field and does not hold the colour itself. No
     * initializer in this object calls a getter, so the getters can sit above the fields they
     * read.
     */
    val textPrimary: Color
        get() = textPrimaryTint
    val textInversePrimary: Color
        get() = textInverseTint
    val textSecondary: Color
        get() = textSecondaryTint
    val textNegative: Color
        get() = textNegativeTint
    val borderStrong: Color
        get() = borderStrongTint
    val borderInverseStrong: Color
        get() = borderInverseStrongTint
    val borderInteractiveGray: Color
        get() = borderInteractiveGrayTint
    val borderDividerGray: Color
        get() = borderDividerGrayTint
    val borderNegative: Color
        get() = borderNegativeTint
    val backgroundPrimary: Color
        get() = backgroundPrimaryTint
    val backgroundPrimaryButtonPressed: Color
        get() = backgroundPrimaryButtonPressedTint
    val backgroundInversePrimary: Color
        get() = backgroundInversePrimaryTint
    val backgroundSecondary: Color
        get() = backgroundSecondaryTint
    val backgroundNegative: Color
        get() = backgroundNegativeTint
    val backgroundBrand: Color
        get() = backgroundBrandTint
    val backgroundHighlight: Color
        get() = backgroundHighlightTint
    val backgroundInformation: Color
        get() = backgroundInformationTint
    val secondaryButtonPressed: Color
        get() = secondaryButtonPressedTint
    val destructiveButtonPressed: Color
        get() = destructiveButtonPressedTint
    val ghostButtonPressed: Color
        get() = ghostButtonPressedTint
    val linkButtonPressed: Color
        get() = linkButtonPressedTint
    val specialButtonPressed: Color
        get() = specialButtonPressedTint
    val labelNew: Color
        get() = labelNewTint

    /**
     * Legacy palette of the older screens, named like the res/values colours of the same names.
     * Greys are named by lightness (gray83 is 83% light).
     */
    val white: Color get() = Color(0xFFFFFFFF)
    val gray10: Color get() = Color(0xFF1A1A1A)
    val gray40: Color get() = Color(0xFF666666)
    val gray53: Color get() = Color(0xFF878787)
    val gray55: Color get() = Color(0xFF8C8C8C)
    val gray83: Color get() = Color(0xFFD4D4D4)
    val greenPrimary: Color get() = Color(0xFF3FB45B)
    val green01: Color get() = Color(0xFFDDF8E2)
    val red: Color get() = Color(0xFFD61E27)
    val red01: Color get() = Color(0xFFF9DEE0)
    val blue07: Color get() = Color(0xFF2066EC)
    /**
     * These aliases return other legacy getters, so changing gray40, gray55, gray10, gray83 or
     * blue07 also changes every alias that points at it.
     */
    val grayText: Color get() = gray40
    val lightGrayText: Color get() = gray55
    val grayStrongText: Color get() = Color(0xFF4D4D4D)
    val inputText: Color get() = gray10
    val linkText: Color get() = blue07
    val darkIcons: Color get() = gray10
    val bordersAndDividers: Color get() = gray83
    /**
     * contentTertiary is the one legacy entry that reads the newer palette in ColorsKt instead of
     * a legacy literal or alias.
     */
    val contentTertiary: Color get() = interactiveGrayColor
    /**
     * On the JVM, white and White would both compile to a getter named getWhite and clash. The
     * JvmName gives each capitalised duplicate its own getter name, while Kotlin callers keep
     * writing White, Gray10 and so on.
     */
    @get:JvmName("getWhiteCapitalised")
    val White: Color get() = white
    @get:JvmName("getGray10Capitalised")
    val Gray10: Color get() = gray10
    @get:JvmName("getGray40Capitalised")
    val Gray40: Color get() = gray40
    @get:JvmName("getGray83Capitalised")
    val Gray83: Color get() = gray83
    @get:JvmName("getGreenPrimaryCapitalised")
    val GreenPrimary: Color get() = greenPrimary
    @get:JvmName("getBlue07Capitalised")
    val Blue07: Color get() = blue07

    /**
     * Several tokens share one source. Primary text, strong border and inverse background all come
     * from primaryInkColor, and negative text, border and background all use highlightColor.
     */
    private val textPrimaryTint: Color = primaryInkColor
    private val textInverseTint: Color = whiteColor
    private val textSecondaryTint: Color = secondaryInkColor
    private val textNegativeTint: Color = highlightColor
    private val borderStrongTint: Color = primaryInkColor
    private val borderInverseStrongTint: Color = whiteColor
    private val borderInteractiveGrayTint: Color = interactiveGrayColor
    private val borderDividerGrayTint: Color = inverseBackgroundColor
    private val borderNegativeTint: Color = highlightColor
    private val backgroundPrimaryTint: Color = whiteColor
    private val backgroundPrimaryButtonPressedTint: Color = borderStrongColor
    private val backgroundInversePrimaryTint: Color = primaryInkColor
    private val backgroundSecondaryTint: Color = negativeColor
    private val backgroundNegativeTint: Color = highlightColor
    private val backgroundBrandTint: Color = brandColor
    /**
     * backgroundHighlight and labelNew are the only tokens here set from a literal instead of a
     * ColorsKt value.
     */
    private val backgroundHighlightTint: Color = Color(0xFFF8FFF0)
    private val backgroundInformationTint: Color = informationColor
    /**
     * The secondary, destructive, ghost and link pressed states all resolve to
     * secondaryBackgroundColor, so they stay identical until one of these lines is changed.
     */
    private val secondaryButtonPressedTint: Color = secondaryBackgroundColor
    private val destructiveButtonPressedTint: Color = secondaryBackgroundColor
    private val ghostButtonPressedTint: Color = secondaryBackgroundColor
    private val linkButtonPressedTint: Color = secondaryBackgroundColor
    private val specialButtonPressedTint: Color = specialTint
    private val labelNewTint: Color = Color(0xFF2072CE)
}
