/*
 * Enumerates profile preview answers: unspecified, edit or continue.
 */
package com.valsatix.android.pojos.onboarding

enum class ProfilePreviewAnswer {
    PROFILE_PREVIEW_ANSWER_UNSPECIFIED,
    PROFILE_PREVIEW_ANSWER_EDIT,
    PROFILE_PREVIEW_ANSWER_CONTINUE,
}
