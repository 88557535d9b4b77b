/*
 * Contract for creating an alert from an email, a job URL and a career site id; it completes
 * without a value.
 */
package com.valsatix.android.international.repository.resource;

import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;

public interface IntlZipAlertsResource {
    @NotNull
    Completable createAlert(@NotNull String email, @NotNull String jobUrl, @NotNull String careerSiteId);
}
