/*
 * Parse screen state: an optional error message and an optional parse result, both null by
 * default.
 */
package com.valsatix.android.features.parseprofile.viewmodel.parse

import com.valsatix.android.features.parseprofile.model.ParsedResult

data class ProfileParseState(val error: String? = null,
                             val result: ParsedResult? = null)
