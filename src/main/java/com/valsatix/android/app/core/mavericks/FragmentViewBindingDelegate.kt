package com.valsatix.android.app.core.mavericks

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A property delegate that binds the fragment's current view lazily through the binding class's
 * static bind(View), and caches the result until that view is destroyed.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    private val bindingClass: Class<T>,
    val fragment: Fragment
) : ReadOnlyProperty<Fragment, T> {
    /**
     * Looked up once, at construction. Throws NoSuchMethodException if bindingClass has no public
     * bind(View).
     */
    private val bindMethod: Method = bindingClass.getMethod("bind", View::class.java)

    private var binding: T? = null

    companion object {
        // When the view is destroyed, we ensure the binding reference is cleared, otherwise it'll
        // be maintained indefinitely until the Fragment is garbage collected
        private fun <T : ViewBinding> clearBindingOnDestroy(
            delegate: FragmentViewBindingDelegate<T>,
            owner: LifecycleOwner
        ) {
            owner.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    delegate.binding = null
                }
            })
        }
    }

    /**
     * Needed because Method.invoke returns Any?.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // If we already have a binding instance, return it
        binding?.let { return it }

        // If we don't have a view lifecycle to observe, throw some error to try to help
        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        // Only DESTROYED is below INITIALIZED, so this rejects just a destroyed view lifecycle.
        // viewLifecycleOwner already throws when there is no view.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            throw IllegalStateException("Cannot access view bindings. View lifecycle is ${lifecycle.currentState}!")
        }

        // Watch for view destroyed so that we can clear the reference
        fragment.viewLifecycleOwnerLiveData.observe(fragment) {
            // Each view lifecycle owner gets an observer that nulls the cached binding on
            // ON_DESTROY. The next access then binds the new view.
            clearBindingOnDestroy(
                delegate = this,
                owner = it
            )
        }

        // We don't yet have a binding instance; get one now
        binding = bindMethod.invoke(null, thisRef.requireView()) as T

        return binding!!
    }
}
