/*
 * Builds the navigation requests that leave the my-jobs screen, with one request type per outgoing
 * action. Each private data class pairs a fixed action id from R.id with the values a caller
 * supplies. Its arguments getter copies those values into a Bundle under string keys that the
 * target screen reads back by the same names. Callers reach these classes only through the
 * companion functions, which apply the defaults and return the instance typed as NavDirections,
 * ready to hand to a NavController. The pay-transparency action carries no values, so it uses
 * ActionOnlyNavDirections with just the id.
 */
package com.valsatix.android.features.main.myjobs

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valsatix.android.R
import com.valsatix.android.features.web.MawiRequest
import com.valsatix.android.pojos.Job
import com.valsatix.android.pojos.SearchParams
import com.valsatix.android.pojos.checkin.profileInfo.ProfileInfo
import java.io.Serializable

@StabilityInferred(parameters = 0)
public class MyJobsFragmentDirections {
  /**
   * Carries up to six values to the contact-info screen; only fromProfile and resolveToken are
   * non-null. Because it is a data class, two instances built from equal values compare equal.
   */
  private data class ActionMyJobsFragmentToContactInfoFragment(
    public val job: Job? = null,
    public val origin: String? = null,
    public val method: String? = null,
    public val fromProfile: Boolean = false,
    public val resolveToken: String = "",
    public val fullNameCheckinProfileInfo: ProfileInfo? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_myJobsFragment_to_contactInfoFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Job is written as a Parcelable when its class implements Parcelable, otherwise as a
        // Serializable. The test is on the declared class, not the instance, so a null job still
        // writes the "job" key with a null value. If Job implemented neither interface, no "job"
        // entry would be written.
        if (Parcelable::class.java.isAssignableFrom(Job::class.java)) {
          result.putParcelable("job", this.job as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Job::class.java)) {
          result.putSerializable("job", this.job as Serializable?)
        }
        result.putString("origin", this.origin)
        result.putString("method", this.method)
        result.putBoolean("fromProfile", this.fromProfile)
        result.putString("resolveToken", this.resolveToken)
        // ProfileInfo goes through the same Parcelable-then-Serializable choice as job, under the
        // key fullNameCheckinProfileInfo.
        if (Parcelable::class.java.isAssignableFrom(ProfileInfo::class.java)) {
          result.putParcelable("fullNameCheckinProfileInfo",
              this.fullNameCheckinProfileInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ProfileInfo::class.java)) {
          result.putSerializable("fullNameCheckinProfileInfo",
              this.fullNameCheckinProfileInfo as Serializable?)
        }
        return result
      }
  }

  /**
   * Carries only an optional job to the parsing-in-progress screen, using the same class check as
   * the contact-info action.
   */
  private data class ActionMyJobsFragmentToParsingInProgressFragment(
    public val job: Job? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_myJobsFragment_to_parsingInProgressFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Job::class.java)) {
          result.putParcelable("job", this.job as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Job::class.java)) {
          result.putSerializable("job", this.job as Serializable?)
        }
        return result
      }
  }

  /**
   * Passes one boolean that defaults to true, so calling the profile factory with no argument
   * writes isDestinationMainScreen = true.
   */
  private data class ActionMyJobsFragmentToProfileFragment(
    public val isDestinationMainScreen: Boolean = true,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_myJobsFragment_to_profileFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putBoolean("isDestinationMainScreen", this.isDestinationMainScreen)
        return result
      }
  }

  /**
   * The search params may be null; the key is still written whenever SearchParams is Parcelable or
   * Serializable.
   */
  private data class ActionMyJobsFragmentToSearchFragment(
    public val initialSearchParams: SearchParams? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_myJobsFragment_to_searchFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SearchParams::class.java)) {
          result.putParcelable("initialSearchParams", this.initialSearchParams as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SearchParams::class.java)) {
          result.putSerializable("initialSearchParams", this.initialSearchParams as Serializable?)
        }
        return result
      }
  }

  /**
   * Origin has no default, so every call must supply it. EncryptedId may be null and is then
   * stored as a null string under its key.
   */
  private data class ActionMyJobsFragmentToJobDetailsFragment(
    public val origin: String,
    public val encryptedId: String? = null,
    public val autoApply: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_myJobsFragment_to_jobDetailsFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The order of the puts does not matter, because the receiver looks values up by key
        // rather than by position.
        result.putString("encryptedId", this.encryptedId)
        result.putBoolean("autoApply", this.autoApply)
        result.putString("origin", this.origin)
        return result
      }
  }

  /**
   * Url is required, mawiRequest goes through the Parcelable-or-Serializable choice, and both
   * flags default to false.
   */
  private data class ActionMyJobsFragmentToDefaultWebViewFragment(
    public val url: String,
    public val showTopBar: Boolean = false,
    public val topBarTitle: String? = null,
    public val mawiRequest: MawiRequest? = null,
    public val showDebugMenu: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_myJobsFragment_to_defaultWebViewFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        result.putBoolean("showTopBar", this.showTopBar)
        result.putString("topBarTitle", this.topBarTitle)
        if (Parcelable::class.java.isAssignableFrom(MawiRequest::class.java)) {
          result.putParcelable("mawiRequest", this.mawiRequest as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MawiRequest::class.java)) {
          result.putSerializable("mawiRequest", this.mawiRequest as Serializable?)
        }
        result.putBoolean("showDebugMenu", this.showDebugMenu)
        return result
      }
  }

  /**
   * Origin is required and fromResumeUpload defaults to false; both are written on every read of
   * arguments.
   */
  private data class ActionMyJobsFragmentToStartInterviewFragment(
    public val origin: String,
    public val fromResumeUpload: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_myJobsFragment_to_startInterviewFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putBoolean("fromResumeUpload", this.fromResumeUpload)
        result.putString("origin", this.origin)
        return result
      }
  }

  public companion object {
    /**
     * Each factory forwards its parameters in order to the matching private class. For example, a
     * call with origin = "x" and nothing else gives a Bundle with origin "x", method null and
     * fromProfile false.
     */
    public fun actionMyJobsFragmentToContactInfoFragment(
      job: Job? = null,
      origin: String? = null,
      method: String? = null,
      fromProfile: Boolean = false,
      resolveToken: String = "",
      fullNameCheckinProfileInfo: ProfileInfo? = null,
    ): NavDirections = ActionMyJobsFragmentToContactInfoFragment(job, origin, method, fromProfile,
        resolveToken, fullNameCheckinProfileInfo)

    public fun actionMyJobsFragmentToParsingInProgressFragment(job: Job? = null): NavDirections =
        ActionMyJobsFragmentToParsingInProgressFragment(job)

    /**
     * Returns a request that holds only the action id; its arguments bundle is empty.
     */
    public fun actionMyJobsFragmentToPayTransparencyModal(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myJobsFragment_to_payTransparencyModal)

    public fun actionMyJobsFragmentToProfileFragment(isDestinationMainScreen: Boolean = true):
        NavDirections = ActionMyJobsFragmentToProfileFragment(isDestinationMainScreen)

    public fun actionMyJobsFragmentToSearchFragment(initialSearchParams: SearchParams? = null):
        NavDirections = ActionMyJobsFragmentToSearchFragment(initialSearchParams)

    /**
     * Origin comes first and has no default, so callers cannot skip it even though the two later
     * parameters are optional.
     */
    public fun actionMyJobsFragmentToJobDetailsFragment(
      origin: String,
      encryptedId: String? = null,
      autoApply: Boolean = false,
    ): NavDirections = ActionMyJobsFragmentToJobDetailsFragment(origin, encryptedId, autoApply)

    public fun actionMyJobsFragmentToDefaultWebViewFragment(
      url: String,
      showTopBar: Boolean = false,
      topBarTitle: String? = null,
      mawiRequest: MawiRequest? = null,
      showDebugMenu: Boolean = false,
    ): NavDirections = ActionMyJobsFragmentToDefaultWebViewFragment(url, showTopBar, topBarTitle,
        mawiRequest, showDebugMenu)

    /**
     * As with the job-details factory, origin must be given; fromResumeUpload defaults to false.
     */
    public fun actionMyJobsFragmentToStartInterviewFragment(origin: String, fromResumeUpload: Boolean
        = false): NavDirections = ActionMyJobsFragmentToStartInterviewFragment(origin,
        fromResumeUpload)
  }
}
