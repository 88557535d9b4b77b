/*
 * Lets a fragment create a view-binding delegate by naming only the binding type.
 */
package com.valsatix.android.app.core.mavericks

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

inline fun <reified T : ViewBinding> Fragment.viewBinding(): FragmentViewBindingDelegate<T> {
    return FragmentViewBindingDelegate(T::class.java, this)
}
