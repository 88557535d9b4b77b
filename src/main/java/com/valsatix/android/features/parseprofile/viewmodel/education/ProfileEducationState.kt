/*
 * Defines a closed set of states for editing one education entry. Each subclass carries a single
 * update: loading or error text, degree suggestions, field errors as string resource ids, toggles,
 * dialog dates, a delete signal or the entry itself. Being sealed, a `when` over them can be
 * exhaustive.
 */
package com.valsatix.android.features.parseprofile.viewmodel.education

import androidx.annotation.StringRes
import com.valsatix.android.features.parseprofile.model.PreviewDirection
import com.valsatix.android.pojos.SchoolHistory

sealed class ProfileEducationState {
    data class Loading(
        val loading: Boolean = false,
        val error: String? = null
    ) : ProfileEducationState()

    data class DegreeAutocomplete(
        val values: List<String>
    ) : ProfileEducationState()

    /**
     * The message is a string resource id rather than text. Null means there is no message to
     * show.
     */
    data class DateError(
        @StringRes val message: Int? = null
    ) : ProfileEducationState()
    data class SchoolError(
        @StringRes val message: Int? = null
    ) : ProfileEducationState()
    data class DegreeError(
        @StringRes val message: Int? = null
    ) : ProfileEducationState()

    data class SaveEnabled(
        val enabled: Boolean = false
    ) : ProfileEducationState()

    data class EndDateEnable(
        val enabled: Boolean = false
    ) : ProfileEducationState()

    data class DialogStartDate(
        val date: String
    ) : ProfileEducationState()

    data class DialogEndDate(
        val date: String
    ) : ProfileEducationState()

    /**
     * An object with no payload, so every use is the same instance.
     */
    object ShowDelete : ProfileEducationState()
    /**
     * The only state carrying a whole SchoolHistory, paired with a PreviewDirection. title may be
     * left null.
     */
    data class Data(
        val model: SchoolHistory,
        val direction: PreviewDirection,
        val title: IndexTitle? = null
    ) :
        ProfileEducationState()
}
