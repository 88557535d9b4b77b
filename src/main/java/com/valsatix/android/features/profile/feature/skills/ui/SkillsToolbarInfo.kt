/*
 * Bundles the toolbar content held by SkillsState: title and label text, a click callback, and an
 * optional progress value and navigation icon.
 */
package com.valsatix.android.features.profile.feature.skills.ui

import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.DefaultIcon

/**
 * Every field has a default, so SkillsToolbarInfo() gives a no-op click with null progress and a
 * null icon.
 */
internal data class SkillsToolbarInfo(
    val title: StringWrapper = StringWrapper.Plain(""),
    val label: StringWrapper = StringWrapper.Plain(""),
    val onClick: () -> Unit = {},
    val progress: Float? = null,
    val navigationIcon: DefaultIcon? = null,
)
