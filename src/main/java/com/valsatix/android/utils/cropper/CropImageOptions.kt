package com.valsatix.android.utils.cropper

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The crop's options, passed to [CropImageActivity] under "CROP_IMAGE_EXTRA_OPTIONS": the default crop. */
@Parcelize
class CropImageOptions : Parcelable
