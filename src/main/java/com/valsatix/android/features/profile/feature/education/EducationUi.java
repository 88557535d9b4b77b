package com.valsatix.android.features.profile.feature.education;

import com.valsatix.android.app.core.mvi.BaseView;
import com.valsatix.android.app.core.mvi.DateDialogUi;
import com.valsatix.android.pojos.SchoolHistory;

import io.reactivex.Observable;

import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * View contract for editing one school entry; each stream emits user input and the setters push
 * state back into the widgets.
 */
public interface EducationUi extends BaseView<State>, DateDialogUi {

    @NotNull
    Observable<Unit> getStartDateClicks();

    @NotNull
    Observable<Unit> getOnEndDateClicks();

    @NotNull
    Observable<Unit> getDeleteButtonClicks();

    @NotNull
    Observable<Unit> getSaveButtonClicks();

    @NotNull
    Observable<String> getSchoolTextChanges();

    @NotNull
    Observable<String> getDegreeTextChanges();

    @NotNull
    Observable<String> getStudyTextChanges();

    @NotNull
    Observable<String> getDescriptionTextChanges();

    @NotNull
    Observable<String> getStartDateTextChanges();

    @NotNull
    Observable<String> getEndDateTextChanges();

    /**
     * Emits the switch state for an ongoing school entry.
     */
    @NotNull
    Observable<Boolean> getCurrentSwitchCheckedChanges();

    void setStartDate(@NotNull String startDate);

    void setEndDate(@NotNull String endDate);

    /**
     * Supplies suggestions for the degree field; an empty list shows no suggestions.
     */
    void setDegreeAutoComplete(@NotNull List<String> workHistory);

    /**
     * Fills every input from the given school entry.
     */
    void setModel(@NotNull SchoolHistory model);

}
