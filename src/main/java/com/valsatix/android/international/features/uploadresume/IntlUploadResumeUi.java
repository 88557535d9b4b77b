package com.valsatix.android.international.features.uploadresume;

import com.valsatix.android.international.common.IntlBaseView;
import com.valsatix.android.international.model.IntlActivityResult;

import io.reactivex.Observable;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Screen contract for resume upload, with user actions exposed as streams the view model
 * subscribes to.
 */
public interface IntlUploadResumeUi extends IntlBaseView<State> {
    @NotNull
    Observable<Unit> getUploadResumeClicks();

    @NotNull
    Observable<Unit> getReplaceResumeClicks();

    @NotNull
    Observable<Unit> getApplyClicks();

    /**
     * Emits activity results carrying documents the user picked.
     */
    @NotNull
    Observable<IntlActivityResult> getReceivedDocuments();
}
