/*
 * Lists three screens, each with a fixed flag that isSignInRequired returns; RESUME and
 * EDIT_PROFILE need a signed-in user, and SEARCH does not.
 */
package com.valsatix.android.features.main;

public enum Screen {
    RESUME(true),
    EDIT_PROFILE(true),
    SEARCH(false);

    private final boolean isSignInRequired;

    Screen(boolean isSignInRequired) {
        this.isSignInRequired = isSignInRequired;
    }

    public final boolean isSignInRequired() {
        return isSignInRequired;
    }
}
