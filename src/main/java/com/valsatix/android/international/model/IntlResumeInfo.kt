/*
 * Describes a resume file by its name, MIME type and date-added value.
 */
package com.valsatix.android.international.model

data class IntlResumeInfo(val name: String, val mimeType: String, val dateAdded: Long)
