/*
 * Models the kinds of rows a profile screen can show as one closed hierarchy of immutable values,
 * which lets a `when` over ProfileItem be exhaustive. Most subtypes only carry wrapped text and
 * images. A few derive display values (padding, string resources, colours, a shortened skill list)
 * from their own flags when they are built. Action subtypes share title, description, error,
 * action text and size fields through the Action base, and each subtype fixes what it passes up.
 * Error and Loading carry no data.
 */
package com.valsatix.android.features.profile.ui

import androidx.compose.ui.unit.dp
import com.valsatix.android.R
import com.valsatix.android.core.wrapper.ImageWrapper
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.Colors
import com.valsatix.android.design.ui.EvergreenAvatar

sealed class ProfileItem {
    data class Header(
        val text: StringWrapper,
    ) : ProfileItem()

    data class PersonalInfo(
        val avatar: EvergreenAvatar,
        val name: StringWrapper,
        val headline: StringWrapper?,
        val location: StringWrapper?,
    ) : ProfileItem()

    data class ContactInfo(
        val email: StringWrapper,
        val phone: StringWrapper,
        val showAddPhoneButton: Boolean,
        val loggedIn: Boolean,
    ) : ProfileItem() {
        /**
         * Computed once at construction: 24.dp when the add-phone button is shown, otherwise
         * 12.dp. It is a body property, so equals ignores it, but it depends only on
         * showAddPhoneButton, and copy(showAddPhoneButton = ...) builds a new instance that
         * recomputes it.
         */
        val phoneNumberTopPadding = if (showAddPhoneButton) 24.dp else 12.dp
    }

    data class ProfileVisibility(
        val isVisible: Boolean
    ) : ProfileItem() {
        /**
         * Chosen from isVisible. descriptionRes below makes the same public/private choice, so the
         * title and description of one instance always match.
         */
        val titleRes =
            if (isVisible) R.string.profile_visibility_title_public
            else R.string.profile_visibility_title_private

        val descriptionRes =
            if (isVisible) R.string.profile_visibility_description_public
            else R.string.profile_visibility_description_private
    }

    data class ResumeInfo(
        val filename: StringWrapper,
        val date: StringWrapper,
    ) : ProfileItem()

    data class ExecutiveSummary(
        val description: StringWrapper?,
    ) : ProfileItem()

    data class Experience(
        val index: Int,
        val name: StringWrapper,
        val company: StringWrapper,
        val period: StringWrapper,
        val description: StringWrapper?,
    ) : ProfileItem()

    data class Education(
        val index: Int,
        val degree: StringWrapper,
        val school: StringWrapper,
        val period: StringWrapper,
        val description: StringWrapper?,
    ) : ProfileItem()

    data class Skills(
        val items: List<String>,
        val expanded: Boolean = false,
    ) : ProfileItem() {
        /**
         * Strictly more than eight items: exactly eight gives false, so no expand control is
         * needed.
         */
        val expandable = items.size > 8

        // Collapsed lists longer than eight show only the first eight skills
        private val shownCount = if (!expandable) items.size else if (expanded) items.size else 8
        /**
         * Traced examples: twelve items with expanded false show the first eight, and with
         * expanded true show all twelve. Five items show all five whatever expanded is. Toggling
         * is done by copying with a new expanded value, which re-derives this list.
         */
        val shownSkills = items.take(shownCount)
    }

    data class Association(
        val index: Int,
        val name: StringWrapper,
    ) : ProfileItem()

    data class Achievement(
        val index: Int,
        val name: StringWrapper,
    ) : ProfileItem()

    data class Certificate(
        val index: Int,
        val name: StringWrapper,
        val authority: StringWrapper?,
        val period: StringWrapper?,
        val description: StringWrapper?,
    ) : ProfileItem()

    data class WebSites(
        val items: List<WebSite>,
    ) : ProfileItem() {
        data class WebSite(
            val icon: ImageWrapper,
            val name: StringWrapper,
            val showButton: Boolean,
        )
    }

    data class MoreInformation(
        val items: List<Field>,
    ) : ProfileItem() {
        data class Field(
            val title: StringWrapper,
            val value: StringWrapper,
            val info: StringWrapper? = null,
            val answered: Boolean,
        ) {
            /**
             * Answered fields use the primary text colour and unanswered ones the secondary
             * colour, so the UI needs no extra branching.
             */
            val color =
                if (answered) Colors.textPrimary else Colors.textSecondary
        }
    }

    data class Objective(
        val description: StringWrapper?,
    ) : ProfileItem()

    /**
     * Fields are open, so reading them through an Action reference calls a subclass override when
     * one exists. Otherwise it returns the value the subclass passed to this constructor. Only the
     * overridden fields take part in a subclass's data-class equals, copy and toString.
     */
    sealed class Action(
        open val title: StringWrapper?,
        open val description: StringWrapper?,
        open val error: StringWrapper?,
        open val actionText: StringWrapper,
        open val smallVariant: Boolean = false,
    ) : ProfileItem() {
        /**
         * Passes only the action text up, with smallVariant false, so title, description and error
         * read as null.
         */
        data class UploadResume(
            override val actionText: StringWrapper
        ) : Action(
            null,
            null,
            null,
            actionText,
            false
        )

        /**
         * This and AddObjective fix smallVariant to true and leave title, description and error
         * null.
         */
        data class AddExecutiveSummary(
            override val actionText: StringWrapper
        ) : Action(
            null,
            null,
            null,
            actionText,
            true
        )

        data class AddObjective(
            override val actionText: StringWrapper
        ) : Action(
            null,
            null,
            null,
            actionText,
            true
        )

        /**
         * This and AddEducation may carry a title, description and error, each defaulting to null,
         * and always use the full-size variant.
         */
        data class AddExperience(
            override val title: StringWrapper? = null,
            override val description: StringWrapper? = null,
            override val error: StringWrapper? = null,
            override val actionText: StringWrapper
        ) : Action(
            title,
            description,
            error,
            actionText,
            false
        )

        data class AddEducation(
            override val title: StringWrapper? = null,
            override val description: StringWrapper? = null,
            override val error: StringWrapper? = null,
            override val actionText: StringWrapper
        ) : Action(
            title,
            description,
            error,
            actionText,
            false
        )

        /**
         * smallVariant is overridden here, so reading it returns the constructor argument. The
         * true passed to the base sits behind that override. AddAchievement behaves the same way.
         */
        data class AddAssociation(
            override val actionText: StringWrapper,
            override val smallVariant: Boolean,
        ) : Action(
            null,
            null,
            null,
            actionText,
            true
        )

        data class AddAchievement(
            override val actionText: StringWrapper,
            override val smallVariant: Boolean,
        ) : Action(
            null,
            null,
            null,
            actionText,
            true
        )

        data class AddCertificate(
            override val actionText: StringWrapper
        ) : Action(
            null,
            null,
            null,
            actionText,
            false
        )

        /**
         * Forwards only description and action text. Title and error stay null.
         */
        data class AddSkills(
            override val description: StringWrapper? = null,
            override val actionText: StringWrapper
        ) : Action(
            null,
            description,
            null,
            actionText,
            false
        )
    }

    /**
     * Error and Loading are single objects, so any two references to either one are equal.
     */
    object Error : ProfileItem()

    object Loading : ProfileItem()
}
