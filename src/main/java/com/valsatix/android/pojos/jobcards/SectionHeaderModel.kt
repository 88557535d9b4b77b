package com.valsatix.android.pojos.jobcards

/**
 * Either half may be null; the header then hides that line.
 */
data class SectionHeaderModel(
    val title: String? = null,
    val subtitle: String? = null,
)
