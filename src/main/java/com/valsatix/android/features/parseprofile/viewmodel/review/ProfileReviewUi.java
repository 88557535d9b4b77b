package com.valsatix.android.features.parseprofile.viewmodel.review;

import com.valsatix.android.app.core.mvi.BaseView;
import com.valsatix.android.features.parseprofile.model.EditingProfile;
import com.valsatix.android.features.profile.item.ProfileItem;

import io.reactivex.Observable;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Screen contract for the profile review step; each stream carries one kind of user action, and
 * showConfirmDialog emits the user's yes or no answer.
 */
public interface ProfileReviewUi extends BaseView<ProfileReviewState> {

    @NotNull
    Observable<ProfileItem> getAddButtonClicks();
    @NotNull

    Observable<ProfileItem> getItemClicks();
    @NotNull

    Observable<ProfileItem> getItemDeleteClicks();
    @NotNull

    Observable<EditingProfile> getActivityResults();

    @NotNull
    Observable<Unit> getSaveButtonClicks();

    @NotNull
    Observable<Unit> getBackPresses();

    /**
     * Emits the user's answer from the confirmation dialog as a boolean.
     */
    @NotNull
    Observable<Boolean> showConfirmDialog();
}
