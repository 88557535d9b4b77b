/*
 * Bundles a profile with one school or job entry and the view mode, as a Parcelable. The factories
 * take the entry from the profile's own list by index, set the matching kind and leave the other
 * entry null.
 */
package com.valsatix.android.features.parseprofile.model

import android.os.Parcelable
import com.valsatix.android.pojos.JobHistory
import com.valsatix.android.pojos.Profile
import com.valsatix.android.pojos.SchoolHistory
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EditingProfile(
  val profile: Profile,
  val kind: ProfileItemKind,
  val mode: ProfileViewMode,
  val schoolItem: SchoolHistory? = null,
  val workItem: JobHistory? = null
) : Parcelable {

  companion object {
    /**
     * The index must be within schoolHistories, or the lookup throws.
     */
    fun school(profile: Profile, mode: ProfileViewMode, index: Int) =
      EditingProfile(
        profile,
        ProfileItemKind.SCHOOL,
        mode,
        profile.schoolHistories[index],
        null
      )

    /**
     * Same contract as school, against jobHistories.
     */
    fun job(profile: Profile, mode: ProfileViewMode, index: Int) =
      EditingProfile(
        profile,
        ProfileItemKind.JOB,
        mode,
        null,
        profile.jobHistories[index]
      )
  }
}
