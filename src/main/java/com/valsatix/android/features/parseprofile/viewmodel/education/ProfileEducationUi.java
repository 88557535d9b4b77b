package com.valsatix.android.features.parseprofile.viewmodel.education;

import com.valsatix.android.app.core.mvi.BaseView;

import io.reactivex.Observable;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Each stream emits one user action or value; text streams carry the whole current text, not
 * deltas.
 */
public interface ProfileEducationUi extends BaseView<ProfileEducationState> {
    @NotNull
    Observable<String> getStudyTextChanges();
    @NotNull
    Observable<String> getDegreeTextChanges();
    @NotNull
    Observable<String> getSchoolTextChanges();
    @NotNull
    Observable<String> getStartDateTextChanges();
    @NotNull
    Observable<String> getEndDateTextChanges();
    @NotNull
    Observable<String> getDescriptionTextChanges();
    /**
     * Emits the new checked state on each toggle.
     */
    @NotNull
    Observable<Boolean> getCurrentSwitchCheckedChanges();
    @NotNull
    Observable<Unit> getSaveButtonClicks();
    @NotNull
    Observable<Unit> getSkipMenuItemClicks();
    @NotNull
    Observable<Unit> getDeleteClicks();
    @NotNull
    Observable<Unit> getStartDateClicks();
    @NotNull
    Observable<Unit> getEndDateClicks();
    @NotNull
    Observable<Unit> getBackPresses();
    /**
     * Unlike the Experience screen, the skip dialog result comes back as a stream of booleans, not
     * a callback.
     */
    @NotNull
    Observable<Boolean> showSkipDialog();
}
