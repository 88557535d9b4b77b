package com.valsatix.android.tracking

import java.util.Locale

/**
 * This class defines the name of each event, key and value to track with the metric tracking services.
 */
object Analytics {

    /**
     * An annotation used to mark tracked values.
     */
    annotation class ValueParams

    /**
     * This enum represents all the events that must be tracked.
     */
    enum class Event {

        /**
         * Tracking a screen view
         */
        SCREEN_VIEW,

        /**
         * Tracking interactions within a screen
         */
        SCREEN_INTERACTION,

        /**
         * The key to track company details view
         */
        COMPANY_DETAILS,

        /**
         * The event for beginning of contact information expansion.
         */
        CONTACT_INFO_START,

        /**
         * The event for closure of contact information expansion.
         */
        CONTACT_INFO_END,

        /**
         * The key to track a tap on the Apply button on the filter screen.
         */
        FILTER_SCREEN_APPLY,

        /**
         * The key to track a tap on the Cancel button on the filter screen.
         */
        FILTER_SCREEN_CANCEL,

        /**
         * The key to track a tap on the Clear Filters button on the filter screen.
         */
        FILTER_SCREEN_CLEAR,

        /**
         * The key to track the start of the filter screen.
         */
        FILTER_SCREEN_START,

        /**
         * The key to track the time change of the date filter.
         */
        FILTER_DATE_RUN,

        /**
         * The key to track the time change of the distance filter.
         */
        FILTER_DISTANCE_RUN,

        /**
         * The key to track the time change of the salary filter.
         */
        FILTER_SALARY_RUN,

        /**
         * The key to track the time change of the employment filter.
         */
        FILTER_EMPLOYMENT_TYPE_RUN,

        /**
         * The key to track the users first time setting up the app on their device.
         */
        FIRST_RUN,

        /**
         * The key to track job taps.
         */
        JOB_TAP,

        /**
         * Tracks when you trigger the rating Asker
         */
        RATING_ASK_VIEW,

        /**
         * Tracks when the user reply to the rating ask
         */
        RATING_ASK_REPLY,

        /**
         * Tracks when the user start the resume creation flow
         */
        RESUME_CREATE_START,

        /**
         * Tracks when the user conclude resume creation
         */
        RESUME_CREATE_END,

        /**
         * Tracks that user skips the resume creation.
         */
        RESUME_CREATE_SKIP,

        /**
         * The key to track that the Home screen has been loaded.
         */
        HOME_LOAD,

        /**
         * The event for showing the personal information review in the Apply flow
         */
        APPLY_SHOW_REVIEW_PERSONAL_INFORMATION,

        /**
         * The event for finishing the personal information review in the Apply flow
         */
        APPLY_FINISH_REVIEW_PERSONAL_INFORMATION,

        /**
         * The event for start of Save Job from list and presentation modes.
         */
        SAVE_JOB_START,

        /**
         * The event for end (standard or undo) of Save Job from list and presentation modes.
         */
        SAVE_JOB_END,

        /**
         * The event to user tapping view saved jobs snack bar.
         */
        VIEW_SAVED_JOBS_SNACK_TAP,

        /**
         * The event for user tapping undo unsave snack bar.
         */
        UNDO_UNSAVE_SNACK_TAP,

        /**
         * The event for user tapping search button
         */
        SEARCH,

        /**
         * The event for user tapping popular search button
         */
        SEARCH_POPULAR_TAP,

        /**
         * The event for sharing a job
         */
        SHARE_JOB,

        /**
         * The event for tracking the source of the users
         */
        USER_SOURCE_INIT,

        /**
         * The event for tracking the taps on the Home item in the nav bar.
         */
        HOME_NAV_TAP,

        /**
         * The event for tracking the taps on the Applied Jobs item in the nav bar.
         */
        APPLIED_JOBS_NAV_TAP,

        /**
         * The event for tracking the taps on the Profile item in the nav bar.
         */
        PROFILE_NAV_TAP,

        /**
         * The event for tracking the taps on the Saved Jobs item in the nav bar.
         */
        SAVED_JOBS_NAV_TAP,

        /**
         * The event for tracking the taps on the Set Password item in the nav bar.
         */
        SET_PASSWORD_NAV_TAP,

        /**
         * The event for tracking the taps on the Settings item in the nav bar.
         */
        SETTINGS_NAV_TAP,

        /**
         * The event for tracking the taps on the Sign Out item in the nav bar.
         */
        SIGN_OUT_NAV_TAP,

        /**
         * The event for tracking the taps on the My Jobs item in the nav bar.
         */
        MY_JOBS_NAV_TAP,

        /**
         * The event for tracking the AB tests variants.
         */
        ZR_AB_TEST,

        /**
         * The event for the first time an applicant applied to a job
         */
        FIRST_APPLICANT,

        /**
         * The event for when a jobseeker registered
         */
        JOBSEEKER_REG,

        /**
         * The event for when a jobseeker applied for a job
         */
        JOB_APPLY,

        /**
         * The event for when a jobseeker uploaded their resume
         */
        RESUME_UPLOADED,

        /**
         * The event for when a jobseeker filled out their profile
         */
        PROFILE_COMPLETED,

        /**
         * The event when tapping on the "Not Interested" button
         */
        JOB_DISMISS_TAP,

        /**
         * The event when tapping on the "Undo" button after tapping on the "Not Interested" button
         */
        JOB_DISMISS_UNDO_TAP,

        /**
         * The event when the install campaign tracking data was successfully sent to the server.
         */
        INSTALL_CAMPAIGN_TRACKING_UPLOAD_OK,

