/*
 * Gson reads each action from its own key in DeeplinkResponse, and the SerializedName annotations
 * map the snake_case JSON names onto these properties. Every subtype is Parcelable, so an action
 * can be put into a Bundle or an intent. Apart from uri and authToken, every field is optional
 * with a null default.
 */
package com.valsatix.android.features.deeplink.repository

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.valsatix.android.pojos.Job
import kotlinx.parcelize.Parcelize

/**
 * What a link asks the app to do, as the deeplink endpoint describes it; clickUri is the click to
 * record before acting on it.
 */
sealed class DeeplinkAction : Parcelable {
    /**
     * Declared on the base type so the click can be recorded from any action without checking
     * which subtype it is.
     */
    abstract val clickUri: String?

    @Parcelize
    data class BrowserAction(
        @SerializedName("uri") val uri: String,
        @SerializedName("click_uri") override val clickUri: String? = null,
    ) : DeeplinkAction()

    @Parcelize
    data class WebViewAction(
        @SerializedName("uri") val uri: String,
        @SerializedName("click_uri") override val clickUri: String? = null,
    ) : DeeplinkAction()

    /**
     * job defaults to null, so code that opens the job has to handle a missing one.
     */
    @Parcelize
    data class JobViewAction(
        @SerializedName("job") val job: Job? = null,
        @SerializedName("click_uri") override val clickUri: String? = null,
    ) : DeeplinkAction()

    @Parcelize
    data class JobApplyAction(
        @SerializedName("job") val job: Job? = null,
        @SerializedName("click_uri") override val clickUri: String? = null,
    ) : DeeplinkAction()

    @Parcelize
    data class SuggestedJobsAction(
        @SerializedName("click_uri") override val clickUri: String? = null,
    ) : DeeplinkAction()

    /**
     * Each search field is optional; radius is a whole number, and absent fields stay null rather
     * than zero or empty.
     */
    @Parcelize
    data class SearchAction(
        @SerializedName("terms") val terms: String? = null,
        @SerializedName("location") val location: String? = null,
        @SerializedName("radius") val radius: Int? = null,
        @SerializedName("click_uri") override val clickUri: String? = null,
    ) : DeeplinkAction()

    @Parcelize
    data class MessagesAction(
        @SerializedName("click_uri") override val clickUri: String? = null,
    ) : DeeplinkAction()

    /**
     * Signs in with authToken; host and coiToken, when both are there, also confirm the email
     * opt-in.
     */
    @Parcelize
    data class MagicLinkAction(
        @SerializedName("auth_token") val authToken: String,
        @SerializedName("host") val host: String? = null,
        @SerializedName("coi_token") val coiToken: String? = null,
        @SerializedName("click_uri") override val clickUri: String? = null,
    ) : DeeplinkAction()
}
