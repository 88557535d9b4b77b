/*
 * Immutable UI state for the get-started screen. The subtitle is derived from the optional job: a
 * general message, a first-apply message naming the hiring company, or a first-apply message
 * without one.
 */
package com.valsatix.android.features.parseprofile.getstarted

import com.valsatix.android.R
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.pojos.Job

public data class ParseToProfileGetStartedState(
    val job: Job? = null,
    val progress: Float? = null,
    val showExitModal: Boolean = false,
    val showOverwriteModal: Boolean = false
) {
  /**
   * Declared in the body, so subtitle is left out of equals, hashCode and copy parameters, but it
   * is recomputed whenever copy builds a new instance. For example, a job whose hiring company
   * name is present yields the company resource with that name as its format argument.
   */
  val subtitle: StringWrapper = when {
    job == null -> { StringWrapper.Resource(R.string.parse_to_profile_get_started_general_subtitle) }
    job.hiringCompany?.name != null -> {
      StringWrapper.Resource(R.string.parse_to_profile_get_started_first_apply_company, job.hiringCompany?.name)
    }
    else -> { StringWrapper.Resource(R.string.parse_to_profile_get_started_first_apply_no_company) }
  }
}
