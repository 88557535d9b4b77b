/*
 * Lists candidate ratings, usable as a search filter through SearchQuery.
 */
package com.valsatix.model.constant

import com.google.gson.annotations.SerializedName
import com.valsatix.model.trait.SearchQuery

enum class Rating : SearchQuery {
    @SerializedName("")
    ALL_RATING,
    @SerializedName("none")
    NONE,
    @SerializedName("yes")
    YES,
    @SerializedName("maybe")
    MAYBE,
    @SerializedName("no")
    NO;

    /**
     * ALL_RATING yields null, like ALL_STATUSES in CandidateStatus; every other rating gives its
     * lowercase name, which matches its serialized name, so MAYBE gives "maybe".
     */
    override fun query(): String? =
        if (this == ALL_RATING) {
            null
        } else {
            this.name.lowercase()
        }
}
