/*
 * Mode decision contract: decide() emits one Mode value, INTERNATIONAL, USA_OR_CANADA or
 * UNDETERMINED, through a Single.
 */
package com.valsatix.android.international.repository.resource;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface ModeManager {
    enum Mode {
        INTERNATIONAL,
        USA_OR_CANADA,
        UNDETERMINED,
    }
    @NotNull Single<Mode> decide();
}
