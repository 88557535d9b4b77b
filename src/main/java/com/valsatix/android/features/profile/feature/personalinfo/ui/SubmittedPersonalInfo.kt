/*
 * Edited personal info as plain strings with the avatar; unlike the displayed item, it carries no
 * location.
 */
package com.valsatix.android.features.profile.feature.personalinfo.ui

import com.valsatix.android.core.wrapper.ImageWrapper

data class SubmittedPersonalInfo(
    val avatar: ImageWrapper,
    val name: String,
    val headline: String,
    val email: String,
    val phoneNumber: String,
    val willRelocate: Boolean,
    val willWorkRemotely: Boolean,
)
