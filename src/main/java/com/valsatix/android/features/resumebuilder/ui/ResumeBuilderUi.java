/*
 * Defines the view side of the resume builder that a ResumeBuilderPresenter drives. The presenter
 * pushes in content, dates, review items, degree suggestions and button state, and reads back the
 * current Content and the job or school entries being edited. Dialog requests take Kotlin function
 * callbacks, so the user's choice reaches the caller only when the lambda is invoked, not as a
 * return value.
 */
package com.valsatix.android.features.resumebuilder.ui;

import android.view.Menu;

import androidx.annotation.StringRes;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.valsatix.android.features.profile.dialog.YearDialog;
import com.valsatix.android.features.profile.item.ProfileItem;
import com.valsatix.android.features.resumebuilder.dialog.MonthYearDialog;
import com.valsatix.android.features.resumebuilder.presenter.Content;
import com.valsatix.android.features.resumebuilder.presenter.ResumeBuilderPresenter;
import com.valsatix.android.pojos.JobHistory;
import com.valsatix.android.pojos.SchoolHistory;
import com.valsatix.android.pojos.YearMonthModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

public interface ResumeBuilderUi {
    @NotNull Content currentContent();
    void forward(@NotNull ResumeBuilderPresenter presenter);
    void setMenu(@NotNull Menu menu);
    void showToast(@StringRes int messageId);
    /**
     * True shows the progress indicator and false hides it.
     */
    void showProgress(boolean visible);
    void showNavigationHeader(boolean isVisible);
    void showApplyButton(boolean visible);
    void setReviewItems(@NotNull List<? extends ProfileItem> profileItems);
    void showWorkExperienceDialog(@NotNull Function1<? super Boolean, Unit> callback);
    /**
     * Start and end dates arrive as YearMonthModel values. enableEndDate controls whether the end
     * field can be used, separately from the value set on it.
     */
    void setStartDate(@NotNull YearMonthModel startDate);
    void setEndDate(@NotNull YearMonthModel endDate);
    void enableEndDate(boolean isEnabled);
    /**
     * The callback receives the dialog itself plus two Integer values, so the picked date reaches
     * the presenter only through this lambda.
     */
    void showDateDialog(@NotNull YearMonthModel preSelectedDate, int minYear, @NotNull Function3<? super MonthYearDialog, ? super Integer, ? super Integer, Unit> callback);
    /**
     * The callback gets the YearDialog and the chosen Integer year, bounded by the minYear and
     * maxYear passed in.
     */
    void showYearDialog(int minYear, int maxYear, @NotNull Function2<? super YearDialog, ? super Integer, Unit> callback);
    void showNextButton(boolean isVisible);
    void setNextButtonText(@StringRes int textId);
    void enableNextButton(boolean enable);
    void setDegreeAutoComplete(@NotNull List<String> listOfDegrees);
    /**
     * Date validation errors are shown from a string resource id; hideDatesErrorMessage clears
     * them.
     */
    void showDatesErrorMessage(@StringRes int textId);
    void hideDatesErrorMessage();
    @NotNull JobHistory getExperience();
    void setExperience(@NotNull JobHistory experience);
    void clearExperience();
    @NotNull SchoolHistory getEducation();
    void setEducation(@NotNull SchoolHistory education);
    void showContent(@NotNull Content content);
    /**
     * Each callback receives the MaterialDialog and the DialogAction that fired, so the save and
     * discard paths can differ while sharing one dialog.
     */
    void showUnsavedDialog(@NotNull Function2<? super MaterialDialog, ? super DialogAction, Unit> onSaveTapped, @NotNull Function2<? super MaterialDialog, ? super DialogAction, Unit> onDiscardTapped);
}