        /**
         * The event when the install campaign tracking data is about to be sent to the server.
         */
        INSTALL_CAMPAIGN_TRACKING_UPLOAD_START,

        /**
         * The event when a user finishes dismissing all today's job cards.
         */
        ALL_TODAYS_JOBS_DISMISSED,

        /**
         * The event when a user taps the button to load more suggested jobs.
         */
        LOAD_MORE_SUGGESTED_JOBS_TAP,

        /**
         * The event when today's jobs are loaded.
         */
        TODAYS_JOBS_LOADED,

        /**
         * The event that the rating question 1 is answered
         */
        RATING_ASK_Q1_TAP,

        /**
         * The event when rating question 1 is shown
         */
        RATING_ASK_Q1_VIEW,

        /**
         * The event that the rating question 2 is answered
         */
        RATING_ASK_Q2_TAP,

        /**
         * The event when rating question 2 is shown
         */
        RATING_ASK_Q2_VIEW,

        /**
         * When the user taps submit feedback in the rating dialog
         */
        RATING_ASK_FEEDBACK_TAP,

        /**
         * The event when the rating feedback is shown
         */
        RATING_ASK_FEEDBACK_VIEW,

        /**
         * The event for tapping forgot password
         */
        FORGOT_PASSWORD_TAP,

        /**
         * The event for setting password
         */
        SET_PASSWORD_END,

        /**
         * The event for starting a set password flow
         */
        SET_PASSWORD_START,

        /**
         * This event for tracking when a notification is interacted with
         */
        NOTIFICATION_TAPPED,

        /**
         * Tracks when the app's main activity is created
         */
        MAIN_CREATED,

        /**
         * Tracks when a user begins the apply flow
         */
        APPLY_START,

        /**
         * Tracks when a user finishes the apply flow
         */
        APPLY_END,

        /**
         * Tracks when the share ask is shown
         */
        SHARE_ASK_VIEW,

        /**
         * Tracks when the user taps on the share ask
         */
        SHARE_ASK_TAP,

        /**
         * Tracks when the android send permission request to the device
         */
        PERMISSION_REQUEST,

        /**
         * Tracks when the android reply to the requested permission
         */
        PERMISSION_REPLY,

        /**
         * Tracks when the user taps the feedback button
         */
        SEND_USER_FEEDBACK_TAP,

        /**
         * Tracks when the user taps the card resume
         */
        CARD_RESUME_TAP,

        /**
         * Tracks when the user taps the apply flow resume
         */
        APPLY_FLOW_RESUME_TAP,

        /**
         * Tracks when the user makes a resume default
         */
        MAKE_DEFAULT_RESUME,

        /**
         * Tracks when the user renames a resume
         */
        RENAME_RESUME,

        /**
         * Tracks when the user deletes a resume
         */
        REMOVE_RESUME,

        /**
         * Tracks when the user taps the reference view
         */
        REFERENCE_LIST_TAP,

        /**
         * Tracks when the user delete a reference
         */
        REFERENCE_DELETE,

        /**
         * Tracks when the user answer the experience question
         */
        BUILDER_EXPERIENCE_RESPONSE,

        /**
         * Tracks when the user answer the education question
         */
        BUILDER_EDUCATION_RESPONSE,

        /**
         * Tracks when the user tap add another in experience
         */
        BUILDER_ADD_MORE_EXPERIENCE_START,

        /**
         * Tracks when the user tap add another in education
         */
        BUILDER_ADD_MORE_EDUCATION_START,

        /**
         * Tracks when the user tap finish in education
         */
        BUILDER_ADD_MORE_EDUCATION_END,

        /**
         * Tracks when the user tap finish in experience
         */
        BUILDER_ADD_MORE_EXPERIENCE_END,

        /**
         * Tracks when the user confirm that wants to edit the resume
         */
        BUILDER_EDIT_RESUME_TAP,

        /**
         * Tracks when the user abandon the resume creation
         */
        BUILDER_ABANDON_CREATION,

        /**
         * Tracks when the user delete the local copy of the resume
         */
        BUILDER_DELETE,

        /**
         * Tracks when a user is viewing a section
         */
        EXPLORER_BAR_SECTION_VIEW,

        /**
         * Tracks when the explorer bar is scrolled
         */
        EXPLORER_BAR_SCROLLED,

        /**
         * Tracks when the explorer bar is showing
         */
        EXPLORER_BAR_LOAD,

        /**
         * The event for beginning of interview invite flow.
         */
        INTERVIEW_START,

        /**
         * The event for closure of interview invite flow.
         */
        INTERVIEW_END,

        /**
         * The event for beginning of interview reminder flow.
         */
        INTERVIEW_REMINDER_START,

        /**
         * The event for closure of interview reminder flow.
         */
        INTERVIEW_REMINDER_END,

        /**
         * The event for complete the interview flow.
         */
        COMPLETE_INTERVIEW,

        /**
         * This event for when the user is tapping to edit his profile
         */
        EDIT_PROFILE_TAP,

        /**
         * This event for when the user is tapping the personal information view
         */
        PERSONAL_INFORMATION_TAP,

        /**
         * This event for when the user is tapping the save button in the personal information view
         */
        PERSONAL_INFORMATION_SAVE,

        /**
         * This event is firing when the user adds a photo to their profile
         */
        PROFILE_ADD_PHOTO_START,

        /**
         * This event is firing when the user finishes adding a photo to their profile
         */
        PROFILE_PIC_END,

        /**
         * This event for tapping the edit contact information cta
         */
        PROFILE_EDIT_CONTACT_INFORMATION,

