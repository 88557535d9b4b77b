/*
 * Turns each navigation action that leaves the profile screen into a NavDirections value, which
 * pairs an action id from R.id with a Bundle of arguments. The companion functions are the only
 * public entry points. Actions without arguments return ActionOnlyNavDirections, and the rest
 * return one of the private data classes, which hold their arguments as constructor properties.
 * Each class builds a new Bundle every time its arguments getter is read. Parcelable or
 * Serializable is picked for an object argument by checking its declared class at runtime. No
 * state is shared between instances, and the factories can be called in any order.
 */
package com.valsatix.android.features.profile.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valsatix.android.R
import com.valsatix.android.features.profile.ProfileViewMode
import com.valsatix.android.features.profile.feature.moreinfo.MoreInfoViewMode
import com.valsatix.android.pojos.Job
import com.valsatix.android.pojos.ProfileResume
import com.valsatix.android.pojos.checkin.profileInfo.ProfileInfo
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated, so all access goes through the
 * companion object.
 */
public class ProfileFragmentDirections private constructor() {
    /**
     * Because it is a data class, equals and hashCode compare job and origin, so two instances
     * built from equal arguments are equal.
     */
    private data class ActionToResumeOptionsFragment(
        private val job: Job?,
        private val origin: String?,
    ) : NavDirections {
        /**
         * This id has to match an action declared in the navigation resources, or navigating with
         * these directions fails.
         */
        override val actionId: Int = R.id.action_profileFragment_to_resumeOptionsFragment

        /**
         * This is a getter, not a stored value, so each read allocates a fresh Bundle from the
         * current properties and callers can change their copy freely.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check runs on the declared class Job, not on the value, so it takes the same
                // branch on every call, including when job is null. If Job were neither Parcelable
                // nor Serializable, no "job" key would be written and no exception would be
                // thrown.
                if (Parcelable::class.java.isAssignableFrom(Job::class.java)) {
                    result.putParcelable("job", this.job)
                } else if (Serializable::class.java.isAssignableFrom(Job::class.java)) {
                    result.putSerializable("job", this.job as Serializable?)
                }
                // A null origin is still stored under "origin" as a null string, so the key is
                // present either way.
                result.putString("origin", this.origin)
                return result
            }

        /**
         * The text uses the full action name rather than the class name, so log output shows the
         * action's own name.
         */
        override fun toString(): String =
            "ActionProfileFragmentToResumeOptionsFragment(job=$job, origin=$origin)"
    }

