/*
 * Lists the six kinds of profile checklist entry, from login to more info.
 */
package com.valsatix.android.features.profile.ui

enum class ChecklistAction {
    LOGIN,
    RESUME_INFO,
    CONTACT_INFO,
    SKILLS,
    PERSONAL_INFO,
    MORE_INFO
}