        /**
         * This event for tapping the done cta in the edit contact information
         */
        EDIT_CONTACT_INFORMATION_SAVE,

        /**
         * This event for tapping the resume cta in profile
         */
        PROFILE_RESUME_TAP,

        /**
         * This event for tapping the replace resume cta in profile
         */
        REPLACE_RESUME_TAP,

        /**
         * This event for tapping the add experience cta in profile
         */
        PROFILE_ADD_EXPERIENCE_START,

        /**
         * This event for tapping on the save cta in the part of profile experience
         */
        PROFILE_EXPERIENCE_SAVE,

        /**
         * This event for tapping on the edit cta in the experience section
         */
        PROFILE_EDIT_EXPERIENCE,

        /**
         * This event for tapping on the save cta in the edit experience view
         */
        EDIT_EXPERIENCE_SAVE,

        /**
         * This event for when a user has finished adding an experience
         */
        PROFILE_ADD_EXPERIENCE_END,

        /**
         * This event is tracked as soon as the user tap on the show more for experiences in profile
         */
        PROFILE_EXPERIENCE_SHOW_MORE,

        /**
         * This event for tapping on the delete cta in the experience section
         */
        EDIT_EXPERIENCE_DELETE,

        /**
         * This event for tapping the add education cta in profile
         */
        PROFILE_ADD_EDUCATION_START,

        /**
         * This event is fired when a user taps on the edit button in the education section of the profile page.
         */
        PROFILE_EDIT_EDUCATION,

        /**
         * This event is tracked as soon as the user adds a education entry
         */
        PROFILE_ADD_EDUCATION_END,

        /**
         * This event is tracked as soon as the user tap on the show more for educations in profile
         */
        PROFILE_EDUCATION_SHOW_MORE,

        /**
         * This event for tapping on the save cta in the edit education view
         */
        EDIT_EDUCATION_SAVE,

        /**
         * This event for tapping on the delete cta in the education section
         */
        EDIT_EDUCATION_DELETE,

        /**
         * This event is tracked as soon as the user tap on the show more for certificates in profile
         */
        PROFILE_CERTIFICATE_SHOW_MORE,

        /**
         * This event for tapping the add certificate cta in profile
         */
        PROFILE_ADD_CERTIFICATE_START,

        /**
         * This event is fired when a user taps on the edit button in the certificate section of the profile page.
         */
        PROFILE_EDIT_CERTIFICATE,

        /**
         * This event is tracked as soon as the user adds a certificate entry in profile
         */
        PROFILE_ADD_CERTIFICATE_END,

        /**
         * This event for tapping on the save cta in the edit certificate view
         */
        EDIT_CERTIFICATE_SAVE,

        /**
         * This event for tapping on the delete cta in the certificate entry
         */
        EDIT_CERTIFICATE_DELETE,

        /**
         * This event for tapping on the add summary cta in profile
         */
        PROFILE_ADD_EXECUTIVE_SUMMARY_START,

        /**
         * This event is tracked as soon as the user adds a/an executive summary entry in profile
         */
        PROFILE_ADD_EXECUTIVE_SUMMARY_END,

        /**
         * This event for tapping on the edit cta of the executive summary in profile
         */
        PROFILE_EDIT_EXECUTIVE_SUMMARY,

        /**
         * This event for tapping on the delete cta in the edit a/an executive summary page
         */
        EDIT_EXECUTIVE_SUMMARY_DELETE,

        /**
         * This event for tapping on the save cta in the edit a/an executive summary page
         */
        EDIT_EXECUTIVE_SUMMARY_SAVE,

        /**
         * This event is tracked as soon as the user tap on the show more for an executive summary in profile
         */
        PROFILE_EXECUTIVE_SUMMARY_SHOW_MORE,

        /**
         * This event for tapping on the add objective cta in profile
         */
        PROFILE_ADD_OBJECTIVE_START,

        /**
         * This event is tracked as soon as the user adds a/an objective entry in profile
         */
        PROFILE_ADD_OBJECTIVE_END,

        /**
         * This event for tapping on the edit cta of the objective in profile
         */
        PROFILE_EDIT_OBJECTIVE,

        /**
         * This event for tapping on the delete cta in the a/an objective page
         */
        EDIT_OBJECTIVE_DELETE,

        /**
         * This event for tapping on the save cta in the edit a/an objective page
         */
        EDIT_OBJECTIVE_SAVE,

        /**
         * This event is tracked as soon as the user tap on the show more for an objective in profile
         */
        PROFILE_OBJECTIVE_SHOW_MORE,

        /**
         * This event for tapping on the add association cta in profile
         */
        PROFILE_ADD_ASSOCIATION_START,

        /**
         * This event for tapping on the edit cta of an association in profile
         */
        PROFILE_EDIT_ASSOCIATION,

        /**
         * This event is tracked as soon as the user adds a/an association entry in profile
         */
        PROFILE_ADD_ASSOCIATION_END,

        /**
         * This event for tapping on the save cta in the edit a/an association page
         */
        EDIT_ASSOCIATION_SAVE,

        /**
         * This event for tapping on the delete cta in the a/an association page
         */
        EDIT_ASSOCIATION_DELETE,

        /**
         * This event for tapping on the add achievement cta in profile
         */
        PROFILE_ADD_ACHIEVEMENT_START,

        /**
         * This event for tapping on the pen icon in the achievement entry
         */
        PROFILE_EDIT_ACHIEVEMENT,

        /**
         * This event is tracked as soon as the user adds a/an achievement entry in profile
         */
        PROFILE_ADD_ACHIEVEMENT_END,

