package com.valsatix.android.features.profile.feature.experience;

import com.valsatix.android.app.core.mvi.BaseView;
import com.valsatix.android.app.core.mvi.DateDialogUi;
import com.valsatix.android.pojos.JobHistory;

import io.reactivex.Observable;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * View contract for editing one job entry; each stream emits user input and the setters push state
 * back into the widgets.
 */
public interface ExperienceUi extends BaseView<State>, DateDialogUi {

    @NotNull
    Observable<Unit> getStartDateClicks();

    @NotNull
    Observable<Unit> getEndDateClicks();

    @NotNull
    Observable<Unit> getSaveButtonClicks();

    @NotNull
    Observable<Unit> getDeleteButtonClicks();

    @NotNull
    Observable<String> getTitleTextChanges();

    @NotNull
    Observable<String> getCompanyTextChanges();

    @NotNull
    Observable<String> getStartDateTextChanges();

    @NotNull
    Observable<String> getEndDateTextChanges();

    /**
     * Emits the switch state for an ongoing job.
     */
    @NotNull
    Observable<Boolean> getCurrentSwitchCheckedChanges();

    @NotNull
    Observable<String> getDescriptionTextChanges();

    void setStartDate(@NotNull String startDate);

    void setEndDate(@NotNull String endDate);

    /**
     * Fills every input from the given job entry.
     */
    void setModel(@NotNull JobHistory model);

}
