/*
 * Because the names go over the wire, renaming a constant changes what is sent.
 */
package com.valsatix.android.pojos.onboarding

/**
 * Employment types of the onboarding answers, sent by their exact names; not the job listing's
 * pojos.EmploymentType.
 */
enum class EmploymentType {
    EMPLOYMENT_TYPE_UNSPECIFIED,
    FULL_TIME,
    PART_TIME,
    OTHER,
}
