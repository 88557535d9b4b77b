/*
 * Holds the review screen's state as one immutable value; each field has a default, so the
 * no-argument instance is a valid starting point.
 */
package com.valsatix.android.features.parseprofile.review

import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.features.profile.ui.ProfileItem
import com.valsatix.android.pojos.Job

data class ProfileReviewState(
    val job: Job? = null,
    val progress: Float? = null,
    val showSaving: Boolean = false,
    val items: List<ProfileItem> = listOf(),
    val saveText: StringWrapper = StringWrapper.Plain(""),
    val showSkills: Boolean = false,
    val showDiscardModal: Boolean = false,
)
