/*
 * Holds the resume screen's file state, which starts as Lce.Loading.
 */
package com.valsatix.android.features.profile.feature.resume

import com.valsatix.android.core.Lce
import com.valsatix.android.core.ext.RetrieveFileUtil

data class ProfileResumeState(
    val file: Lce<RetrieveFileUtil.RetrieveFileResult.FileResult> = Lce.Loading,
)
