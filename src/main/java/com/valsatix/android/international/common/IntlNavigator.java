/*
 * Navigation actions available to international screens: closing or setting a result, going to
 * top-level destinations, opening web content from a string resource or a raw URL, and starting
 * screens that report back under a request code the caller chooses. The two goToCustomTab
 * overloads differ only in taking a @StringRes id or a URL string.
 */
package com.valsatix.android.international.common;

import androidx.annotation.StringRes;

import com.valsatix.model.partnersearch.PartnerSearchParams;

import org.jetbrains.annotations.NotNull;

public interface IntlNavigator {
    void setActivityResult(int resultCode);
    void close();
    void goToSearch();
    void goToAccount();
    void goToHome();
    void goToCustomTab(@StringRes int titleId);
    void goToCustomTab(@NotNull String url);
    void goToEmail(@StringRes int emailAddress);
    void goToSearchResults(@NotNull PartnerSearchParams params);
    void goToJobDetailsForResult(@NotNull String jobTitle, @NotNull String jobKey, int requestCode);
    void goToResumePicker(int requestCode);
    void goToWebView(@NotNull String url);
    void goToPersonalInfo(boolean fromApply);
    void goToPersonalInfoForResult(boolean fromApply, int requestCode);
    void goToUploadResumeForResult(int requestCode);
}
