/*
 * Binds a ViewBinding for an activity by reflection on first read and caches it, so every later
 * read returns the same object. The first read looks at the first child of the content frame. If
 * there is one, it calls the binding class's static bind(View) on it. Otherwise it calls
 * inflate(LayoutInflater) and sets the result as the content view.
 */
package com.valsatix.android.utils.viewbinding

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A view binding for the activity's layout, bound on first read and kept from then on: the layout
 * the activity set with setContentView, else the binding's own, inflated and set as the content.
 */
class ActivityViewBindingProperty<T : ViewBinding>(
  private val bindingClass: Class<T>,
  private val activity: Activity,
) : ReadOnlyProperty<Any?, T> {

  private var binding: T? = null

  override fun getValue(thisRef: Any?, property: KProperty<*>): T =
    binding ?: bind().also { binding = it }

  @Suppress("UNCHECKED_CAST")
  private fun bind(): T {
    // checkNotNull throws IllegalStateException if no view has the content id.
    val content = checkNotNull(activity.findViewById<ViewGroup>(android.R.id.content))
    // With no layout set yet, the binding inflates its own and sets it as the content view.
    val root = content.getChildAt(0)
      ?: return (bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater) as T)
        .also { activity.setContentView(it.root) }
    // A layout that does not match the binding class makes bind fail inside invoke.
    return bindingClass.getMethod("bind", View::class.java).invoke(null, root) as T
  }
}