        /**
         * This event for tapping on the save cta in the edit a/an achievement page
         */
        EDIT_ACHIEVEMENT_SAVE,

        /**
         * This event for tapping on the delete cta in the edit a/an achievement page
         */
        EDIT_ACHIEVEMENT_DELETE,

        /**
         * This event is tracked as soon as the user taps on a reference item to open the reference detail view
         */
        PROFILE_VIEW_REFERENCE,

        /**
         * This event for tapping on the Delete Reference button in the reference detail view
         */
        PROFILE_DELETE_REFERENCE,

        /**
         * This event for tapping on the + icon next to Add Skills button
         */
        PROFILE_ADD_SKILL_START,

        /**
         * This event for tapping on the done cta in the add skills view
         */
        PROFILE_ADD_SKILL_END,

        /**
         * This event for tapping on the pencil/edit icon in the skills view
         */
        PROFILE_EDIT_SKILL,

        /**
         * This event for tapping on the done cta in the edit skills view
         */
        EDIT_SKILL_SAVE,

        /**
         * This event is tracked as soon as the user selects a skill in the add skills view
         */
        SKILL_SELECTED,

        /**
         * This event is tracked as soon as the user removes a skill in the edit skills view
         */
        SKILL_REMOVED,

        /**
         * This event is tracked as soon as the user reaches the skills limit in profile
         */
        SKILL_LIMIT_REACHED,

        /**
         * This event for tapping on the pen icon in the web sites section
         */
        PROFILE_EDIT_WEBSITES,

        /**
         * This event for tapping on the done cta in the edit websites page
         */
        EDIT_WEBSITES_SAVE,

        /**
         * This event for tapping on the pen icon in the additional information section
         */
        PROFILE_EDIT_ADDITIONAL_INFO,

        /**
         * This event fired when a user saves their additional info
         */
        SAVE_ADDITIONAL_INFO,

        /**
         * This event for starting the first apply from a profile view
         */
        PROFILE_FIRST_APPLY_START,

        /**
         * This event is fired as soon as the user finishes the first apply flow on the profile view
         */
        PROFILE_FIRST_APPLY_END,

        /**
         * The event fired when a user taps to view the profile checklist tasks
         */
        CHECKLIST_VIEW_TASKS,

        /**
         * The event fired when a user taps the Phone Number task
         */
        CHECKLIST_ADD_PHONE_START,

        /**
         * The event fired when a user taps the Resume task
         */
        CHECKLIST_ADD_RESUME,

        /**
         * The event fired when a user taps the Desired Salary task
         */
        CHECKLIST_ADD_DESIRED_SALARY,

        /**
         * The event fired when a user taps the Skills task
         */
        CHECKLIST_ADD_SKILLS,

        /**
         * The event fired when a user taps the Headline task
         */
        CHECKLIST_ADD_HEADLINE,

        /**
         * The event fired when a user completes all of their profile checklist tasks
         */
        CHECKLIST_COMPLETE,

        /**
         * The event fired when a user taps the View your resume card on Home
         */
        HOME_CARD_RESUME_TAP,

        /**
         * The event fired when a user taps the View your references card on Home
         */
        HOME_CARD_REFERENCE_TAP,

        /**
         * The event for opening onboarding flow
         */
        ONBOARDING_START,

        /**
         * The event for starting a signin flow
         */
        REG_SIGNIN_START,

        /**
         * The event for ending a signin flow
         */
        REG_SIGNIN_END,

        /**
         * The event for skipping a signin flow
         */
        REG_SKIP,

        /**
         * The event for resending magic link
         */
        MAGIC_LINK_RESEND,

        /**
         * The event for tapping password on magic link view
         */
        MAGIC_LINK_PASSWORD_TAP,

        /**
         * The event for tapping forgot password from magic link view
         */
        MAGIC_LINK_PASSWORD_FORGOT,

        /**
         * The event for start magic link flow
         */
        MAGIC_LINK_START,

        /**
         * The event for close magic link flow
         */
        MAGIC_LINK_END,

        /**
         * The event for starting prscreener onboarding
         */
        PR_ONBOARDING_ENTRYPOINT,

        /**
         * The event when the screener page is reached
         */
        PR_ONBOARDING_VIEW,

        /**
         * The event when the user responded to a screener question
         */
        PR_ONBOARDING_ANSWER,

        /**
         * The event of any screener interaction
         */
        PR_ONBOARDING_INTERACTION,

        /**
         * When a deep link is opened
         */
        DEEPLINK_OPENED,

        /**
         * Tracks when the user taps the report job button.
         */
        REPORT_JOB_TAP,

        /**
         * Tracks when the user selects a reason for reporting a job.
         */
        REPORT_REASON_TAP,

        /**
         * The event for desired compensation in onboarding
         */
        DESIREDCOMPENSATION,

        /**
         * The event for desired employment type in onboarding
         */
        DESIREDEMPLOYMENTTYPE,

        /**
         * The event for the onboarding flow skip
         */
        ONBOARDING_SKIP,

        /**
         * Tracks the work experience step of the profile builder.
         */
        PROFILE_BUILDER_WORK_EXPERIENCE,

        /**
         * Tracks the education step of the profile builder.
         */
        PROFILE_BUILDER_EDUCATION,

        /**
         * The event for when the user taps the parse wizard prompt.
         */
        PARSE_WIZARD_PROMPT_TAP,

        /**
         * The event for when the user selects an action in the overwrite warning dialog.
         */
        PARSE_WIZARD_OVERWRITE_ACTION,

