/*
 * Lists whether onboarding works from a resume or a profile, with an unspecified default.
 */
package com.valsatix.android.pojos.onboarding

enum class ResumeOrProfile {
    RESUME_OR_PROFILE_UNSPECIFIED,
    RESUME_OR_PROFILE_RESUME,
    RESUME_OR_PROFILE_PROFILE,
}
