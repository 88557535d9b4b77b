/*
 * Immutable value pairing a StringWrapper text with playing and infinite flags; data-class
 * equality compares all three fields.
 */
package com.valsatix.android.features.parseprofile.parsinginprogress

import com.valsatix.android.core.wrapper.StringWrapper

data class ParsingInProgressAnimationItem(
    val text: StringWrapper,
    val isPlaying: Boolean,
    val isInfinite: Boolean
)
