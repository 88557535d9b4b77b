/*
 * Builds the navigation actions that leave the contact info screen. Each private data class pairs
 * a fixed action id from R.id with a Bundle of its arguments. The companion factories are the only
 * way to get them, and they return the NavDirections interface so the concrete types stay hidden.
 * The arguments getters build a new Bundle on every read, and their keys must match what each
 * destination reads back.
 */
package com.valsatix.android.features.profile.feature.contactinfo

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.valsatix.android.R
import com.valsatix.android.features.web.MawiRequest
import com.valsatix.android.pojos.Job
import java.io.Serializable

@StabilityInferred(parameters = 0)
public class ContactInfoFragmentDirections private constructor() {
    /**
     * Both fields default to null and are still written to the Bundle when null.
     */
    private data class ActionToResumeOptionsFragment(
        public val job: Job? = null,
        public val origin: String? = null,
    ) : NavDirections {
        override val actionId: Int = R.id.action_contactInfoFragment_to_resumeOptionsFragment

        override val arguments: Bundle
            /**
             * Job storage follows the same class-level check as ContactInfoFragmentArgs.toBundle:
             * Parcelable first, then Serializable, and the key is skipped if neither applies.
             */
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Job::class.java)) {
                    result.putParcelable("job", this.job as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Job::class.java)) {
                    result.putSerializable("job", this.job as Serializable?)
                }
                result.putString("origin", this.origin)
                return result
            }

        /**
         * Overrides the data class default, so the text uses the longer action name rather than
         * the class name.
         */
        override fun toString(): String =
            "ActionContactInfoFragmentToResumeOptionsFragment(job=$job, origin=$origin)"
    }

    /**
     * Carries only the job. A null job is still written under "job" when the class check passes.
     */
    private data class ActionToParsingInProgressFragment(
        public val job: Job? = null,
    ) : NavDirections {
        override val actionId: Int = R.id.action_contactInfoFragment_to_parsingInProgressFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Job::class.java)) {
                    result.putParcelable("job", this.job as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Job::class.java)) {
                    result.putSerializable("job", this.job as Serializable?)
                }
                return result
            }

        override fun toString(): String =
            "ActionContactInfoFragmentToParsingInProgressFragment(job=$job)"
    }

    /**
     * Unlike the other boolean arguments here, this one defaults to true.
     */
    private data class ActionToMyJobsFragment(
        public val isDestinationMainScreen: Boolean = true,
    ) : NavDirections {
        override val actionId: Int = R.id.action_contactInfoFragment_to_myJobsFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The value is written even when it equals the default, so the destination always
                // finds the key.
                result.putBoolean("isDestinationMainScreen", this.isDestinationMainScreen)
                return result
            }

        override fun toString(): String =
            "ActionContactInfoFragmentToMyJobsFragment(isDestinationMainScreen=$isDestinationMainScreen)"
    }

    /**
     * origin has no default and is non-null, so callers must supply it.
     */
    private data class ActionToStartInterviewFragment(
        public val origin: String,
        public val fromResumeUpload: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_contactInfoFragment_to_startInterviewFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // Bundle keys are unordered, so writing fromResumeUpload before origin has no
                // effect on the result.
                result.putBoolean("fromResumeUpload", this.fromResumeUpload)
                result.putString("origin", this.origin)
                return result
            }

        override fun toString(): String =
            "ActionContactInfoFragmentToStartInterviewFragment(origin=$origin, fromResumeUpload=$fromResumeUpload)"
    }

    /**
     * Only url is required. The remaining four arguments have defaults and are all written to the
     * Bundle.
     */
    private data class ActionToDefaultWebViewFragment(
        public val url: String,
        public val showTopBar: Boolean = false,
        public val topBarTitle: String? = null,
        public val mawiRequest: MawiRequest? = null,
        public val showDebugMenu: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_contactInfoFragment_to_defaultWebViewFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putString("url", this.url)
                result.putBoolean("showTopBar", this.showTopBar)
                // A null topBarTitle is stored as a present key holding null.
                result.putString("topBarTitle", this.topBarTitle)
                // MawiRequest is stored under the same Parcelable-then-Serializable class check,
                // and the key is skipped if neither applies.
                if (Parcelable::class.java.isAssignableFrom(MawiRequest::class.java)) {
                    result.putParcelable("mawiRequest", this.mawiRequest as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(MawiRequest::class.java)) {
                    result.putSerializable("mawiRequest", this.mawiRequest as Serializable?)
                }
                result.putBoolean("showDebugMenu", this.showDebugMenu)
                return result
            }

        override fun toString(): String =
            "ActionContactInfoFragmentToDefaultWebViewFragment(url=$url, showTopBar=$showTopBar, topBarTitle=$topBarTitle, mawiRequest=$mawiRequest, showDebugMenu=$showDebugMenu)"
    }

    /**
     * Its action id is not prefixed with the screen name. It has no toString override, so the data
     * class default applies.
     */
    private data class GoToLocationSearch(
        public val initialLocation: String,
    ) : NavDirections {
        override val actionId: Int = R.id.goToLocationSearch

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // initialLocation is non-null. An empty default from the factory is stored as "".
                result.putString("initialLocation", this.initialLocation)
                return result
            }
    }

    /**
     * Each factory forwards its parameters to the matching private class in declaration order.
     */
    public companion object {
        public fun actionContactInfoFragmentToResumeOptionsFragment(
            job: Job? = null,
            origin: String? = null,
        ): NavDirections = ActionToResumeOptionsFragment(job, origin)

        public fun actionContactInfoFragmentToParsingInProgressFragment(job: Job? = null): NavDirections =
            ActionToParsingInProgressFragment(job)

        public fun actionContactInfoFragmentToMyJobsFragment(isDestinationMainScreen: Boolean = true): NavDirections =
            ActionToMyJobsFragment(isDestinationMainScreen)

        public fun actionContactInfoFragmentToStartInterviewFragment(
            origin: String,
            fromResumeUpload: Boolean = false,
        ): NavDirections = ActionToStartInterviewFragment(origin, fromResumeUpload)

        /**
         * The parameters map one-to-one onto ActionToDefaultWebViewFragment, and the defaults are
         * repeated here.
         */
        public fun actionContactInfoFragmentToDefaultWebViewFragment(
            url: String,
            showTopBar: Boolean = false,
            topBarTitle: String? = null,
            mawiRequest: MawiRequest? = null,
            showDebugMenu: Boolean = false,
        ): NavDirections = ActionToDefaultWebViewFragment(url, showTopBar, topBarTitle, mawiRequest,
            showDebugMenu)

        /**
         * An initialLocation of "" is used when none is given.
         */
        public fun goToLocationSearch(initialLocation: String = ""): NavDirections =
            GoToLocationSearch(initialLocation)
    }
}
