package com.valsatix.android.features.parseprofile.viewmodel.experience;

import com.valsatix.android.app.core.mvi.BaseView;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Each text stream emits the field's full current value.
 */
public interface ProfileExperienceUi extends BaseView<ProfileExperienceState> {
    @NotNull
    Observable<String> getTitleTextChanges();

    @NotNull
    Observable<String> getCompanyTextChanges();

    @NotNull
    Observable<String> getStartDateTextChanges();

    @NotNull
    Observable<String> getEndDateTextChanges();

    @NotNull
    Observable<String> getDescriptionTextChanges();

    @NotNull
    Observable<Boolean> getCurrentSwitchCheckedChanges();

    @NotNull
    Observable<Unit> getSaveButtonClicks();

    @NotNull
    Observable<Unit> getSkipMenuItemClicks();

    @NotNull
    Observable<Unit> getDeleteClicks();

    @NotNull
    Observable<Unit> getEndDateClicks();

    @NotNull
    Observable<Unit> getStartDateClicks();

    @NotNull
    Observable<Unit> getBackPresses();

    /**
     * The caller's result is delivered through onResult, not as a stream, unlike the Education
     * screen.
     */
    void showSkipDialog(@NotNull Function1<? super Boolean, Unit> onResult);
}
