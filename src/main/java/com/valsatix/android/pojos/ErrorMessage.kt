package com.valsatix.android.pojos

import com.valsatix.android.core.wrapper.StringWrapper

/**
 * A message shown once; the id tells two equal texts apart so each is shown and dismissed on its
 * own.
 */
data class ErrorMessage(
    val id: Long,
    val message: StringWrapper,
)
