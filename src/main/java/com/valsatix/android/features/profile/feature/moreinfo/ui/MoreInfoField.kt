/*
 * Models one profile more-info dropdown: a label, parallel key and value lists, the current
 * selection and its type. The type picks an optional info text, and a context-bound callback
 * resolves what to show for the selection.
 */
package com.valsatix.android.features.profile.feature.moreinfo.ui

import android.content.Context
import com.valsatix.android.R
import com.valsatix.android.core.wrapper.StringArrayWrapper
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.features.profile.feature.moreinfo.MoreInfoType
import com.valsatix.android.utils.CurrencyFormatter

data class MoreInfoField(
    val label: StringWrapper,
    val keys: StringArrayWrapper,
    val values: StringArrayWrapper,
    val selection: String?,
    val type: MoreInfoType
) {
    /**
     * Only desired salary and veteran status carry info text; every other type gets null.
     */
    val description: StringWrapper.Resource? = when (type) {
        MoreInfoType.DESIRED_SALARY -> StringWrapper.Resource(R.string.profile_more_info_desired_salary_info)
        MoreInfoType.VETERAN_STATUS -> StringWrapper.Resource(R.string.profile_more_info_veteran_status_info)
        else -> null
    }

    // Value paired with the selected key; a raw desired salary is shown formatted per year.
    val dropdownFieldText: StringWrapper.Callback = StringWrapper.Callback { context: Context ->
        keys.get(context)
            .zip(values.get(context))
            .toMap()[selection]
            ?.toString()
            ?: selection?.let {
                // Reached only when the selection matches no key. Zip stops at the shorter list,
                // and a repeated key keeps its last value. Other types, and a null selection, end
                // as an empty string.
                if (type == MoreInfoType.DESIRED_SALARY) context.getString(
                    R.string.profile_more_info_desired_salary_per_year,
                    CurrencyFormatter.format(it)
                )
                else null
            }
            ?: ""
    }
}
