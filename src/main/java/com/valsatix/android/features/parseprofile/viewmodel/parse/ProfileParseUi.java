/*
 * View contract for the parse screen. It renders ProfileParseState through BaseView and exposes
 * animating, a Single that delivers at most one Long.
 */
package com.valsatix.android.features.parseprofile.viewmodel.parse;

import com.valsatix.android.app.core.mvi.BaseView;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface ProfileParseUi extends BaseView<ProfileParseState> {
    @NotNull
    Single<Long> animating();
}
