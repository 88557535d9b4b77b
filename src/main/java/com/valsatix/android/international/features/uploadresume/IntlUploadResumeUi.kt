/*
 * The resume upload screen's contract: it renders State and emits upload, replace and apply taps
 * plus picked documents.
 */
package com.valsatix.android.international.features.uploadresume

import com.valsatix.android.international.common.IntlBaseView
import com.valsatix.android.international.model.IntlActivityResult
import io.reactivex.Observable

/**
 * Screen contract for resume upload, with user actions exposed as streams the view model
 * subscribes to.
 */
interface IntlUploadResumeUi : IntlBaseView<State> {

    val uploadResumeClicks: Observable<Unit>

    /**
     * Kept apart from uploadResumeClicks so a replacement can be told apart from a first upload.
     */
    val replaceResumeClicks: Observable<Unit>

    val applyClicks: Observable<Unit>

    /**
     * Emits activity results carrying documents the user picked.
     */
    val receivedDocuments: Observable<IntlActivityResult>
}
