/*
 * Routes a fragment's one-time events. Snack events show a short Snackbar on the binding's root,
 * navigation events go to the activity's navigator, and RenderJobUrl throws.
 */
package com.valsatix.android.features.common

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.Snackbar

@Deprecated("going away when we convert all jobs fragments to compose/mvvm/uieffects")
class OneTimeEventHandler(private val fragment: Fragment, private val binding: ViewBinding) {
    /**
     * Lazy, so the activity is looked up only on the first navigation event.
     */
    private val navigator = lazy { fragment.requireActivity().navigator }

    fun handle(event: OneTimeEvent) {
        when (event) {
            is RenderJobUrl -> throw UnsupportedOperationException("external job screen only")
            is SnackEvent -> Snackbar.make(binding.root, event.textResId, Snackbar.LENGTH_SHORT).show()
            is NavigationEvent -> navigator.value.handle(event)
        }
    }
}
