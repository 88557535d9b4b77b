/*
 * Inputs to HappySadStream.on; DefaultHappySadStream keeps a separate subject for each value.
 */
package com.valsatix.android.features.happysad

enum class HappySadEvent {
    USER_SCROLL_ON_SUGGESTED_JOB,
    USER_SCROLL_ON_SEARCH,
    USER_CHANGE_SEARCH_FILTER,
    USER_CLICK_RECENT_SEARCH,
    USER_RUN_NEW_SEARCH,

    USER_GIVE_FEEDBACK,
    USER_CLOSE
}
