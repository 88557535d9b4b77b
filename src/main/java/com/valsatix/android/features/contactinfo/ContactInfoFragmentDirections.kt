/*
 * Builds the NavDirections for the four navigation actions leaving the contact info screen:
 * location search, my jobs, parsing in progress and resume options. Each companion factory wraps
 * its parameters in a private data class whose actionId names the action and whose arguments
 * getter builds a fresh Bundle on every read. The parsing action carries no arguments, so it uses
 * ActionOnlyNavDirections. The private constructor leaves the companion functions as the only
 * entry points.
 */
package com.valsatix.android.features.contactinfo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valsatix.android.R
import com.valsatix.android.pojos.Job
import java.io.Serializable

class ContactInfoFragmentDirections private constructor() {
    /**
     * When no value is given, initialLocation defaults to the empty string, and it is written to
     * the bundle in either case.
     */
    private data class GoToLocationSearch(
        val initialLocation: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.goToLocationSearch

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("initialLocation", this.initialLocation)
                return result
            }
    }

    private data class ActionContactInfoFragmentToResumeOptionsFragment(
        val job: Job? = null,
        val origin: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_contactInfoFragment_to_resumeOptionsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null job is still written under "job" as null. If Job implements neither
                // interface, the key is left out, whereas ContactInfoFragmentArgs throws in that
                // case.
                if (Parcelable::class.java.isAssignableFrom(Job::class.java)) {
                    result.putParcelable("job", this.job as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Job::class.java)) {
                    result.putSerializable("job", this.job as Serializable?)
                }
                // origin may be null, and putString then stores a null under "origin".
                result.putString("origin", this.origin)
                return result
            }
    }

    private data class ActionContactInfoFragmentToMyJobsFragment(
        val isDestinationMainScreen: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.action_contactInfoFragment_to_myJobsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The default of true applies when the caller passes no value to the factory.
                result.putBoolean("isDestinationMainScreen", this.isDestinationMainScreen)
                return result
            }
    }

    companion object {
        fun goToLocationSearch(initialLocation: String = ""): NavDirections =
            GoToLocationSearch(initialLocation)

        fun actionContactInfoFragmentToMyJobsFragment(isDestinationMainScreen: Boolean = true):
                NavDirections = ActionContactInfoFragmentToMyJobsFragment(isDestinationMainScreen)

        fun actionContactInfoFragmentToParsingInProgressFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_contactInfoFragment_to_parsingInProgressFragment)

        /**
         * Both parameters default to null, so calling this with no arguments yields a bundle
         * holding null for "job" and "origin".
         */
        fun actionContactInfoFragmentToResumeOptionsFragment(job: Job? = null, origin: String? =
            null): NavDirections = ActionContactInfoFragmentToResumeOptionsFragment(job, origin)
    }
}