        /**
         * The event for when the user selects an action in the work experience view.
         */
        PARSE_WIZARD_WORK_EXPERIENCE_ACTION,

        /**
         * The event for when the user selects an action in the skip work experience confirmation dialog.
         */
        PARSE_WIZARD_WORK_EXPERIENCE_SKIP_CONFIRMATION,

        /**
         * The event for when the user changes a field in the work experience view.
         */
        PARSE_WIZARD_WORK_EXPERIENCE_FIELD_CHANGE,

        /**
         * The event for when the user selects an action in the education view.
         */
        PARSE_WIZARD_EDUCATION_ACTION,

        /**
         * The event for when the user selects an action in the skip education confirmation dialog.
         */
        PARSE_WIZARD_EDUCATION_SKIP_CONFIRMATION,

        /**
         * The event for when the user changes a field in the education view.
         */
        PARSE_WIZARD_EDUCATION_FIELD_CHANGE,

        /**
         * The event for when the user selects an action in the review view.
         */
        PARSE_WIZARD_REVIEW_ACTION,

        /**
         * The event for when the user taps the edit icon for a work experience or education that they have already reviewed.
         */
        PARSE_WIZARD_REVIEW_EDIT,

        /**
         * The event for when the user encounters an error in the ready to parse view for work experience.
         */
        PARSE_WIZARD_READY_WORK_EXPERIENCE_ERROR,

        /**
         * The event for when the user encounters an error in the ready to parse view for education.
         */
        PARSE_WIZARD_READY_EDUCATION_ERROR,

        /**
         * The event for when the user selects an action in the ready to parse view.
         */
        PARSE_WIZARD_READY_ACTION,

        /**
         * The event for when the user indicates that the parsed text was correct or incorrect.
         */
        PARSE_WIZARD_READY_FEEDBACK,

        /**
         * The event for when the user selects an action in the incomplete view.
         */
        PARSE_WIZARD_INCOMPLETE_ACTION,

        /**
         * The event fired when sending the external-click notification to the user
         */
        EXTERNAL_CLICK_SIMILAR_JOBS_NOTIFICATION_SENT,

        /**
         * The event fired when opening the external-click notification by the user
         */
        EXTERNAL_CLICK_SIMILAR_JOBS_NOTIFICATION_OPENED,

        /**
         * This event for tapping on the notification center button.
         */
        NOTIFICATION_CENTER_TAP,

        /**
         * The event for tracking the taps on the Notification item in the nav bar.
         */
        NOTIFICATIONS_NAV_TAP,

        /**
         * The key to track the notification properties.
         */
        NOTIFICATIONPROPS,

        /**
         * The event for tapping on the Nationwide/Remote option in the location screen.
         */
        LOCATION_REMOTE_NATIONWIDE_TAP,

        /**
         * The event for tapping on the Remote option in the filter screen.
         */
        FILTER_REMOTE_TAP,

        /**
         * The key to track taps on the Remote option in the search.
         */
        SEARCH_REMOTE_TAP,

        /**
         * The event for the removal of duplicate cookies.
         */
        DUPLICATE_COOKIE_REMOVAL,

        /**
         * The event when the happy/sad feedback prompt is shown
         */
        FEEDBACK_SEEN,

        /**
         * The event when the user replies to the happy/sad feedback prompt
         */
        FEEDBACK_TAP,

        /**
         * The event when a local insights push is opened
         */
        INSIGHT_NOTIFICATION_OPENED,

        /**
         * The event when the qualification grade tooltip is tapped
         */
        INSIGHT_TOOLTIP_TAP,

        /**
         * The event when all qualification grades are shown from the tooltip
         */
        INSIGHT_TOOLTIP_ALL_GRADES,

        /**
         * The event when the profile or resume update is tapped from an insight
         */
        INSIGHT_PROFILE_UPDATE_TAP,

        /**
         * The event when the user is eligible for the instant interview modal
         */
        MOBILE_INSTANT_INTERVIEW_MODAL_ELIGIBLE,

        /**
         * The event for requesting a professional reference
         */
        REFERENCE_REQUEST,

        /**
         * The event for a submitted professional reference
         */
        REFERENCE_SUBMITTED,

        /**
         * The event for tracking the taps on the Search item in the nav bar.
         */
        SEARCH_NAV_TAP,

        /**
         * The event for the second work experience modal of the resume builder
         */
        SECOND_WORK_EXPERIENCE_MODAL,

        /**
         * The event for tracking the attribution of a sign in.
         */
        ATTRIBUTION_SIGN_IN;

        /**
         * Gets the lower-case raw name of the Event.
         *
         * @return the text name of the Event, in lower case
         */
        fun lowerCaseName(): String = name.lowercase(Locale.ROOT)
    }

    /**
     * This object holds the keys for the analytics system.
     */
    object Key {

        /**
         * 'abandon'
         */
        const val ABANDON = "abandon"

        /**
         * 'action'
         */
        const val ACTION = "action"

        /**
         * 'app_inst_date'
         */
        const val APP_INSTALL_DATE = "app_inst_date"

        /**
         * 'app_inst_ver'
         */
        const val APP_INSTALL_VERSION = "app_inst_ver"

        /**
         * 'badge_cleared'
         */
        const val BADGE_CLEARED = "badge_cleared"

        /**
         * 'buyer_type'
         */
        const val BUYER_TYPE = "buyer_type"

        /**
         * 'cancelled'
         */
        const val CANCELLED = "cancelled"

        /**
         * 'city' - Entered search/location data
         */
        const val CITY = "city"

        /**
         * 'component'
         */
        const val COMPONENT = "component"

