/*
 * Maps an EditingProfile returned from an edit screen to the ParseWizard review event that names
 * its action, or to null when kind and mode match no case.
 */
@file:JvmName("ProfileReviewViewModelKt")

package com.valsatix.android.features.parseprofile.viewmodel.review

import com.valsatix.android.features.parseprofile.model.EditingProfile
import com.valsatix.android.features.parseprofile.model.ProfileItemKind
import com.valsatix.android.features.parseprofile.model.ProfileViewMode
import com.valsatix.android.tracking.events.parseprofile.ParseWizard

internal fun EditingProfile.event() = when {
    kind == ProfileItemKind.JOB && mode == ProfileViewMode.CREATE -> ParseWizard.ReviewEdit("add_work_experience")
    kind == ProfileItemKind.JOB && mode == ProfileViewMode.EDIT -> {
        // In edit mode a skipped item is tracked as a deletion. A null workItem, like skipped
        // being false, gives an edit event.
        if (workItem?.skipped == true) {
            ParseWizard.ReviewEdit("delete_work_experience")
        } else {
            ParseWizard.ReviewEdit("edit_work_experience")
        }
    }
    kind == ProfileItemKind.SCHOOL && mode == ProfileViewMode.CREATE -> ParseWizard.ReviewEdit("add_education")
    kind == ProfileItemKind.SCHOOL && mode == ProfileViewMode.EDIT -> {
        if (schoolItem?.skipped == true) {
            ParseWizard.ReviewEdit("delete_education")
        } else {
            ParseWizard.ReviewEdit("edit_education")
        }
    }
    else -> null
}
