/*
 * Defines the two one-shot effects this screen can emit, each a stateless object.
 */
package com.valsatix.android.features.parseprofile.parsingfailed

import com.valsatix.android.core.UiEffect

sealed class ParseToProfileParsingFailedUiEffect : UiEffect() {

    object OpenResumeOptions : ParseToProfileParsingFailedUiEffect()

    object OpenProfile : ParseToProfileParsingFailedUiEffect()
}
