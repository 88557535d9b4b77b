/*
 * Two singleton events that tell the UI which screen to open next.
 */
package com.valsatix.android.features.parseprofile.parsinginprogress

internal sealed class ParsingInProgressUiEvent {
    object OpenParsingFailedScreen : ParsingInProgressUiEvent()
    object OpenProfileEditor : ParsingInProgressUiEvent()
}
