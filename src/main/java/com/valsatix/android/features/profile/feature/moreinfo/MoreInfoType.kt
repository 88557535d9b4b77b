/*
 * Names the five profile details whose selections get copied into a Profile.
 */
package com.valsatix.android.features.profile.feature.moreinfo

enum class MoreInfoType {
  DESIRED_SALARY,
  EXPERIENCE,
  EDUCATION,
  INDUSTRY,
  VETERAN_STATUS,
}
