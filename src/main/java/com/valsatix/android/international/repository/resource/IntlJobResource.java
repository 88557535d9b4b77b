/*
 * Contract for job data: fetch one IntlJobDetails by job id, or submit an application that
 * completes without a value.
 */
package com.valsatix.android.international.repository.resource;

import com.valsatix.android.international.model.IntlJobDetails;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IntlJobResource {
    @NotNull Single<IntlJobDetails> getJobDetails(@NotNull String jobId);

    /**
     * Only coverLetter and sponsor may be null, and the resume travels as raw bytes.
     */
    @NotNull Completable apply(
            @NotNull String jobBoardId,
            @NotNull String firstName,
            @NotNull String lastName,
            @NotNull String email,
            @NotNull byte[] resumeBytes,
            @Nullable String coverLetter,
            @Nullable String sponsor);
}
