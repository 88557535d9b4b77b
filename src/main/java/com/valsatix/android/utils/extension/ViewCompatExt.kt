/*
 * Shortcuts for Views, TextViews and Contexts: loading drawables and layouts, and formatting HTML
 * strings with escaped arguments, so an argument "A & B" shows as typed. Also accessibility
 * labels, elevation in dp, and swapping a TextView's start or end drawable while keeping the other
 * three.
 */
package com.valsatix.android.utils.extension

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat

/**
 * Returns the drawable for the resource id through ContextCompat.
 */
fun Context.getDrawableCompat(@DrawableRes drawable: Int): Drawable? = ContextCompat.getDrawable(this, drawable)

/**
 * attachToRoot defaults to false, so the inflated view itself is returned and parent only supplies
 * the layout params.
 */
fun Context.inflate(@LayoutRes layout: Int, parent: ViewGroup?, attachToRoot: Boolean = false): View =
  LayoutInflater.from(this).inflate(layout, parent, attachToRoot)

/**
 * The string's HTML (bold, italics...) rendered, with args put in as plain text.
 */
fun Context.getRichText(@StringRes text: Int, vararg args: CharSequence): CharSequence =
  HtmlCompat.fromHtml(
    getString(text, *args.map { TextUtils.htmlEncode(it.toString()) }.toTypedArray()),
    HtmlCompat.FROM_HTML_MODE_LEGACY
  )

/**
 * The text accessibility services read for the view.
 */
fun View.setContentDescriptor(description: CharSequence?) {
  // A null description clears the text.
  contentDescription = description
}

/**
 * Marks the view as a heading for accessibility services.
 */
fun View.setHeading() {
  // Goes through ViewCompat so it also works on API levels where View itself lacks the heading
  // flag.
  ViewCompat.setAccessibilityHeading(this, true)
}

fun View.setElevationInDp(dp: Float) {
  // 4dp at density 2.0 becomes 8px.
  elevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
}

/**
 * Puts the drawable before the text; 0 removes it.
 */
fun TextView.setStartDrawable(@DrawableRes drawable: Int) {
  // The array holds start, top, end and bottom; only the start slot is replaced.
  val current = compoundDrawablesRelative
  setCompoundDrawablesRelativeWithIntrinsicBounds(drawable.takeIf { it != 0 }?.let { context.getDrawableCompat(it) }, current[1], current[2], current[3])
}

/**
 * Puts the drawable after the text; 0 removes it.
 */
fun TextView.setEndDrawable(@DrawableRes drawable: Int) {
  val current = compoundDrawablesRelative
  // Same as above, but only the end slot is replaced.
  setCompoundDrawablesRelativeWithIntrinsicBounds(current[0], current[1], drawable.takeIf { it != 0 }?.let { context.getDrawableCompat(it) }, current[3])
}

/**
 * Sets the view's single checked-change listener, replacing any earlier one.
 */
fun CompoundButton.onCheckedChange(listener: (button: CompoundButton, checked: Boolean) -> Unit) =
  setOnCheckedChangeListener { button, checked -> listener(button, checked) }