        /**
         * 'ID' - The job ID
         */
        const val ID = "ID"

        /**
         * 'interaction'
         */
        const val INTERACTION = "interaction"

        /**
         * 'is_logged_in' - Identifies whether the user is signed in
         */
        const val IS_LOGGED_IN = "is_logged_in"

        /**
         * 'is_mobile_app' - Identifies whether the app belongs to a generic mobile class
         */
        const val IS_MOBILE = "is_mobile_app"

        /**
         * 'is_mobile_app' - Identifies whether the app belongs to a generic mobile class
         */
        const val IS_MOBILE_APP = "is_mobile_app"

        /**
         * 'is_native' - Identifies whether the app is a native implementation
         */
        const val IS_NATIVE = "is_native"

        /**
         * 'job_id' - The job's ID
         */
        const val JOB_ID = "job_id"

        /**
         * 'job_type'
         */
        const val JOB_TYPE = "job_type"

        /**
         * 'category'
         */
        const val KEY_CATEGORY = "category"

        /**
         * 'list_type'
         */
        const val LIST_TYPE = "list_type"

        /**
         * 'location'
         */
        const val LOCATION = "location"

        /**
         * 'method'
         */
        const val METHOD = "method"

        /**
         * 'name'
         */
        const val NAME = "name"

        /**
         * 'origin' - Client flow value
         */
        const val ORIGIN = "origin"

        /**
         * 'pending'
         */
        const val PENDING = "pending"

        /**
         * 'placement_id' - Referrer page's placement ID value
         */
        const val PLACEMENT_ID = "placement_id"

        /**
         * 'reg_signin_conflict'
         */
        const val REG_SIGNIN_CONFLICT = "reg_signin_conflict"

        /**
         * 'reply'
         */
        const val REPLY = "reply"

        /**
         * 'result' - A tracking event result key
         */
        const val RESULT = "result"

        /**
         * 'screen_type'
         */
        const val SCREEN_TYPE = "screen_type"

        /**
         * 'screen_view_name'
         */
        const val SCREEN_VIEW_NAME = "screen_view_name"

        /**
         * 'session_source'
         */
        const val SESSION_SOURCE = "session_source"

        /**
         * 'skill_type'
         */
        const val SKILL_TYPE = "skill_type"

        /**
         * 'source'
         */
        const val SOURCE = "source"

        /**
         * 'state'
         */
        const val STATE = "state"

        /**
         * 'name'
         */
        const val TEST_NAME = "name"

        /**
         * 'variant'
         */
        const val TEST_VARIANT = "variant"

        /**
         * 'type'
         */
        const val TYPE = "type"

        /**
         * 'wizard_controls'
         */
        const val WIZARD_CONTROLS = "wizard_controls"

        /**
         * `valsatix_id` - The request's ID
         */
        const val VALSATIX_ID = "valsatix_id"
    }

    /**
     * This enum represents all the possible results of a tracked web request.
     */
    enum class RequestEndResult {
        /**
         * Sent invalid request so result is invalid.
         */
        INVALID_REQUEST,

        /**
         * Request was successful
         */
        SUCCESS,

        /**
         * Request failed
         */
        ERROR;

        /**
         * The lower-case name of the enum
         */
        override fun toString(): String {
            // Locale.ROOT keeps the lowercasing independent of the device language, so SUCCESS
            // always becomes "success". Under a Turkish default locale, INVALID_REQUEST would
            // otherwise lowercase its "I" to a dotless "ı", and the value sent to the analytics
            // service would no longer match across devices.
            return super.toString().lowercase(Locale.ROOT)
        }
    }

    /**
     * This object holds the values assigned to keys to track with the analytics system.
     */
    object Value {

        /**
         * Each value is a literal string stored with the event. Renaming a constant is harmless,
         * but changing its string breaks continuity with the events already recorded.
         */
        const val ADD = "add"

        /**
         * This is used alongside ADD. It sends "add_another", not a count.
         */
        const val ADD_ANOTHER = "add_another"

        /**
         * This has the same text as a list or screen identifier, so its meaning depends on the key
         * it is paired with.
         */
        const val APPLIED_JOBS = "applied_jobs"

        /**
         * This value uses a hyphen where most values in this object use underscores. Keep the
         * exact spelling, because stored events are matched on the literal string.
         */
        const val APPLY_FIRST_TIME = "first-time"

        /**
         * "apply_flow" separates the apply flow from the other places an action can start, such as
         * JOB_CARD or JOB_PAGE.
         */
        const val APPLY_FLOW = "apply_flow"

        /**
         * This is hyphenated like APPLY_FIRST_TIME. Do not normalize it to "one_click", or the new
         * events will no longer group with the ones already recorded.
         */
        const val APPLY_ONE_CLICK = "one-click"

        /**
         * AUTOCOMPLETE and MANUAL appear to be alternative ways an entry was made, and they are
         * recorded as distinct strings.
         */
        const val AUTOCOMPLETE = "autocomplete"

        /**
         * BACK, CLOSE, CONTINUE, NEXT and SKIP form a set of navigation action strings. They are
         * all single lower-case words.
         */
        const val BACK = "back"

        /**
         * This is a navigation action string. It is distinct from "back".
         */
        const val CLOSE = "close"

        /**
         * This is a navigation action string, in the same set as NEXT.
         */
        const val CONTINUE = "continue"

        /**
         * DENIED pairs with GRANTED as a permission result string.
         */
        const val DENIED = "denied"

        /**
         * This bare "email" is distinct from REG_EMAIL ("reg_email"), so registration and other
         * email uses stay separable.
         */
        const val EMAIL = "email"