    /**
     * Unlike ActionToResumeOptionsFragment, resume is non-null and the type check ends in a throw,
     * so a missing argument cannot happen silently.
     */
    private data class ActionToProfileResumeFragment(
        private val resume: ProfileResume,
    ) : NavDirections {
        override val actionId: Int = R.id.action_profileFragment_to_profileResumeFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ProfileResume::class.java)) {
                    result.putParcelable("resume", this.resume as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProfileResume::class.java)) {
                    result.putSerializable("resume", this.resume as Serializable)
                } else {
                    throw UnsupportedOperationException(ProfileResume::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun toString(): String = "ActionProfileFragmentToProfileResumeFragment(resume=$resume)"
    }

    /**
     * This class is also used for education editing through a separate action id; see
     * ActionToEducationFragment, which writes the same keys.
     */
    private data class ActionToExperienceFragment(
        private val mode: ProfileViewMode,
        private val editIndex: Int,
    ) : NavDirections {
        override val actionId: Int = R.id.action_profileFragment_to_experienceFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // editIndex is always written, so a receiver sees the factory default of 0 when no
                // index was passed.
                result.putInt("editIndex", this.editIndex)
                // Kotlin enums extend java.lang.Enum, which implements Serializable, so an enum
                // ProfileViewMode that is not Parcelable takes the Serializable branch instead of
                // the throw.
                if (Parcelable::class.java.isAssignableFrom(ProfileViewMode::class.java)) {
                    result.putParcelable("mode", this.mode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProfileViewMode::class.java)) {
                    result.putSerializable("mode", this.mode as Serializable)
                } else {
                    throw UnsupportedOperationException(ProfileViewMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun toString(): String =
            "ActionProfileFragmentToExperienceFragment(mode=$mode, editIndex=$editIndex)"
    }

    /**
     * This action carries mode the same way as the experience action, plus a flag instead of an
     * index.
     */
    private data class ActionToSkillsFragment(
        private val mode: ProfileViewMode,
        private val isPartOfProfileBuilderFlow: Boolean,
    ) : NavDirections {
        override val actionId: Int = R.id.action_profileFragment_to_skillsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ProfileViewMode::class.java)) {
                    result.putParcelable("mode", this.mode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProfileViewMode::class.java)) {
                    result.putSerializable("mode", this.mode as Serializable)
                } else {
                    throw UnsupportedOperationException(ProfileViewMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The flag is written after mode, so if the mode check throws, the flag is never
                // added.
                result.putBoolean("isPartOfProfileBuilderFlow", this.isPartOfProfileBuilderFlow)
                return result
            }

        override fun toString(): String =
            "ActionProfileFragmentToSkillsFragment(mode=$mode, isPartOfProfileBuilderFlow=$isPartOfProfileBuilderFlow)"
    }

    /**
     * Certificate, association and achievement directions differ only in action id, and each
     * writes a single "index" int.
     */
    private data class ActionToCertificateFragment(
        private val index: Int,
    ) : NavDirections {
        override val actionId: Int = R.id.action_profileFragment_to_certificateFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // When called with the factory default, this stores -1. For example,
                // actionProfileFragmentToCertificateFragment() yields the Bundle {"index": -1}.
                result.putInt("index", this.index)
                return result
            }

        override fun toString(): String = "ActionProfileFragmentToCertificateFragment(index=$index)"
    }

    private data class ActionToAssociationFragment(
        private val index: Int,
    ) : NavDirections {
        override val actionId: Int = R.id.action_profileFragment_to_associationFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("index", this.index)
                return result
            }

        override fun toString(): String = "ActionProfileFragmentToAssociationFragment(index=$index)"
    }

    private data class ActionToAchievementFragment(
        private val index: Int,
    ) : NavDirections {
        override val actionId: Int = R.id.action_profileFragment_to_achievementFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("index", this.index)
                return result
            }

        override fun toString(): String = "ActionProfileFragmentToAchievementFragment(index=$index)"
    }

    /**
     * mode is typed as MoreInfoViewMode, not ProfileViewMode, so the type check here runs on that
     * class.
     */
    private data class ActionToMoreInfoFragment(
        private val mode: MoreInfoViewMode,
    ) : NavDirections {
        override val actionId: Int = R.id.action_profileFragment_to_moreInfoFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This uses the same Parcelable, then Serializable, then throw order as the other
                // mode arguments.
                if (Parcelable::class.java.isAssignableFrom(MoreInfoViewMode::class.java)) {
                    result.putParcelable("mode", this.mode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MoreInfoViewMode::class.java)) {
                    result.putSerializable("mode", this.mode as Serializable)
                } else {
                    throw UnsupportedOperationException(MoreInfoViewMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun toString(): String = "ActionProfileFragmentToMoreInfoFragment(mode=$mode)"
    }

    /**
     * This writes the same "editIndex" and "mode" keys as the experience action but under the
     * education action id.
     */
    private data class ActionToEducationFragment(
        private val mode: ProfileViewMode,
        private val editIndex: Int,
    ) : NavDirections {
        override val actionId: Int = R.id.action_profileFragment_to_educationFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("editIndex", this.editIndex)
                if (Parcelable::class.java.isAssignableFrom(ProfileViewMode::class.java)) {
                    result.putParcelable("mode", this.mode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProfileViewMode::class.java)) {
                    result.putSerializable("mode", this.mode as Serializable)
                } else {
                    throw UnsupportedOperationException(ProfileViewMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun toString(): String =
            "ActionProfileFragmentToEducationFragment(mode=$mode, editIndex=$editIndex)"
    }

    /**
     * This class has six arguments, and only resolveToken and fromProfile are non-null. The object
     * arguments use the lenient check that writes nothing rather than throwing.
     */
    private data class ActionToContactInfoFragment(
        private val job: Job?,
        private val origin: String?,
        private val method: String?,
        private val fromProfile: Boolean,
        private val resolveToken: String,
        private val fullNameCheckinProfileInfo: ProfileInfo?,
    ) : NavDirections {
        override val actionId: Int = R.id.action_profileFragment_to_contactInfoFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Job::class.java)) {
                    result.putParcelable("job", this.job)
                } else if (Serializable::class.java.isAssignableFrom(Job::class.java)) {
                    result.putSerializable("job", this.job as Serializable?)
                }
                // origin and method are nullable strings, and both keys are written even when
                // null.
                result.putString("origin", this.origin)
                result.putString("method", this.method)
                result.putBoolean("fromProfile", this.fromProfile)
                result.putString("resolveToken", this.resolveToken)
                // The cast targets a nullable type, so a null fullNameCheckinProfileInfo passes
                // the cast and is stored as a null entry.
                if (Parcelable::class.java.isAssignableFrom(ProfileInfo::class.java)) {
                    result.putParcelable("fullNameCheckinProfileInfo", this.fullNameCheckinProfileInfo as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ProfileInfo::class.java)) {
                    result.putSerializable("fullNameCheckinProfileInfo", this.fullNameCheckinProfileInfo as Serializable?)
                }
                return result
            }

        /**
         * The text is built across several concatenated literals, and every property appears in
         * constructor order.
         */
        override fun toString(): String =
            "ActionProfileFragmentToContactInfoFragment(job=$job, origin=$origin, method=$method" +
                ", fromProfile=$fromProfile, resolveToken=$resolveToken" +
                ", fullNameCheckinProfileInfo=$fullNameCheckinProfileInfo)"
    }

    /**
     * Every factory returns the NavDirections interface, so callers never depend on the private
     * class behind it.
     */
    companion object {
        /**
         * This action has no arguments, so its arguments are an empty Bundle and it carries only
         * the action id.
         */
        public fun actionProfileFragmentToPersonalInfoFragment(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.action_profileFragment_to_personalInfoFragment)

        public fun actionProfileFragmentToSettingsFragment(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.action_profileFragment_to_settingsFragment)

        /**
         * Both parameters default to null, so actionProfileFragmentToResumeOptionsFragment() gives
         * the Bundle {"origin": null}, plus "job": null when Job passes either type check.
         */
        public fun actionProfileFragmentToResumeOptionsFragment(
            job: Job? = null,
            origin: String? = null,
        ): NavDirections = ActionToResumeOptionsFragment(
            job = job,
            origin = origin
        )

        /**
         * resume has no default and is non-null, so callers must pass one.
         */
        public fun actionProfileFragmentToProfileResumeFragment(resume: ProfileResume): NavDirections =
            ActionToProfileResumeFragment(resume)

        public fun actionProfileFragmentToExecutiveSummaryFragment(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.action_profileFragment_to_executiveSummaryFragment)

        public fun actionProfileFragmentToObjectiveFragment(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.action_profileFragment_to_objectiveFragment)

        public fun actionProfileFragmentToWebsiteFragment(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.action_profileFragment_to_websiteFragment)

        /**
         * editIndex defaults to 0, not the -1 used by the certificate, association and achievement
         * factories. Both calls to (mode) and (mode, 0) produce equal directions.
         */
        public fun actionProfileFragmentToExperienceFragment(mode: ProfileViewMode, editIndex: Int = 0): NavDirections =
            ActionToExperienceFragment(mode, editIndex)

        public fun actionProfileFragmentToSkillsFragment(mode: ProfileViewMode, isPartOfProfileBuilderFlow: Boolean):
                NavDirections = ActionToSkillsFragment(mode, isPartOfProfileBuilderFlow)

        public fun actionProfileFragmentToProfileChecklistDialog(): NavDirections = ActionOnlyNavDirections(
            actionId = R.id.action_profileFragment_to_profileChecklistDialog)

        /**
         * The default of -1 is passed straight through to the "index" key without any range check.
         */
        public fun actionProfileFragmentToCertificateFragment(index: Int = -1): NavDirections =
            ActionToCertificateFragment(index)

        public fun actionProfileFragmentToAssociationFragment(index: Int = -1): NavDirections =
            ActionToAssociationFragment(index)

        public fun actionProfileFragmentToAchievementFragment(index: Int = -1): NavDirections =
            ActionToAchievementFragment(index)

        public fun actionProfileFragmentToMoreInfoFragment(mode: MoreInfoViewMode): NavDirections =
            ActionToMoreInfoFragment(mode)

        /**
         * This mirrors the experience factory, including the editIndex default of 0.
         */
        public fun actionProfileFragmentToEducationFragment(mode: ProfileViewMode, editIndex: Int = 0): NavDirections =
            ActionToEducationFragment(mode, editIndex)

        /**
         * Every parameter has a default, so a call with no arguments gives "job", "origin",
         * "method" and "fullNameCheckinProfileInfo" as null, "fromProfile" as false, and
         * "resolveToken" as the default string.
         */
        public fun actionProfileFragmentToContactInfoFragment(
            job: Job? = null,
            origin: String? = null,
            method: String? = null,
            fromProfile: Boolean = false,
            resolveToken: String = "",
            fullNameCheckinProfileInfo: ProfileInfo? = null,
        ): NavDirections = ActionToContactInfoFragment(
            job = job,
            origin = origin,
            method = method,
            fromProfile = fromProfile,
            resolveToken = resolveToken,
            fullNameCheckinProfileInfo = fullNameCheckinProfileInfo
        )
    }

}
