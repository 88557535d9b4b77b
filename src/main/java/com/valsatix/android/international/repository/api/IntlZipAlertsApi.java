package com.valsatix.android.international.repository.api;

import io.reactivex.Completable;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit endpoints for job alert subscriptions.
 */
public interface IntlZipAlertsApi {

    /**
     * Creates a subscriber for a Zip Alert
     *
     * @param email    the email to notify at
     * @param query    the job criteria being tracked
     * @param location the job location being tracked
     */
    @Multipart
    @POST("subscriber")
    @NotNull
    Completable createAlert(@Part("email") @NotNull RequestBody email,
                            @Part("search") @NotNull RequestBody query,
                            @Part("location") @Nullable RequestBody location);
}
