/*
 * Contract for click tracking: trackClick takes a URL string and emits one OkHttp Response through
 * a Single.
 */
package com.valsatix.android.international.repository.resource;

import io.reactivex.Single;

import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public interface IntlClickTrackingResource {
    @NotNull Single<Response> trackClick(@NotNull String urlString);
}
