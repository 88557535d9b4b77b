package com.valsatix.model.constant

import com.google.gson.annotations.SerializedName
import com.valsatix.model.trait.SearchQuery

/**
 * Status of a single Candidate, also usable as a search filter.
 */
enum class CandidateStatus(val description: String): SearchQuery {
    ALL_STATUSES("All Statuses"),
    NEW("New"),
    @SerializedName("No Status") NO_STATUS("No Status"),
    @SerializedName("Reviewed") REVIEWED("Reviewed"),
    @SerializedName("Rejected") REJECTED("Rejected"),
    @SerializedName("Contacted") CONTACTED("Contacted"),
    @SerializedName("Phone Screened") PHONE_SCREENED("Phone Screened"),
    @SerializedName("Interviewed") INTERVIEWED("Interviewed"),
    @SerializedName("Offer Extended") OFFER_EXTENDED("Offer Extended"),
    @SerializedName("Hired") HIRED("Hired"),
    @SerializedName("Withdrawn") WITHDRAWN("Withdrawn");

    /** Return the description, accounting for assumptions we make about values that we provide to the API */
    override fun query(): String? = when (this) {
        // NEW and ALL_STATUSES send no filter, so choosing either returns candidates of every
        // status.
        NEW, ALL_STATUSES -> null // no filtering
        else -> description
    }

    companion object {
        /**
         * Holds the values() array once, so the two lists below keep declaration order.
         */
        val all = values()
        /* Values in .description format */
        val HUMAN_READABLE_LIST: List<String> = all.map { it.description }
        /* Values in .description format, without ALL_STATUSES, NEW and NO_STATUS. */
        val SET_STATUS_LIST: List<String> = all.filterNot { it == ALL_STATUSES || it == NEW || it == NO_STATUS }.map { it.description }

        /**
         * Parses a description into its status; a null description gives ALL_STATUSES.
         */
        fun parse(description: String?): CandidateStatus {
            // A null description gives ALL_STATUSES instead of an exception.
            return if (description == null) {
                ALL_STATUSES
            } else {
                // Turns "Phone Screened" into PHONE_SCREENED; text that matches no constant makes
                // valueOf throw IllegalArgumentException.
                valueOf(
                    description
                        .uppercase()
                        .replace(" ", "_")
                )
            }

        }
    }
}
