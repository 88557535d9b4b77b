/*
 * Describes an action button as text plus text and background colors, in two styles. Filled
 * defaults to white text on primary green. Outlined swaps those two colors and adds a gray border
 * color. The sealed base lets callers handle both styles exhaustively.
 */
package com.valsatix.android.pojos

import androidx.compose.runtime.internal.StabilityInferred
import com.valsatix.android.core.wrapper.ColorWrapper
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.Colors

@StabilityInferred(parameters = 0)
sealed class ActionButtonModel(
    open val text: StringWrapper,
    open val textColor: ColorWrapper,
    open val backgroundColor: ColorWrapper,
)
{
    @StabilityInferred(parameters = 0)
    data class Filled(
        override val text: StringWrapper,
        override val textColor: ColorWrapper = ColorWrapper.Plain(Colors.White),
        override val backgroundColor: ColorWrapper = ColorWrapper.Plain(Colors.GreenPrimary),
    ): ActionButtonModel(text, textColor, backgroundColor)

    @StabilityInferred(parameters = 0)
    data class Outlined(
        override val text: StringWrapper,
        override val textColor: ColorWrapper = ColorWrapper.Plain(Colors.GreenPrimary),
        override val backgroundColor: ColorWrapper = ColorWrapper.Plain(Colors.White),
        val borderColor: ColorWrapper = ColorWrapper.Plain(Colors.Gray10),
    ): ActionButtonModel(text, textColor, backgroundColor)
}
