/*
 * Builds the navigation directions for the two exits from the parsing-failed screen. Each private
 * data class pairs a fixed action id with a Bundle that is rebuilt from its constructor values on
 * every read of arguments. The companion factories are the only way to get them, typed as plain
 * NavDirections.
 */
package com.valsatix.android.features.parseprofile.parsingfailed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valsatix.android.R
import com.valsatix.android.pojos.Job
import java.io.Serializable

class ParseToProfileParsingFailedFragmentDirections {
  private data class ToResumeOptionsAction(
    val job: Job?,
    val origin: String?,
  ) : NavDirections {
    /**
     * Being a data class, two actions with equal job and origin compare equal.
     */
    override val actionId: Int = R.id.action_parseToProfileParsingFailedFragment_to_resumeOptionsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Job's type is checked at runtime. If it is neither Parcelable nor Serializable, no "job"
        // key is written at all. A null job is still stored under the key.
        if (Parcelable::class.java.isAssignableFrom(Job::class.java)) {
          result.putParcelable("job", this.job as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Job::class.java)) {
          result.putSerializable("job", this.job as Serializable?)
        }
        // Written even when origin is null, so the key is always present.
        result.putString("origin", this.origin)
        return result
      }

    override fun toString(): String =
      "ActionParseToProfileParsingFailedFragmentToResumeOptionsFragment(job=$job, origin=$origin)"
  }

  private data class ToProfileAction(
    val isDestinationMainScreen: Boolean,
  ) : NavDirections {
    override val actionId: Int = R.id.action_parseToProfileParsingFailedFragment_to_profileFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isDestinationMainScreen", this.isDestinationMainScreen)
        return result
      }

    override fun toString(): String =
      "ActionParseToProfileParsingFailedFragmentToProfileFragment(isDestinationMainScreen=$isDestinationMainScreen)"
  }

  companion object {
    fun actionParseToProfileParsingFailedFragmentToResumeOptionsFragment(
      job: Job? = null,
      origin: String? = null,
    ): NavDirections = ToResumeOptionsAction(job, origin)

    /**
     * The default of true means callers that omit the flag put isDestinationMainScreen=true into
     * the bundle.
     */
    fun actionParseToProfileParsingFailedFragmentToProfileFragment(isDestinationMainScreen: Boolean =
        true): NavDirections = ToProfileAction(isDestinationMainScreen)
  }
}
