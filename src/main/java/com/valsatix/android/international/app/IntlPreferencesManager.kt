/*
 * Persists the international feature's settings in one private SharedPreferences file:
 * Gson-encoded personal and resume info, run and apply counters, a last-view timestamp, a
 * zip-alerts flag and per-permission never-ask flags. Each property reads and writes straight
 * through typed helpers keyed by the lowercased Key name, so nothing is cached and every get sees
 * the latest write. First-run and zip-apply eligibility are computed from the stored values on
 * each access.
 */
package com.valsatix.android.international.app

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.valsatix.android.international.model.IntlPersonalInfo
import com.valsatix.android.international.model.IntlResumeInfo
import com.valsatix.android.international.model.isValid
import com.valsatix.android.utils.permission.Permission
import com.valsatix.android.utils.permission.PermissionPreferences

class IntlPreferencesManager(context: Context): PermissionPreferences {

    private val preferences: SharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    private val gson = Gson()

    /**
     * Assigning null stores Gson's "null" text, which reads back as null, so clearing works
     * without removing the key.
     */
    var personalInfo: IntlPersonalInfo?
        get() = readString(Key.PERSONAL_INFO, null)?.let { json -> gson.fromJson(json, IntlPersonalInfo::class.java) }
        set(value) = writeString(Key.PERSONAL_INFO, gson.toJson(value))

    var resumeInfo: IntlResumeInfo?
        get() = readString(Key.RESUME_INFO, null)?.let { json -> gson.fromJson(json, IntlResumeInfo::class.java) }
        set(value) = writeString(Key.RESUME_INFO, gson.toJson(value))

    var runCount: Int
        get() = readInt(Key.RUN_COUNT, 0)
        set(value) {
            writeInt(Key.RUN_COUNT, value)
        }

    /**
     * Reads and writes through the getter and setter; apply() updates the in-memory map at once,
     * so a following read already sees the new count.
     */
    fun incrementRunCount() {
        runCount++
    }

    var applyCount: Int
        get() = readInt(Key.APPLY_COUNT, 0)
        set(value) {
            writeInt(Key.APPLY_COUNT, value)
        }

    fun incrementApplyCount() {
        applyCount++
    }

    var lastScreenViewTime: Long
        get() = readLong(Key.LAST_SCREEN_VIEW_TIME, 0)
        set(value) {
            writeLong(Key.LAST_SCREEN_VIEW_TIME, value)
        }

    var hasUserTakenZipAlertsAction: Boolean
        get() = readBoolean(Key.ZIP_ALERTS_ACTION_TAKEN, false)
        set(value) {
            writeBoolean(Key.ZIP_ALERTS_ACTION_TAKEN, value)
        }

    /**
     * True while the stored count is 0 or 1; for example, after two increments from 0 the count is
     * 2 and this becomes false.
     */
    val isFirstRun: Boolean
        get() = runCount < 2

    /**
     * Needs valid personal info, stored resume metadata, and at least one recorded apply.
     */
    val isZipApplyEligible: Boolean
        get() = personalInfo.isValid && resumeInfo != null && applyCount > 0

    private fun writeInt(key: Key, value: Int) = preferences.edit().putInt(key.lowercaseName(), value).apply()
    private fun writeLong(key: Key, value: Long) = preferences.edit().putLong(key.lowercaseName(), value).apply()
    private fun writeString(key: Key, value: String) = preferences.edit().putString(key.lowercaseName(), value).apply()
    private fun writeBoolean(key: Key, value: Boolean) = preferences.edit().putBoolean(key.lowercaseName(), value).apply()

    private fun readBoolean(key: Key, defaultValue: Boolean) = preferences.getBoolean(key.lowercaseName(), defaultValue)
    private fun readInt(key: Key, defaultValue: Int) = preferences.getInt(key.lowercaseName(), defaultValue)
    private fun readLong(key: Key, defaultValue: Long) = preferences.getLong(key.lowercaseName(), defaultValue)
    private fun readString(key: Key, defaultValue: String?) = preferences.getString(key.lowercaseName(), defaultValue)

    /**
     * Keyed by the manifest permission string itself, in the same file as the Key entries;
     * permissions never set read as false.
     */
    override fun isNeverAskAgain(permission: Permission): Boolean {
        return preferences.getBoolean(permission.manifestPermission, false)
    }

    override fun setNeverAskAgain(permission: Permission) {
        preferences.edit().putBoolean(permission.manifestPermission, true).apply()
    }

    private enum class Key {
        PERSONAL_INFO, RESUME_INFO, RUN_COUNT, APPLY_COUNT, LAST_SCREEN_VIEW_TIME, ZIP_ALERTS_ACTION_TAKEN;

        /**
         * RUN_COUNT is stored as "run_count", so renaming a constant changes its key and leaves
         * the old stored value unread.
         */
        fun lowercaseName() = name.toLowerCase()
    }

    companion object {
        const val PREFERENCES_NAME = "international_preferences"
    }
}
