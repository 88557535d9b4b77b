package com.valsatix.android.features.sessionstatushandler

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.valsatix.android.app.managers.PreferencesManager
import javax.inject.Inject

/**
 * Keeps the time the user was last active in the app: set each time the app comes to the
 * foreground.
 */
class SessionStatusWatcher @Inject constructor(
    private val preferencesManager: PreferencesManager,
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        preferencesManager.sessionActive = System.currentTimeMillis()
    }
}
