/*
 * Holds the resume options screen's input state and derives from it what the screen shows: title,
 * description, progress, and which options are visible.
 */
package com.valsatix.android.features.parseprofile.resumeoptions.ui

import com.valsatix.android.R
import com.valsatix.android.core.Lce
import com.valsatix.android.core.ext.RetrieveFileUtil
import com.valsatix.android.pojos.Job
import com.valsatix.android.pojos.ProfileResume

data class ResumeOptionsState(
    val job: Job? = null,
    val resume: ProfileResume? = null,
    val file: Lce<RetrieveFileUtil.RetrieveFileResult.ResumeResult>? = null,
    val uploadedNewResume: Boolean = false,
    val showLoading: Boolean = false
) {
    /**
     * Derived values live in the class body, so copy() recomputes them, but equals, hashCode and
     * toString ignore them.
     */
    val titleRes: Int = if (job != null) R.string.resume_options_apply_now else R.string.resume_options_upload_resume
    val descriptionRes: Int? = when {
        job != null -> R.string.resume_options_first_apply_description
        // A job takes precedence. With no job and an existing resume, descriptionRes is null and
        // no description is shown.
        resume == null -> R.string.resume_options_subscreen_description
        else -> null
    }
    val progress = if (job != null) 0.1f else null
    /**
     * False only when there is no job, no new upload, and a non-null file state. For example, job
     * null, uploadedNewResume false and file Lce.Content gives false.
     */
    val showUploadResume = job != null || uploadedNewResume || file == null
    val showProfileBuilder = job != null && !uploadedNewResume
    /**
     * Any other Lce state, or a null file, hides the choose-another option.
     */
    val showChooseAnother = file is Lce.Content
}
