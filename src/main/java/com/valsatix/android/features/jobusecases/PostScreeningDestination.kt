package com.valsatix.android.features.jobusecases

/**
 * Where to route after the screening questions are finished.
 */
enum class PostScreeningDestination {
    /**
     * Default when the request was not screening questions or no resume was uploaded.
     */
    NONE,            // no extra routing
    PARSE_PROFILE,   // screening followed a new resume upload
}
