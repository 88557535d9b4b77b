/*
 * Defines the closed set of state values for editing a JobHistory entry: loading, per-field error
 * messages, enable flags, date values and the entry data itself.
 */
package com.valsatix.android.features.parseprofile.viewmodel.experience

import androidx.annotation.StringRes
import com.valsatix.android.features.parseprofile.model.PreviewDirection
import com.valsatix.android.features.parseprofile.viewmodel.education.IndexTitle
import com.valsatix.android.pojos.JobHistory

/**
 * Because the class is sealed, a when over a ProfileExperienceState can cover every subclass
 * without an else branch.
 */
sealed class ProfileExperienceState {
    data class Loading(val loading: Boolean = false, val error: String? = null) : ProfileExperienceState()
    /**
     * The error states hold a string resource ID rather than text, and each defaults to null,
     * meaning no message is carried.
     */
    data class DateError(@StringRes val message: Int? = null) : ProfileExperienceState()
    data class TitleError(@StringRes val message: Int? = null) : ProfileExperienceState()
    data class CompanyError(@StringRes val message: Int? = null) : ProfileExperienceState()
    data class StartDateError(@StringRes val message: Int? = null) : ProfileExperienceState()
    data class EndDateError(@StringRes val message: Int? = null) : ProfileExperienceState()
    /**
     * Both enable flags default to false, so a no-argument instance means disabled.
     */
    data class SaveEnabled(val enabled: Boolean = false) : ProfileExperienceState()
    data class EndDateEnable(val enabled: Boolean = false) : ProfileExperienceState()
    data class DialogStartDate(val date: String) : ProfileExperienceState()
    data class DialogEndDate(val date: String) : ProfileExperienceState()
    /**
     * ShowDelete carries no values, so it is a single shared object.
     */
    object ShowDelete : ProfileExperienceState()
    /**
     * The title defaults to null, so Data can be built from just a model and a direction.
     */
    data class Data(val model: JobHistory, val direction: PreviewDirection, val title: IndexTitle? = null) : ProfileExperienceState()
}
