/*
 * Models each step and user action of the parse wizard flow as a tracking event, with one subtype
 * per kind of event. Every subtype maps itself to a fixed Analytics.Event constant through
 * event(). Subtypes that carry data also build a JSONObject from their constructor strings in
 * properties(). The singleton objects carry no data and keep whatever properties() TrackingEvent
 * provides. Because the class is sealed, a when expression over ParseWizard can cover every
 * subtype without an else branch.
 */
package com.valsatix.android.tracking.events.parseprofile

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent
import org.json.JSONObject

sealed class ParseWizard : TrackingEvent() {

    // Parse Wizard prompt tap
    object PromptTap : ParseWizard() {
        /**
         * PromptTap is an object, so one shared instance reports every tap, and it adds no
         * properties of its own.
         */
        override fun event(): Analytics.Event {
            return Analytics.Event.PARSE_WIZARD_PROMPT_TAP
        }
    }

    // Parse Wizard overwrite action
    data class OverwriteAction(private val action: String) : ParseWizard() {
        override fun event(): Analytics.Event {
            return Analytics.Event.PARSE_WIZARD_OVERWRITE_ACTION
        }
        /**
         * Builds a fresh JSONObject on each call, so a caller that changes the result does not
         * affect later calls. For example, action "cancel" yields {"action":"cancel"}.
         */
        override fun properties(): JSONObject {
            return JSONObject().apply { put("action", action) }
        }
    }


    // Parse Wizard work experience step
    data class WorkExperienceAction(private val action: String) : ParseWizard() {
        override fun event(): Analytics.Event {
            return Analytics.Event.PARSE_WIZARD_WORK_EXPERIENCE_ACTION
        }
        /**
         * The action is private, so this JSON is the only way its value leaves the class.
         */
        override fun properties(): JSONObject {
            return JSONObject().apply { put("action", action) }
        }
    }

    // Parse Wizard work experience skip confirmation step
    data class WorkExperienceSkipConfirmation(private val action: String) : ParseWizard() {
        override fun event(): Analytics.Event {
            return Analytics.Event.PARSE_WIZARD_WORK_EXPERIENCE_SKIP_CONFIRMATION
        }
        override fun properties(): JSONObject {
            // Skip confirmations use the same single action key as their step events, so only
            // event() tells the two apart.
            return JSONObject().apply { put("action", action) }
        }
    }

    // Work Experience field Change
    data class WorkExperienceFieldChange(
        private val field: String,
        private val origin: String
    ) : ParseWizard() {
        override fun event(): Analytics.Event {
            return Analytics.Event.PARSE_WIZARD_WORK_EXPERIENCE_FIELD_CHANGE
        }

        /**
         * Both values go into one JSONObject under distinct keys, so neither overwrites the other.
         * For example, field "title" with origin "manual" gives
         * {"field":"title","origin":"manual"}.
         */
        override fun properties(): JSONObject {
            return JSONObject().apply {
                put("field", field)
                put("origin", origin)
            }
        }
    }

    // Parse Wizard education step
    data class EducationAction(private val action: String) : ParseWizard() {
        override fun event(): Analytics.Event {
            return Analytics.Event.PARSE_WIZARD_EDUCATION_ACTION
        }

        override fun properties(): JSONObject {
            return JSONObject().apply { put("action", action) }
        }
    }

    // Parse Wizard education skip confirmation step
    data class EducationSkipConfirmation(private val action: String) : ParseWizard() {
        override fun event(): Analytics.Event {
            return Analytics.Event.PARSE_WIZARD_EDUCATION_SKIP_CONFIRMATION
        }

        override fun properties(): JSONObject {
            return JSONObject().apply { put("action", action) }
        }
    }

    // Education field Change
    data class EducationFieldChange(
        private val field: String,
        private val origin: String
    ) : ParseWizard() {
        override fun event(): Analytics.Event {
            return Analytics.Event.PARSE_WIZARD_EDUCATION_FIELD_CHANGE
        }

        /**
         * Uses the same key pair as WorkExperienceFieldChange, so both payloads read alike and
         * event() alone separates education from work experience.
         */
        override fun properties(): JSONObject {
            return JSONObject().apply {
                put("field", field)
                put("origin", origin)
            }
        }
    }
    // Parse Wizard review step
    data class ReviewAction(private val action: String) : ParseWizard() {
        override fun event(): Analytics.Event {
            return Analytics.Event.PARSE_WIZARD_REVIEW_ACTION
        }

        override fun properties(): JSONObject {
            // As a data class, two ReviewAction instances with the same action string compare
            // equal and share a hash code, even though the field is private.
            return JSONObject().apply { put("action", action) }
        }
    }

    // Parse Wizard review edit step
    data class ReviewEdit(private val action: String) : ParseWizard() {
        override fun event(): Analytics.Event {
            return Analytics.Event.PARSE_WIZARD_REVIEW_EDIT
        }

        override fun properties(): JSONObject {
            return JSONObject().apply { put("action", action) }
        }
    }

    // Parse Wizard error work experience step
    object ReadyWorkExperienceError : ParseWizard() {
        /**
         * Has no properties override, so only the event constant distinguishes this error from
         * ReadyEducationError.
         */
        override fun event(): Analytics.Event {
            return Analytics.Event.PARSE_WIZARD_READY_WORK_EXPERIENCE_ERROR
        }
    }

    // Parse Wizard error education step
    object ReadyEducationError : ParseWizard() {
        override fun event(): Analytics.Event {
            return Analytics.Event.PARSE_WIZARD_READY_EDUCATION_ERROR
        }
    }

    // Parse Wizard ready step action
    data class ReadyAction(private val action: String) : ParseWizard() {
        override fun event(): Analytics.Event {
            return Analytics.Event.PARSE_WIZARD_READY_ACTION
        }

        /**
         * The constructor strings are stored unchanged, so any normalisation of action values has
         * to happen before construction.
         */
        override fun properties(): JSONObject {
            return JSONObject().apply { put("action", action) }
        }
    }

    // Parse Wizard ready step feedback reply
    data class ReadyFeedback(private val reply: String) : ParseWizard() {
        override fun event(): Analytics.Event {
            return Analytics.Event.PARSE_WIZARD_READY_FEEDBACK
        }

        /**
         * Stores its value under the key reply rather than action, so whoever reads this event
         * must look there.
         */
        override fun properties(): JSONObject {
            return JSONObject().apply { put("reply", reply) }
        }
    }

    // Parse Wizard incomplete step action
    data class IncompleteAction(private val action: String) : ParseWizard() {
        override fun event(): Analytics.Event {
            return Analytics.Event.PARSE_WIZARD_INCOMPLETE_ACTION
        }

        /**
         * The action string is non-null in Kotlin, so the action key is always present in the
         * JSON.
         */
        override fun properties(): JSONObject {
            return JSONObject().apply { put("action", action) }
        }
    }
}
