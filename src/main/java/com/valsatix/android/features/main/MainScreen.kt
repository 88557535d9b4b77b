/*
 * fromItemId turns a destination id back into its tab by linear search. It returns null for any
 * destination that is not a tab, and MainActivity uses that null to hide the bar.
 */
package com.valsatix.android.features.main

import androidx.annotation.IdRes
import com.valsatix.android.R

/**
 * The tabs of the main screen; itemId is both the bottom navigation item and its destination in
 * main_nav_graph.
 */
enum class MainScreen(@IdRes val itemId: Int) {
    SUGGESTED_JOBS(R.id.suggestedJobsFragment),
    SEARCH(R.id.searchFragment),
    MY_JOBS(R.id.myJobsFragment),
    NOTIFICATIONS(R.id.notificationCenterFragment),
    PROFILE(R.id.profileFragment);

    companion object {
        fun fromItemId(@IdRes itemId: Int): MainScreen? = values().firstOrNull { it.itemId == itemId }
    }
}
