package com.valsatix.android.features.profile.feature.moreinfo;

/**
 * Helpers for the more-info view model.
 */
public final class MoreInfoViewModelKt {
    // Index 0 yields null; any other index returns the array element
    static final String elementOrNull(String[] $this$elementOrNull, int index) {
        return index == 0 ? null : $this$elementOrNull[index];
    }
}
