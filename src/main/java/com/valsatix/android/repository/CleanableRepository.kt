/*
 * Contract for per-user repositories that must reset their cached state on sign-out.
 */
package com.valsatix.android.repository

/**
 * A repository holding data of the signed-in user, which it drops when the user signs out.
 * Bind implementations into the set with @IntoSet.
 */
interface CleanableRepository {
    fun onLogout()
}
