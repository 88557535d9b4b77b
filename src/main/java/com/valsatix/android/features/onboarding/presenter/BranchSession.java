/*
 * Supplies current session data as a Single that emits one Option wrapping a JSON object.
 */
package com.valsatix.android.features.onboarding.presenter;

import com.valsatix.android.utility.Option;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public interface BranchSession {
    @NotNull
    Single<Option<JSONObject>> current();
}
