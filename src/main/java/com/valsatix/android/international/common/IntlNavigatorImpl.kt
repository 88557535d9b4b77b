/*
 * Turns each navigation request from the international screens into an action on the wrapped
 * activity. It starts a screen, optionally for a result under the caller's request code, or opens
 * a custom tab, an email client or a file chooser. It can also set the activity result or finish
 * the activity. One custom tabs intent is built lazily on first use and then reused for every tab
 * this navigator opens.
 */
package com.valsatix.android.international.common

import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import androidx.browser.customtabs.CustomTabsIntent
import com.valsatix.android.R
import com.valsatix.android.international.features.account.IntlAccountActivity
import com.valsatix.android.international.features.home.IntlHomeActivity
import com.valsatix.android.international.features.jobdetails.IntlJobDetailsActivity
import com.valsatix.android.international.features.personalinfo.IntlPersonalInfoActivity
import com.valsatix.android.international.features.search.IntlSearchActivity
import com.valsatix.android.international.features.searchresults.IntlSearchResultsActivity
import com.valsatix.android.international.features.uploadresume.IntlUploadResumeActivity
import com.valsatix.android.international.features.web.IntlWebActivity
import com.valsatix.android.utils.Utils
import com.valsatix.android.utils.extension.getBitmap
import com.valsatix.android.utils.extension.getColorCompat
import com.valsatix.model.partnersearch.PartnerSearchParams

class IntlNavigatorImpl(val activity: IntlBaseActivity) : IntlNavigator {

    /**
     * The property's generated getter would be named getCustomTabsIntent, which would clash on the
     * JVM with the private function of that name below, so the getter is renamed.
     */
    @get:JvmName("lazyCustomTabsIntent")
    private val customTabsIntent: CustomTabsIntent by lazy { createCustomTabsIntent() }

    /**
     * Styles the tab toolbar with the brand green and uses the back arrow as the close icon.
     */
    private fun createCustomTabsIntent() = CustomTabsIntent.Builder()
        .apply {
            setToolbarColor(activity.getColorCompat(R.color.intl_brand_green))
            setCloseButtonIcon(activity.getBitmap(R.drawable.intl_ic_arrow_back_24dp))
        }
        .build()

    private fun getCustomTabsIntent() = customTabsIntent

    override fun close() = activity.finish()

    override fun goToAccount() {
        activity.startActivity(IntlAccountActivity.newIntent(activity))
        // Passing 0 for both animations switches to the account screen without a transition, and
        // goToHome does the same.
        activity.overridePendingTransition(0, 0)
    }

    /**
     * Resolves the resource to a URL string and delegates to the String overload.
     */
    override fun goToCustomTab(@StringRes urlResId: Int) = goToCustomTab(activity.getString(urlResId))

    override fun goToCustomTab(url: String) = getCustomTabsIntent().launchUrl(activity, Uri.parse(url))

    override fun goToEmail(@StringRes toAddressResId: Int) {
        val toAddress = activity.getString(toAddressResId)
        // Only the recipient address is supplied, and the other two arguments are null.
        val intent = Utils.newEmailIntent(toAddress, null, null)
        activity.startActivity(intent)
    }

    override fun goToHome() {
        activity.startActivity(IntlHomeActivity.newIntent(activity))
        activity.overridePendingTransition(0, 0)
    }

    override fun goToJobDetailsForResult(jobId: String, url: String, requestCode: Int) {
        val intent = IntlJobDetailsActivity.newIntent(activity, jobId, url)
        // The outcome returns to the activity's onActivityResult under requestCode, as it does for
        // every ForResult method here.
        activity.startActivityForResult(intent, requestCode)
    }

    override fun goToPersonalInfo(editMode: Boolean) = activity
        .startActivity(IntlPersonalInfoActivity.newIntent(activity, editMode))

    override fun goToPersonalInfoForResult(editMode: Boolean, requestCode: Int) {
        val intent = IntlPersonalInfoActivity.newIntent(activity, editMode)
        activity.startActivityForResult(intent, requestCode)
    }

    override fun goToResumePicker(requestCode: Int) {
        // Create the implicit intent for opening a resume file.
        Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            // The wildcard type lets any file through, and EXTRA_MIME_TYPES below narrows the
            // choice to the types in INTL_RESUME_MIME_TYPES.
            type = "*/*"
            putExtra(Intent.EXTRA_MIME_TYPES, INTL_RESUME_MIME_TYPES)
        }.also {
            val chooserMessage = activity.getString(R.string.intl_account_cv_headline)
            // Wrapping the intent in a chooser shows an app picker titled with the resume
            // headline.
            val intent = Intent.createChooser(it, chooserMessage)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun goToSearch() = activity.startActivity(IntlSearchActivity.newIntent(activity))

    override fun goToSearchResults(searchParams: PartnerSearchParams) =
        activity.startActivity(IntlSearchResultsActivity.newIntent(activity, searchParams))

    override fun goToUploadResumeForResult(requestCode: Int) =
        activity.startActivityForResult(IntlUploadResumeActivity.newIntent(activity), requestCode)

    override fun goToWebView(url: String) = activity.startActivity(IntlWebActivity.newIntent(activity, url))

    /**
     * Sets only the result code, with no data intent.
     */
    override fun setActivityResult(resultCode: Int) = activity.setResult(resultCode)

}
