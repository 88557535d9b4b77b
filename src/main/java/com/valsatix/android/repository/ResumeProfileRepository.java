package com.valsatix.android.repository;

import com.valsatix.android.pojos.ResumeStatus;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ResumeProfileRepository {

    /**
     * Exposes the current status as a StateFlow, so collectors always receive the latest value
     * first.
     */
    @NotNull
    StateFlow<ResumeStatus> getStatus();

    /**
     * Suspends until the status has been refreshed; returns Unit, or the coroutine suspension
     * marker.
     */
    @Nullable
    Object refreshResumeProfileStatus(@NotNull Continuation<? super Unit> $completion);
}
