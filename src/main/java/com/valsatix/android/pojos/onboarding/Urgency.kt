/*
 * Lists the urgency levels an onboarding request may send: urgent, soon, later or unspecified.
 */
package com.valsatix.android.pojos.onboarding

enum class Urgency {
    URGENCY_UNSPECIFIED,
    URGENT,
    SOON,
    LATER,
}
