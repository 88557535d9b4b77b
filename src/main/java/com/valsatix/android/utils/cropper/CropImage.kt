/*
 * Holds the crop result type, Parcelable so it can travel as an Intent extra.
 */
package com.valsatix.android.utils.cropper

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

object CropImage {
  /** What [CropImageActivity] returns under "CROP_IMAGE_EXTRA_RESULT": the cropped image's uri. */
  @Parcelize
  data class ActivityResult(val uri: Uri?) : Parcelable
}
