/*
 * Gives XML layouts the same pill-shaped call-to-action buttons as the Compose ones, as
 * AppCompatButton subclasses that each fix one ButtonType. The base class styles itself once when
 * it is built and rebuilds its background and text colour in applyColors. The setEnabled override
 * calls applyColors on every change, so setEnabledState and a plain isEnabled assignment restyle
 * the button the same way. Colours come from ButtonType and the shared Colors palette as ARGB, and
 * sizes are converted from dp to pixels for the current display.
 */
package com.valsatix.android.design.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import androidx.compose.ui.graphics.toArgb

/**
 * The View form of the Compose call-to-action buttons, for XML layouts: a pill of the
 * [ButtonType]'s colours. [setEnabledState] greys the button out and ignores taps.
 */
abstract class BaseButtonView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    private val buttonType: ButtonType,
) : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * Sets a sentence-case label, centred content, a 48dp minimum height and 24dp by 12dp padding.
     * Clearing the state list animator stops the theme's button style from changing elevation on
     * press. applyColors runs last here, when buttonType is already set and isEnabled is still
     * true.
     */
    init {
        isAllCaps = false
        gravity = Gravity.CENTER
        minHeight = dp(48)
        val horizontal = dp(24)
        setPadding(horizontal, dp(12), horizontal, dp(12))
        stateListAnimator = null
        applyColors()
    }

    /**
     * Only sets isEnabled; the setEnabled override below does the restyling.
     */
    fun setEnabledState(enabled: Boolean) {
        isEnabled = enabled
    }

    /** Runs [action] on each tap. */
    fun setOnClick(action: () -> Unit) = setOnClickListener { action() }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Called by the super constructor too, before buttonType is set.
        @Suppress("SENSELESS_COMPARISON")
        if (buttonType != null) applyColors()
    }

    /**
     * Builds a new background with a 24dp radius on each call. A disabled PRIMARY gets the gray
     * fill and keeps its content-coloured text. Other disabled types keep their fill and turn
     * their border, if any, and their text gray. For example, a disabled SECONDARY has a
     * backgroundPrimary fill with a gray stroke and gray text.
     */
    private fun applyColors() {
        val primary = buttonType == ButtonType.PRIMARY
        val disabled = com.valsatix.android.design.Colors.borderInteractiveGray.toArgb()
        background = GradientDrawable().apply {
            cornerRadius = dp(24).toFloat()
            setColor(if (!isEnabled && primary) disabled else buttonType.containerColor.toArgb())
            buttonType.borderColor?.let { setStroke(dp(1), if (isEnabled) it.toArgb() else disabled) }
        }
        setTextColor(
            ColorStateList.valueOf(
                if (isEnabled || primary) buttonType.contentColor.toArgb() else disabled
            )
        )
    }

    /**
     * Scales by screen density and truncates: at density 2.625, dp(48) is 126 and dp(12) is 31.5,
     * which becomes 31.
     */
    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
}

class PrimaryButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle,
) : BaseButtonView(context, attrs, defStyleAttr, ButtonType.PRIMARY)

class SecondaryButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle,
) : BaseButtonView(context, attrs, defStyleAttr, ButtonType.SECONDARY)

class GhostButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle,
) : BaseButtonView(context, attrs, defStyleAttr, ButtonType.GHOST)

class DestructiveButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle,
) : BaseButtonView(context, attrs, defStyleAttr, ButtonType.DESTRUCTIVE)
