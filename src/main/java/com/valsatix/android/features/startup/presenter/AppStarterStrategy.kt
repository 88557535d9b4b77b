/*
 * Startup contract: one-off initialization, then navigation launched in a caller-supplied
 * coroutine scope.
 */
package com.valsatix.android.features.startup.presenter

import com.valsatix.android.features.common.Navigator
import kotlinx.coroutines.CoroutineScope

interface AppStarterStrategy {
    fun Navigator.go(scope: CoroutineScope)
    fun initialize()
}