        /**
         * This is one of the "_screen" onboarding screen identifiers.
         */
        const val EMPLOYMENT_TYPE_SCREEN = "employment_type_screen"

        /**
         * EXPLORE_BAR_DEFAULT emits only "default", and EXPLORE_BAR_TAP emits only "tap". The
         * explore bar context therefore has to come from the event, not from the value.
         */
        const val EXPLORE_BAR_DEFAULT = "default"

        /**
         * This is the same bare string pattern as EXPLORE_BAR_DEFAULT, so the value "tap" alone
         * does not say it came from the explore bar.
         */
        const val EXPLORE_BAR_TAP = "tap"

        /**
         * 'external_job_details' - Action value for external job details
         */
        const val EXTERNAL_JOB_DETAILS = "external_job_details"

        /**
         * This pairs with SUCCESS as a response value, spelled "fail" rather than "failure".
         */
        const val FAIL = "fail"

        /**
         * This is a string, not a Boolean. It pairs with TRUE, and both are sent as text.
         */
        const val FALSE = "false"

        /**
         * This bare "google" is distinct from REG_GOOGLE and SIGNIN_GOOGLE, which carry their own
         * prefixes.
         */
        const val GOOGLE = "google"

        /**
         * This is the positive permission result and pairs with DENIED.
         */
        const val GRANTED = "granted"

        /**
         * The constant is named in the singular, but the string is plural ("industries_screen").
         * The string is what gets tracked, so the name cannot be used to rebuild the value.
         */
        const val INDUSTRY_SCREEN = "industries_screen"

        /**
         * 'internal_job_details' - Action value for internal job details
         */
        const val INTERNAL_JOB_DETAILS = "internal_job_details"

        /**
         * This is another "_screen" onboarding screen identifier.
         */
        const val JOB_CALIBRATION_SCREEN = "job_calibration_screen"

        /**
         * JOB_CARD and JOB_PAGE distinguish whether a job was acted on from a card or from its
         * full page.
         */
        const val JOB_CARD = "job_card"

        /**
         * This is the full-page counterpart of JOB_CARD.
         */
        const val JOB_PAGE = "job_page"

        /**
         * The constant name includes "JOB", but the emitted value is only "title_screen".
         */
        const val JOB_TITLE_SCREEN = "title_screen"

        /**
         * This is the counterpart of JOB_TYPE_ZR. It is written in lower case, unlike "ZR".
         */
        const val JOB_TYPE_EXTERNAL = "external"
        /**
         * This is the only job type value in upper case, so receivers must compare job types
         * case-sensitively. "ZR" and "zr" are different values here, and lowercasing this constant
         * would split its events from the ones already recorded.
         */
        const val JOB_TYPE_ZR = "ZR"

        /**
         * This is a short literal code, kept exactly as written.
         */
        const val LIHP = "lihp"

        /**
         * "list" is a generic value, so its meaning comes from the key it is sent with, such as
         * LIST_TYPE.
         */
        const val LIST = "list"

        /**
         * This is a location screen variant, separate from LOCATION_SCREEN and
         * LOCATION_REMOTE_SCREEN.
         */
        const val LOCATION_MIX_SCREEN = "location_mix_screen"

        /**
         * This is a location screen variant, used for the remote option.
         */
        const val LOCATION_REMOTE_SCREEN = "location_remote_screen"

        /**
         * This is the base location screen identifier.
         */
        const val LOCATION_SCREEN = "location_screen"

        /**
         * This is the opposite of AUTOCOMPLETE.
         */
        const val MANUAL = "manual"

        /**
         * This has the same text as the My Jobs area name.
         */
        const val MY_JOBS = "my_jobs"

        /**
         * This is a navigation action string.
         */
        const val NEXT = "next"

        /**
         * NO and YES are the answer strings, sent in lower case.
         */
        const val NO = "no"

        /**
         * This is the generic onboarding origin. It is distinct from the individual "_screen"
         * values.
         */
        const val ONBOARDING = "onboarding"

        /**
         * The emitted string, "pay_expectations_screen", is longer than the constant name
         * suggests.
         */
        const val PAY_SCREEN = "pay_expectations_screen"

        /**
         * The value carries a "calibration_" prefix that the constant name leaves out.
         */
        const val PREFERENCES_MODAL = "calibration_preferences_modal"

        /**
         * RECOMMENDED, SUGGESTED and SUGGESTED_JOBS are separate strings. The values "suggested"
         * and "suggested_jobs" are not interchangeable.
         */
        const val RECOMMENDED = "recommended"

        /**
         * This is the registration method for email, distinct from the bare EMAIL value.
         */
        const val REG_EMAIL = "reg_email"

        /**
         * This is the registration method for Google, distinct from GOOGLE and SIGNIN_GOOGLE.
         */
        const val REG_GOOGLE = "reg_google"

        /**
         * This is singular, "saved_job", unlike the plural list names.
         */
        const val SAVED_JOB = "saved_job"

        /**
         * This is plural, "searches", and is distinct from SEARCH_RESULTS.
         */
        const val SEARCHES = "searches"

        /**
         * The emitted value starts with "menu_", even though the constant is named only
         * SEARCH_RESULTS.
         */
        const val SEARCH_RESULTS = "menu_search_results"

        /**
         * This is a short literal code, kept exactly as written.
         */
        const val SERP = "serp"

        /**
         * This is the "dl_" deep-link session source used when a job view is opened.
         * SESSION_DEEP_LINK_OTHER covers every other deep link.
         */
        const val SESSION_DEEP_LINK_JOB_VIEW = "dl_job_view"

