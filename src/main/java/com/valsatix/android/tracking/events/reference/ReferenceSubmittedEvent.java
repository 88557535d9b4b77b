/*
 * A tracking event with no instance fields of its own, whose event() always reports
 * Analytics.Event.REFERENCE_SUBMITTED.
 */
package com.valsatix.android.tracking.events.reference;

import androidx.compose.runtime.internal.StabilityInferred;

import com.valsatix.android.tracking.Analytics;
import com.valsatix.android.tracking.events.TrackingEvent;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(
        parameters = 0
)
public final class ReferenceSubmittedEvent extends TrackingEvent {
    public static final int $stable = 0;

    @Override
    @NotNull
    public Analytics.Event event() {
        // The return is a fixed constant, so every instance reports the same event type.
        return Analytics.Event.REFERENCE_SUBMITTED;
    }
}
