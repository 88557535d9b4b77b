/*
 * Only the unspecified value exists, so the client names no capability.
 */
package com.valsatix.android.pojos.onboarding

/**
 * What this client can show, sent with the request that starts onboarding.
 */
enum class Capabilities {
    CAPABILITIES_UNSPECIFIED,
}
