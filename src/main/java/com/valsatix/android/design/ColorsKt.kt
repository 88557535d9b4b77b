/*
 * Holds the raw palette as top-level colour constants, and the file annotation fixes the name of
 * the JVM class that holds them as ColorsKt. Only the internal values can be read from Colors and
 * the rest of the module; the private ones are visible only within this file.
 */
@file:JvmName("ColorsKt")

package com.valsatix.android.design

import androidx.compose.ui.graphics.Color

internal val specialTint = Color(0xFF4EC965)
private val mediumGreenColor = Color(0xFF53D46A)
internal val brandColor = Color(0xFF57DE70)
private val paleGreenColor = Color(0xFFDDF8E2)
internal val borderStrongColor = Color(0xFF000506)
private val deepInkColor = Color(0xFF001718)
internal val primaryInkColor = Color(0xFF002325)
private val darkGrayColor = Color(0xFF486162)
internal val secondaryInkColor = Color(0xFF4D6566)
private val mediumGrayColor = Color(0xFF667B7C)
internal val interactiveGrayColor = Color(0xFF99A7A8)
internal val inverseBackgroundColor = Color(0xFFCCD3D3)
internal val secondaryBackgroundColor = Color(0xFFE6E9E9)
internal val negativeColor = Color(0xFFF2F4F4)
internal val whiteColor = Color(0xFFFFFFFF)
/**
 * highlightColor backs the negative text, border and background tokens in Colors, so one edit here
 * moves all three.
 */
internal val highlightColor = Color(0xFFD61E27)
private val lightRedColor = Color(0xFFDB3E45)
private val softRedColor = Color(0xFFE15E64)
private val paleRedColor = Color(0xFFF9DEE0)
private val orangeColor = Color(0xFFFF8957)
private val paleOrangeColor = Color(0xFFFFE1D5)
private val yellowColor = Color(0xFFFFD27B)
private val paleYellowColor = Color(0xFFFFF3DE)
internal val informationColor = Color(0xFF2066EC)
private val lightBlueColor = Color(0xFF5F91F1)
private val paleBlueColor = Color(0xFFDFE9FC)
