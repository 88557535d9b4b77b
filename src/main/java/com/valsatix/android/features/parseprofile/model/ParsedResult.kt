/*
 * Outcomes of parsing a profile: success with the profile, two failure kinds with optional error
 * text, or empty.
 */
package com.valsatix.android.features.parseprofile.model

import com.valsatix.android.pojos.Profile

sealed class ParsedResult {

  data class Succeeded(val profile: Profile) : ParsedResult()
  data class FailedGiveUp(val error: String?) : ParsedResult()
  data class FailedNoErrorResponse(val error: String?) : ParsedResult()
  object EmptyProfile : ParsedResult()

}
