/*
 * Which kind of history entry is being edited, writable to a Parcel.
 */
package com.valsatix.android.features.parseprofile.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
enum class ProfileItemKind : Parcelable {
  JOB,
  SCHOOL
}
