/*
 * Pairs a resume's metadata with the raw file bytes it describes.
 */
package com.valsatix.android.international.model

class IntlResume(val info: IntlResumeInfo, val data: ByteArray)
