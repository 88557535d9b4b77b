package com.valsatix.android.utils.extension

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat

/**
 * Shows the view, or hides it without keeping its space (GONE).
 */
fun View.show(visible: Boolean = true) {
  visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.onClick(action: (View) -> Unit) = setOnClickListener { action(it) }

/**
 * findViewById under a shorter name; like findViewById, null when no such view is there.
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> View.find(@IdRes id: Int): T = findViewById<T>(id) as T

@Suppress("UNCHECKED_CAST")
fun <T : View> Activity.find(@IdRes id: Int): T = findViewById<T>(id) as T

@ColorInt
fun Context.getColorCompat(@ColorRes color: Int): Int = ContextCompat.getColor(this, color)
