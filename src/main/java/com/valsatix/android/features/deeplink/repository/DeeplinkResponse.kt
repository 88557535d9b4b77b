package com.valsatix.android.features.deeplink.repository

import com.google.gson.annotations.SerializedName

/**
 * What the server makes of a link: the [action] to take, the matching action's details, and the
 * attribution (traffic source and utm parameters) the link carries.
 */
data class DeeplinkResponse(
    @SerializedName("action") val action: DeeplinkActionKind = DeeplinkActionKind.UNKNOWN,
    @SerializedName("traffic_source_id") val trafficSourceId: Int? = null,
    @SerializedName("utm") val utm: Map<String, String>? = null,
    @SerializedName("browser") val browser: DeeplinkAction.BrowserAction? = null,
    @SerializedName("web_view") val webView: DeeplinkAction.WebViewAction? = null,
    @SerializedName("job_view") val jobView: DeeplinkAction.JobViewAction? = null,
    @SerializedName("job_apply") val jobApply: DeeplinkAction.JobApplyAction? = null,
    @SerializedName("suggested_jobs") val suggestedJobs: DeeplinkAction.SuggestedJobsAction? = null,
    @SerializedName("search") val search: DeeplinkAction.SearchAction? = null,
    @SerializedName("messages") val messages: DeeplinkAction.MessagesAction? = null,
    @SerializedName("magic_link") val magicLink: DeeplinkAction.MagicLinkAction? = null,
)
