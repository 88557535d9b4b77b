/*
 * Immutable checklist screen state: a title and items, defaulting to an empty plain title and no
 * items.
 */
package com.valsatix.android.features.profile.ui

import com.valsatix.android.core.wrapper.StringWrapper

data class ProfileChecklistState(
    val title: StringWrapper = StringWrapper.Plain(""),
    val items: List<ChecklistItem> = emptyList(),
)
