/*
 * Maps two error kinds to the Android resources used to display them: an icon drawable plus title,
 * message and call-to-action strings. Both constants share the same retry call-to-action and
 * differ only in icon, title and message.
 */
package com.valsatix.android.international.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.valsatix.android.R;

public enum IntlError {
    NETWORK(R.drawable.intl_ic_cloud_off_24dp, R.string.intl_error_network_title, R.string.intl_error_network_message, R.string.intl_error_cta_retry),
    GENERIC(R.drawable.intl_ic_error_outline_24dp, R.string.intl_error_generic_title, R.string.intl_error_generic_message, R.string.intl_error_cta_retry);

    private final int ctaText;
    private final int icon;
    private final int messageText;
    private final int titleText;

    /**
     * The parameter order (icon, title, message, cta) differs from the order the fields are
     * declared in. Each constant's arguments follow this parameter order.
     */
    IntlError(@DrawableRes int icon, @StringRes int titleText, @StringRes int messageText, @StringRes int ctaText) {
        this.icon = icon;
        this.titleText = titleText;
        this.messageText = messageText;
        this.ctaText = ctaText;
    }

    public final int getCtaText() {
        return this.ctaText;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getMessageText() {
        return this.messageText;
    }

    public final int getTitleText() {
        return this.titleText;
    }
}
