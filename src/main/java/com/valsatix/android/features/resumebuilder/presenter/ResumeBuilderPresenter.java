/*
 * Declares what the resume builder screen forwards to its presenter: creation with a non-null
 * Intent, destruction, back presses that return a boolean, apply, next and menu-next clicks,
 * clicks and add clicks on ProfileItem entries, and start date, end date and current-toggle events
 * for a Content section.
 */
package com.valsatix.android.features.resumebuilder.presenter;

import android.content.Intent;

import com.valsatix.android.features.profile.item.ProfileItem;

import org.jetbrains.annotations.NotNull;

public interface ResumeBuilderPresenter {

    void onApplyButtonClick();

    boolean onBackPressed();

    void onCreate(@NotNull Intent intent);

    void onCurrentCheckedChange(@NotNull Content section, boolean isChecked);

    void onDestroy();

    void onEndDateClick(@NotNull Content section);

    void onItemAddButtonClick(@NotNull ProfileItem item);

    void onItemClick(@NotNull ProfileItem item);

    void onMenuNextButtonClick();

    void onNextButtonClick();

    void onStartDateClick(@NotNull Content section);
}
