/*
 * Passes a Mawi page's outcome back to the screen that opened it through that screen's
 * SavedStateHandle. setResult writes both keys on the previous entry, and observeResult, called by
 * the opener, reads and clears them.
 */
package com.valsatix.android.features.web

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController

/**
 * The web page hands its result back through the opener's back stack entry: the result key and
 * the request it was opened with.
 */
object MawiUtil {
    const val RESULT_KEY = "mawi_result"
    const val REQUEST_KEY = "mawi_request"

    /**
     * Sets the result on the previous back stack entry, the screen that opened the page.
     */
    fun setResult(navController: NavController, result: MawiResult, request: MawiRequest?) {
        // The request is written before the result key because the observer fires on the result
        // key and drops any result without its request. With no previous entry, nothing is stored.
        navController.previousBackStackEntry?.savedStateHandle?.apply {
            set(REQUEST_KEY, request)
            set(RESULT_KEY, result.key)
        }
    }

    /**
     * Calls onResult once for each result that comes back to the current destination, while
     * lifecycleOwner lives; the result is removed once handled.
     */
    fun observeResult(
        navController: NavController,
        lifecycleOwner: LifecycleOwner,
        onResult: (String, MawiRequest) -> Unit,
    ) {
        val handle = navController.currentBackStackEntry?.savedStateHandle ?: return
        handle.getLiveData<String>(RESULT_KEY).observe(lifecycleOwner) { result ->
            val request = handle.get<MawiRequest>(REQUEST_KEY)
            // A result whose request is missing is left in place and not delivered.
            if (result != null && request != null) {
                // Both keys are cleared before the callback, so a later observeResult on this
                // entry finds no old result.
                handle.remove<String>(RESULT_KEY)
                handle.remove<MawiRequest>(REQUEST_KEY)
                onResult(result, request)
            }
        }
    }
}
