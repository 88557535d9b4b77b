/*
 * Gson maps the response's action string onto these constants through their SerializedName
 * spellings.
 */
package com.valsatix.android.features.deeplink.repository

import com.google.gson.annotations.SerializedName

/** Which of [DeeplinkResponse]'s actions a link asks for; UNKNOWN opens the link in the browser. */
enum class DeeplinkActionKind {
    /**
     * Each spelling matches the key of its details in DeeplinkResponse, e.g. job_view pairs with
     * jobView.
     */
    @SerializedName("unknown") UNKNOWN,
    @SerializedName("browser") BROWSER,
    @SerializedName("web_view") WEB_VIEW,
    @SerializedName("job_view") JOB_VIEW,
    @SerializedName("job_apply") JOB_APPLY,
    @SerializedName("suggested_jobs") SUGGESTED_JOBS,
    @SerializedName("search") SEARCH,
    @SerializedName("messages") MESSAGES,
    @SerializedName("magic_link") MAGIC_LINK,
}
