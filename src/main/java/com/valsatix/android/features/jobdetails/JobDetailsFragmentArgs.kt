/*
 * Converts the screen's arguments to and from a Bundle and a SavedStateHandle under the same four
 * keys, so values written by one pair are read back by the other; JobDetailsViewModel reads them
 * through fromSavedStateHandle.
 */
package com.valsatix.android.features.jobdetails

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The job details screen's arguments in main_nav_graph: where it was opened from, the job's
 * encrypted id when it was opened by id, whether to start applying at once, and the id of the
 * push notification it was opened from (job_details_nav_graph's pid).
 */
data class JobDetailsFragmentArgs(
  val origin: String,
  val encryptedId: String? = null,
  val autoApply: Boolean = false,
  val pid: String? = null,
) : NavArgs {
  /**
   * A null encryptedId or pid is stored as a null entry, which fromBundle reads back as null.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("origin", this.origin)
    result.putString("encryptedId", this.encryptedId)
    result.putBoolean("autoApply", this.autoApply)
    result.putString("pid", this.pid)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("origin", this.origin)
    result.set("encryptedId", this.encryptedId)
    result.set("autoApply", this.autoApply)
    result.set("pid", this.pid)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): JobDetailsFragmentArgs {
      bundle.setClassLoader(JobDetailsFragmentArgs::class.java.classLoader)
      // Only origin is required: a bundle without it throws IllegalArgumentException with this
      // message, while the other keys fall back to null or false.
      val origin = requireNotNull(bundle.getString("origin")) { "Argument \"origin\" is missing and does not have an android:defaultValue" }
      return JobDetailsFragmentArgs(origin, bundle.getString("encryptedId"), bundle.getBoolean("autoApply", false), bundle.getString("pid"))
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): JobDetailsFragmentArgs {
      // Follows the same rule as fromBundle; a missing autoApply comes back from the handle as
      // null and becomes false.
      val origin = requireNotNull(savedStateHandle.get<String>("origin")) { "Argument \"origin\" is missing and does not have an android:defaultValue" }
      return JobDetailsFragmentArgs(
        origin,
        savedStateHandle.get<String>("encryptedId"),
        savedStateHandle.get<Boolean>("autoApply") ?: false,
        savedStateHandle.get<String>("pid"),
      )
    }
  }
}
