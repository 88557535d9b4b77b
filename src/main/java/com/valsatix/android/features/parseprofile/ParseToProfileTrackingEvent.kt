/*
 * Describes the analytics events for the parse-to-profile wizard as a closed set of TrackingEvent
 * subtypes. Each subtype pairs one Analytics.Event constant, returned from event(), with an
 * optional JSONObject of string properties, returned from properties(). Singleton objects carry no
 * payload and keep the inherited properties(). Data classes carry the strings a caller supplies
 * and copy them into the JSON under fixed keys.
 */
package com.valsatix.android.features.parseprofile

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent
import org.json.JSONObject

/**
 * Being sealed and internal, every subtype sits in this file, so a when over it inside the module
 * can cover all cases without an else branch.
 */
internal sealed class ParseToProfileTrackingEvent : TrackingEvent() {
    /**
     * A singleton, so every prompt tap is the same instance, with no fields to report.
     */
    object PromptTap : ParseToProfileTrackingEvent() {
        override fun event(): Analytics.Event = Analytics.Event.PARSE_WIZARD_PROMPT_TAP
    }

    /**
     * The action string goes into the JSON exactly as given; nothing here limits its values. Being
     * a data class, two OverwriteAction("skip") instances compare equal.
     */
    data class OverwriteAction(val action: String) : ParseToProfileTrackingEvent() {
        override fun event(): Analytics.Event = Analytics.Event.PARSE_WIZARD_OVERWRITE_ACTION
        /**
         * apply returns the receiver, so each call builds and returns a fresh JSONObject holding
         * one "action" entry, and callers never share one object.
         */
        override fun properties() = JSONObject().apply {
            put("action", action)
        }
    }

    /**
     * Sends the caller's text under the key "reply" rather than "action".
     */
    data class ReadyFeedback(val reply: String) : ParseToProfileTrackingEvent() {
        override fun event(): Analytics.Event = Analytics.Event.PARSE_WIZARD_READY_FEEDBACK
        override fun properties() = JSONObject().apply {
            put("reply", reply)
        }
    }

    data class ReadyAction(val action: String) : ParseToProfileTrackingEvent() {
        override fun event(): Analytics.Event = Analytics.Event.PARSE_WIZARD_READY_ACTION
        override fun properties() = JSONObject().apply {
            put("action", action)
        }
    }

    /**
     * This error event and ReadyEducationError below send only their event constant, with no
     * detail of the error.
     */
    object ReadyWorkExperienceError : ParseToProfileTrackingEvent() {
        override fun event(): Analytics.Event = Analytics.Event.PARSE_WIZARD_READY_WORK_EXPERIENCE_ERROR
    }

    object ReadyEducationError : ParseToProfileTrackingEvent() {
        override fun event(): Analytics.Event = Analytics.Event.PARSE_WIZARD_READY_EDUCATION_ERROR
    }

    data class IncompleteAction(val action: String) : ParseToProfileTrackingEvent() {
        override fun event(): Analytics.Event = Analytics.Event.PARSE_WIZARD_INCOMPLETE_ACTION
        override fun properties() = JSONObject().apply {
            put("action", action)
        }
    }

    data class WorkExperienceAction(val action: String) : ParseToProfileTrackingEvent() {
        override fun event(): Analytics.Event = Analytics.Event.PARSE_WIZARD_WORK_EXPERIENCE_ACTION
        override fun properties() = JSONObject().apply {
            put("action", action)
        }
    }

    /**
     * Produces two entries, for example field "title" and origin "parsed" give
     * {"field":"title","origin":"parsed"}.
     */
    data class WorkExperienceFieldChange(val field: String, val origin: String) : ParseToProfileTrackingEvent() {
        override fun event(): Analytics.Event = Analytics.Event.PARSE_WIZARD_WORK_EXPERIENCE_FIELD_CHANGE
        override fun properties() = JSONObject().apply {
            put("field", field)
            put("origin", origin)
        }
    }

    data class WorkExperienceSkipConfirmation(val action: String) : ParseToProfileTrackingEvent() {
        override fun event(): Analytics.Event = Analytics.Event.PARSE_WIZARD_WORK_EXPERIENCE_SKIP_CONFIRMATION
        override fun properties() = JSONObject().apply {
            put("action", action)
        }
    }

    data class EducationAction(val action: String) : ParseToProfileTrackingEvent() {
        override fun event(): Analytics.Event = Analytics.Event.PARSE_WIZARD_EDUCATION_ACTION
        override fun properties() = JSONObject().apply {
            put("action", action)
        }
    }

    data class EducationFieldChange(val field: String, val origin: String) : ParseToProfileTrackingEvent() {
        override fun event(): Analytics.Event = Analytics.Event.PARSE_WIZARD_EDUCATION_FIELD_CHANGE
        override fun properties() = JSONObject().apply {
            put("field", field)
            put("origin", origin)
        }
    }

    data class EducationSkipConfirmation(val action: String) : ParseToProfileTrackingEvent() {
        override fun event(): Analytics.Event = Analytics.Event.PARSE_WIZARD_EDUCATION_SKIP_CONFIRMATION
        override fun properties() = JSONObject().apply {
            put("action", action)
        }
    }

    /**
     * Uses the same "action" key as ReviewAction below; only the event constant tells the two
     * apart.
     */
    data class ReviewEdit(val action: String) : ParseToProfileTrackingEvent() {
        override fun event(): Analytics.Event = Analytics.Event.PARSE_WIZARD_REVIEW_EDIT
        override fun properties() = JSONObject().apply {
            put("action", action)
        }
    }

    data class ReviewAction(val action: String) : ParseToProfileTrackingEvent() {
        override fun event(): Analytics.Event = Analytics.Event.PARSE_WIZARD_REVIEW_ACTION
        override fun properties() = JSONObject().apply {
            put("action", action)
        }
    }
}
