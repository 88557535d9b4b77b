/*
 * Pairs each snackbar type with a background color and a text color resource id. The getters
 * return raw ids, which still have to be resolved to actual colors through a Context.
 */
package com.valsatix.android.international.model;

import androidx.annotation.ColorRes;

import com.valsatix.android.R;

/**
 * Types of snackbars.
 */
public enum IntlSnackType {
    ERROR(R.color.intl_red10, R.color.intl_white),
    SUCCESS(R.color.intl_blue07, R.color.intl_white),
    /**
     * WARNING puts black text on a yellow background, while ERROR and SUCCESS use white text.
     */
    WARNING(R.color.intl_yellow15, R.color.intl_black);

    private final int backgroundColor;
    private final int textColor;

    IntlSnackType(@ColorRes int backgroundColor, @ColorRes int textColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    public final int getBackgroundColor() {
        return this.backgroundColor;
    }

    public final int getTextColor() {
        return this.textColor;
    }
}
