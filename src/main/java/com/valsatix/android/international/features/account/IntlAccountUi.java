package com.valsatix.android.international.features.account;

import com.valsatix.android.international.common.IntlBaseView;
import com.valsatix.android.international.features.home.HomeScreen;
import com.valsatix.android.international.model.IntlActivityResult;

import io.reactivex.Observable;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Event streams that the account screen emits for the view model to subscribe to.
 */
public interface IntlAccountUi extends IntlBaseView<State> {

    @NotNull
    Observable<Unit> getOnResumeEvents();

    @NotNull
    Observable<Unit> getUploadResumeClicks();

    @NotNull
    Observable<Unit> getReplaceResumeClicks();

    /**
     * Carries an Integer id identifying which overflow menu entry was clicked.
     */
    @NotNull
    Observable<Integer> getOverflowMenuClicks();

    /**
     * Emits results that come back from document-picking activities.
     */
    @NotNull
    Observable<IntlActivityResult> getReceivedDocuments();

    @NotNull
    Observable<HomeScreen> getBottomNavSelections();

    @NotNull
    Observable<Unit> getInfoCardClicks();

}
