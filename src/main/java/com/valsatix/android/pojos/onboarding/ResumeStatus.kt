/*
 * Lists resume states: unspecified, an upload error, incomplete or complete.
 */
package com.valsatix.android.pojos.onboarding

enum class ResumeStatus {
    RESUME_STATUS_UNSPECIFIED,
    RESUME_STATUS_UPLOAD_ERROR,
    RESUME_STATUS_RESUME_INCOMPLETE,
    RESUME_STATUS_RESUME_COMPLETE,
}
