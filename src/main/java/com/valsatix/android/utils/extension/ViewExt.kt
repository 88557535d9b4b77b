/*
 * View shortcuts: visibility using GONE, click listeners, typed findViewById, colours resolved
 * through the theme, and showing or hiding the keyboard. Hiding uses the view's windowToken, so it
 * does nothing while the view is detached.
 */
package com.valsatix.android.utils.extension

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import com.valsatix.android.utils.Ui

/**
 * Shows the view, or hides it without keeping its space (GONE).
 */
fun View.show(visible: Boolean = true) {
  // GONE frees the view's layout space; INVISIBLE would keep it.
  visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Replaces any earlier click listener on the view.
 */
fun View.onClick(action: (View) -> Unit) = setOnClickListener { action(it) }

/**
 * findViewById under a shorter name; like findViewById, null when no such view is there.
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> View.find(@IdRes id: Int): T = findViewById<T>(id) as T

/**
 * The Activity form of find.
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> Activity.find(@IdRes id: Int): T = findViewById<T>(id) as T

/**
 * Resolves the colour through ContextCompat, taking this context's theme into account.
 */
@ColorInt
fun Context.getColorCompat(@ColorRes color: Int): Int = ContextCompat.getColor(this, color)

/** Hides the soft keyboard that [view] shows. */
fun Context.hideKeyboard(view: View) = Ui.hideKeyboard(this, view.windowToken)

/** Focuses [view] and shows the soft keyboard for it. */
fun Context.showKeyboard(view: View) {
  // The keyboard serves the focused view, so focus comes first; SHOW_IMPLICIT lets the system
  // decline when the user did not ask for input.
  view.requestFocus()
  (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}
