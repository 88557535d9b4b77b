/*
 * Immutable account screen state: personal fields, the loaded resume and a loading flag, replaced
 * through copy.
 */
package com.valsatix.android.international.features.account

import com.valsatix.android.international.model.IntlResume

data class State(
	val firstName: String? = null,
	val lastName: String? = null,

	val email: String? = null,
	val resume: IntlResume? = null,
	val isLoadingResume: Boolean = false,
)
