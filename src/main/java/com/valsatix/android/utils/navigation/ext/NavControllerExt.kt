/*
 * Navigation helpers. safeNavigate checks that an action exists before navigating.
 * listenForDialogResult watches a back stack entry's saved state for a flag that a dialog leaves
 * there.
 */
package com.valsatix.android.utils.navigation.ext

import androidx.annotation.IdRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import timber.log.Timber

/**
 * Navigates only when the current destination knows the action, e.g. a second tap during a
 * transition is dropped instead of crashing.
 */
fun NavController.safeNavigate(directions: NavDirections) {
  // Looks at the current destination's actions first, then at the graph's global actions.
  val action = currentDestination?.getAction(directions.actionId) ?: graph.getAction(directions.actionId)
  if (action == null) {
    Timber.w("No action ${directions.actionId} from $currentDestination")
    return
  }
  navigate(directions)
}

/**
 * Calls [onResult] when a dialog opened from [destinationId] left [requestKey] in that entry's
 * saved state; the key is consumed. Listens while [viewLifecycleOwner] lives.
 */
fun NavController.listenForDialogResult(
  @IdRes destinationId: Int,
  viewLifecycleOwner: LifecycleOwner,
  requestKey: String,
  onResult: () -> Unit,
) {
  // Throws when destinationId is not on the back stack.
  val entry = getBackStackEntry(destinationId)
  val observer = LifecycleEventObserver { _, event ->
    if (event == Lifecycle.Event.ON_RESUME && entry.savedStateHandle.contains(requestKey)) {
      entry.savedStateHandle.remove<Any>(requestKey)
      onResult()
    }
  }
  entry.lifecycle.addObserver(observer)
  // The entry can outlive the fragment's view, so the observer is removed when the view is
  // destroyed.
  viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
    if (event == Lifecycle.Event.ON_DESTROY) entry.lifecycle.removeObserver(observer)
  })
}
