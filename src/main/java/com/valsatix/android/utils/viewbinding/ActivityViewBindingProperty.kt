package com.valsatix.android.utils.viewbinding

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A view binding for the layout the activity set with setContentView, bound on first read (so
 * read it only after setContentView) and kept from then on.
 */
class ActivityViewBindingProperty<T : ViewBinding>(
  private val bindingClass: Class<T>,
  private val activity: Activity,
) : ReadOnlyProperty<Any?, T> {

  private var binding: T? = null

  override fun getValue(thisRef: Any?, property: KProperty<*>): T =
    binding ?: bind().also { binding = it }

  private fun bind(): T {
    val content = checkNotNull(activity.findViewById<ViewGroup>(android.R.id.content))
    val root = checkNotNull(content.getChildAt(0)) { "setContentView must run before the binding is read" }
    @Suppress("UNCHECKED_CAST")
    return bindingClass.getMethod("bind", View::class.java).invoke(null, root) as T
  }
}
