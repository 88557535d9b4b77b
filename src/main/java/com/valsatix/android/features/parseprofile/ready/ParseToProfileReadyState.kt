/*
 * Derives the look of both rating buttons from one nullable rating: true highlights thumbs-up,
 * false highlights thumbs-down, and null highlights neither. Both widget states are computed once,
 * at construction, so a new rating needs a new instance.
 */
package com.valsatix.android.features.parseprofile.ready

import com.valsatix.android.R
import com.valsatix.android.design.Colors

data class ParseToProfileReadyState(
    val rating: Boolean? = null,
) {
  val thumbsUpState: RatingWidgetState =
      RatingWidgetState(
          imageRes = if (rating == true) R.drawable.ic_thumbs_up_filled else R.drawable.ic_thumbs_up,
          contentDescriptionRes = R.string.parse_to_profile_ready_thumbs_up_desc,
          borderColor =
              if (rating == true) Colors.borderStrong
              else Colors.borderDividerGray,
          rotation = 0f,
      )

  /**
   * Reuses the thumbs-up drawables and flips them 180 degrees; for example, rating false gives the
   * filled image, the strong border and the flipped icon.
   */
  val thumbsDownState: RatingWidgetState =
      RatingWidgetState(
          imageRes = if (rating == false) R.drawable.ic_thumbs_up_filled else R.drawable.ic_thumbs_up,
          contentDescriptionRes = R.string.parse_to_profile_ready_thumbs_down_desc,
          borderColor =
              if (rating == false) Colors.borderStrong
              else Colors.borderDividerGray,
          rotation = 180f,
      )
}
