/*
 * Holds an applicant's first name, last name and email, each optional and null by default.
 */
package com.valsatix.android.international.model

data class IntlPersonalInfo(val firstName: String? = null, val lastName: String? = null, val email: String? = null)
