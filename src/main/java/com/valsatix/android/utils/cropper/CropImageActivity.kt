/*
 * Opens the system image picker, cuts the centred square out of the chosen image, saves it as a
 * JPEG in the cache and finishes with that file's uri. A cancelled pick or an image that can't be
 * decoded finishes as cancelled.
 */
package com.valsatix.android.utils.cropper

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import java.io.File

/**
 * Picks an image, crops it to its centred square and returns the cropped file's uri under
 * "CROP_IMAGE_EXTRA_RESULT"; a cancelled pick cancels.
 */
class CropImageActivity : ComponentActivity() {

  /**
   * Registered as a field so it exists before the activity starts, which the result API requires.
   */
  private val pick = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
    val cropped = uri?.let(::crop)
    if (cropped == null) {
      setResult(Activity.RESULT_CANCELED)
    } else {
      setResult(Activity.RESULT_OK, Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", CropImage.ActivityResult(cropped)))
    }
    finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Runs only on first creation: after recreation the picker is already open and its result
    // comes back to this launcher.
    if (savedInstanceState == null) pick.launch("image/*")
  }

  private fun crop(uri: Uri): Uri? {
    val bitmap = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return null
    val side = minOf(bitmap.width, bitmap.height)
    // For a 4000x3000 image, side is 3000 and the crop starts at x 500, y 0.
    val square = Bitmap.createBitmap(bitmap, (bitmap.width - side) / 2, (bitmap.height - side) / 2, side, side)
    val file = File(cacheDir, "cropped_${System.currentTimeMillis()}.jpg")
    file.outputStream().use { square.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    return Uri.fromFile(file)
  }
}
