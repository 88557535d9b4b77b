package com.valsatix.android.pojos.onboarding

/**
 * Workplace kinds picked on the workplace screen, sent by their exact names.
 */
enum class LocationType {
    LOCATION_TYPE_UNSPECIFIED,
    IN_PERSON,
    HYBRID,
    REMOTE,
    LOCAL_REMOTE,
}