        /**
         * This is the fallback deep-link session source for anything that is not a job view.
         */
        const val SESSION_DEEP_LINK_OTHER = "dl_other"

        /**
         * Session sources - 'install' | 'organic' | 'dl_job_view' | 'dl_other' | 'pn_job_alert' | 'pn_todays_jobs' | 'pn_resume_view' | 'pn_people' | 'pn_professional_reference_received' | 'pn_resume_unknown'
         */
        const val SESSION_INSTALL = "install"

        /**
         * 'organic'
         */
        const val SESSION_ORGANIC = "organic"

        /**
         * The constant is named FRESH_JOB, but it emits "pn_todays_jobs". That is the string
         * listed among the session sources on SESSION_INSTALL.
         */
        const val SESSION_PN_FRESH_JOB = "pn_todays_jobs"

        /**
         * 'pn_job_alert'
         */
        const val SESSION_PN_JOB_ALERT = "pn_job_alert"

        /**
         * This is one of the push-notification session sources, which all share the "pn_" prefix.
         */
        const val SESSION_PN_PEOPLE = "pn_people"

        /**
         * 'pn_professional_reference_received'
         */
        const val SESSION_PN_PROFESSIONAL_REFERENCE = "pn_professional_reference_received"

        /**
         * 'pn_resume_view'
         */
        const val SESSION_PN_RESUME_VIEW = "pn_resume_view"

        /**
         * 'pn_resume_unknown'
         */
        const val SESSION_PN_UNKNOWN = "pn_resume_unknown"

        /**
         * 'signin_google' | 'signin_password' | 'signin_magiclink' - responses for the signin component
         */
        const val SIGNIN_GOOGLE = "signin_google"

        /**
         * The value is written "magiclink" as one word, while the constant name splits it as
         * MAGIC_LINK.
         */
        const val SIGNIN_MAGIC_LINK = "signin_magiclink"

        /**
         * This belongs to the same "signin_" family as SIGNIN_GOOGLE and SIGNIN_MAGIC_LINK.
         */
        const val SIGNIN_PASSWORD = "signin_password"

        /**
         * This is another "_screen" onboarding screen identifier.
         */
        const val SKILLS_SCREEN = "skills_screen"

        /**
         * This is a navigation action string.
         */
        const val SKIP = "skip"

        /**
         * 'submit' - The submit value for the flow result
         */
        const val SUBMIT = "submit"

        /**
         * 'success' - Response values
         */
        const val SUCCESS = "success"

        /**
         * 'onboarding_success_message' - The onboarding success message
         */
        const val SUCCESS_MESSAGE = "onboarding_success_message"

        /**
         * This is distinct from SUGGESTED_JOBS, which carries the "_jobs" suffix.
         */
        const val SUGGESTED = "suggested"

        /**
         * This is the plural list form of SUGGESTED.
         */
        const val SUGGESTED_JOBS = "suggested_jobs"

        /**
         * This is another "_screen" onboarding screen identifier.
         */
        const val TITLE_SPECIFICITY_SCREEN = "title_specificity_screen"

        /**
         * This is singular, "todays_job", with no apostrophe.
         */
        const val TODAYS_JOB = "todays_job"

        /**
         * 'true' | 'false'
         */
        const val TRUE = "true"

        /**
         * The UPLOAD_ values name the resume upload sources. Each emitted string drops the
         * "UPLOAD_" prefix, so UPLOAD_EDUCATION sends "education".
         */
        const val UPLOAD_DOCUMENT_PICKER = "document_picker"
        /**
         * This value is the same bare "education" string. It is not prefixed, so it cannot be told
         * apart from other "education" values by text alone.
         */
        const val UPLOAD_EDUCATION = "education"
        /**
         * This is one upload source: email, then website, as one combined string.
         */
        const val UPLOAD_EMAIL_THEN_WEBSITE = "email_then_website"
        /**
         * Like UPLOAD_EDUCATION, this has no prefix. It sends just "experience".
         */
        const val UPLOAD_EXPERIENCE = "experience"
        /**
         * This is an upload source string for Google Drive.
         */
        const val UPLOAD_GOOGLE_DRIVE = "google_drive"
        /**
         * This is an upload source string.
         */
        const val UPLOAD_MOBILE_RESUME = "mobile_resume"
        /**
         * This is an upload source for resumes made in the builder.
         */
        const val UPLOAD_RESUME_BUILDER = "resume_builder"
        /**
         * This is not part of the UPLOAD_ group. It is an onboarding screen name that ends in
         * "_screen", like the other screen values.
         */
        const val URGENCY_SCREEN = "urgency_screen"
        /**
         * This is also not an upload source, despite sitting in that block.
         */
        const val URL_INTERCEPT = "url_intercept"

        /**
         * This is another "_screen" onboarding screen identifier.
         */
        const val WORKPLACE_SELECTION_SCREEN = "workplace_selection_screen"

        /**
         * This is the lower-case affirmative, paired with NO.
         */
        const val YES = "yes"
    }

    /**
     * This object contains all the push types supported by the app.
     */
    object PushType {

        /**
         * 'local_insights_push' - A local insights push
         */
        const val LOCAL_INSIGHTS_PUSH = "local_insights_push"
    }

    /**
     * This object holds all the timing data related to the analytics system.
     */
    object Timing {

        /**
         * The delay after which the session source is reset, in milliseconds (20 minutes).
         */
        const val SESSION_SOURCE_RESET_DELAY_IN_MILLIS = 20 * 60 * 1000L
    }
}
