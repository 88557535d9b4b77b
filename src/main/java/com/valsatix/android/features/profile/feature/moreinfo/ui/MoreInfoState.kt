/*
 * Holds what the more-info screen renders; the defaults give an idle screen with no fields, values
 * shown and no modal.
 */
package com.valsatix.android.features.profile.feature.moreinfo.ui

import com.valsatix.android.R
import com.valsatix.android.core.wrapper.StringWrapper

data class MoreInfoState(
    val title: StringWrapper = StringWrapper.Resource(R.string.profile_more_info_title),
    val showLoading: Boolean = false,
    val showError: Boolean = false,
    val showSavingProgressIndicator: Boolean = false,
    val fields: List<MoreInfoField> = emptyList(),
    val showValues: Boolean = true,
    val showDiscardModal: Boolean = false,
)
