/*
 * Wraps the default SharedPreferences with typed getters and setters, one key each, plus a few
 * keys built from a prefix and an id. Writes use apply(), which updates the in-memory values at
 * once and saves to disk later, so a read right after a write sees the new value. Methods that
 * read and then write hold the instance lock, so concurrent callers on this singleton neither lose
 * an update nor create two ids. Objects are stored as Gson JSON and read back as null when absent
 * or unparseable.
 */
package com.valsatix.android.app.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.valsatix.android.international.repository.resource.ModeManager.Mode;
import com.valsatix.android.pojos.Job;
import com.valsatix.android.pojos.SearchParams;
import com.valsatix.android.utils.permission.Permission;
import com.valsatix.android.utils.permission.PermissionPreferences;

import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.hilt.android.qualifiers.ApplicationContext;

/**
 * The app's settings and small per-user state, kept in the default shared preferences (the file the
 * settings screens write too). reset() clears it on sign-out, except the installation's settings.
 */
@Singleton
public class PreferencesManager implements PermissionPreferences {

    private static final String KEY_PTID = "ptid";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_BACKEND_URL = "backend_url";
    private static final String KEY_DEBUG_MODE = "debug_mode";
    private static final String KEY_CCPA_OPT_OUT_CODE = "ccpa_opt_out_code";
    private static final String KEY_FIRST_RUN_DONE = "first_run_done";
    private static final String KEY_APP_INSTALL_VERSION = "app_install_version";
    private static final String KEY_REGISTER_SKIPPED = "register_skipped";
    private static final String KEY_LAST_EMAIL = "last_email";
    private static final String KEY_SESSION_ACTIVE = "session_active";
    private static final String KEY_TRAFFIC_SOURCE_ID = "traffic_source_id";
    private static final String KEY_WEB_REFERRAL_CONTACT_ID = "web_referral_contact_id";
    private static final String KEY_SEARCH_PARAMS = "search_params";
    private static final String KEY_REQUIRE_EXPLICIT_EMAIL_OPT_IN = "require_explicit_email_opt_in";
    private static final String KEY_ONBOARDING_ENDED = "onboarding_ended";
    private static final String KEY_HAPPY_SAD_FEEDBACK_TIMESTAMP = "happy_sad_feedback_timestamp";
    private static final String KEY_HAS_RATED = "has_rated";
    private static final String KEY_APPLIED_COUNT = "applied_count";
    private static final String KEY_REFERENCE_COUNT = "reference_count";
    private static final String KEY_SUBMITTED_REFERENCE_COUNT = "submitted_reference_count";
    /**
     * Keys ending in an underscore are prefixes. The id passed to the method is appended, so each
     * profile, response or permission gets its own key.
     */
    private static final String KEY_SECOND_WORK_SHOWN = "second_work_shown_";
    private static final String KEY_REMINDER_JOB = "reminder_job_";
    private static final String KEY_SCREENING_REMINDER_TIMER = "screening_reminder_timer";
    private static final String KEY_INTERNATIONAL_MODE = "international_mode";
    private static final String KEY_INTERNATIONAL_MODE_MIGRATION_LEVEL = "international_mode_migration_level";
    private static final String KEY_EARLY_JOBSEEKER_ENABLED = "early_jobseeker_enabled";
    private static final String KEY_NEVER_ASK_AGAIN = "never_ask_again_";

    /** One hour, in milliseconds. */
    private static final long DEFAULT_SCREENING_REMINDER_TIMER = 60 * 60 * 1000L;
    /** The rating card is offered once the user has applied at least this often. */
    private static final int RATING_ASK_MIN_APPLIED_COUNT = 1;

    private final Context context;
    private final SharedPreferences preferences;
    /**
     * One Gson instance serves every JSON write and fromJson, so objects are written and read with
     * the same settings.
     */
    private final Gson gson = new Gson();

    @Inject
    public PreferencesManager(@ApplicationContext Context context) {
        this.context = context;
        // This is the default preferences file of the application context. Every key here shares
        // it, which is why reset() must name what to keep.
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Nullable
    public String getPtid() {
        return preferences.getString(KEY_PTID, null);
    }

    public void setPtid(@Nullable String ptid) {
        // A null ptid removes the key, since putString with null acts as remove.
        preferences.edit().putString(KEY_PTID, ptid).apply();
    }

    /**
     * Made once per install on first read and kept from then on.
     */
    @NonNull
    public synchronized String getDeviceId() {
        String deviceId = preferences.getString(KEY_DEVICE_ID, null);
        // The first call finds no id, makes a random UUID and stores it. Because apply() updates
        // memory at once, every later call returns the same string, and the method lock keeps two
        // threads from each making one.
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_DEVICE_ID, deviceId).apply();
        }
        return deviceId;
    }

    public void setDeviceId(@NonNull String deviceId) {
        // Replaces the id that getDeviceId would otherwise keep; reset() carries whatever is
        // stored here over.
        preferences.edit().putString(KEY_DEVICE_ID, deviceId).apply();
    }

    /**
     * The app's backend base URL when set (e.g. to a local server); null means the built-in one.
     */
    @Nullable
    public String getBackendUrl() {
        return preferences.getString(KEY_BACKEND_URL, null);
    }

    public void setBackendUrl(@Nullable String backendUrl) {
        preferences.edit().putString(KEY_BACKEND_URL, backendUrl).apply();
    }

    public boolean getDebugMode() {
        return preferences.getBoolean(KEY_DEBUG_MODE, false);
    }

    public void setDebugMode(boolean debugMode) {
        preferences.edit().putBoolean(KEY_DEBUG_MODE, debugMode).apply();
    }

    /**
     * The confirmation number of this device's opt-out of the sale of personal information (CCPA);
     * null while not opted out.
     */
    @Nullable
    public String getCcpaOptOutCode() {
        return preferences.getString(KEY_CCPA_OPT_OUT_CODE, null);
    }

    public void setCcpaOptOutCode(@Nullable String code) {
        preferences.edit().putString(KEY_CCPA_OPT_OUT_CODE, code).apply();
    }

    /**
     * True on the first call after install only; the call itself marks the first run as done.
     */
    public synchronized boolean isFirstRun() {
        // Example: on a fresh install the done flag reads false, so firstRun is true and the flag
        // is written; the next call reads true and returns false. Since the write happens here
        // under the lock, only one caller ever sees true.
        boolean firstRun = !preferences.getBoolean(KEY_FIRST_RUN_DONE, false);
        if (firstRun) {
            preferences.edit().putBoolean(KEY_FIRST_RUN_DONE, true).apply();
        }
        return firstRun;
    }

    /**
     * The version code the app had when first started on this device, recorded on first read.
     */
    public synchronized int getAppInstallVersion() {
        // contains() is used rather than a zero check, so a stored 0 from a failed package lookup
        // is kept and not recorded again. Example: the first read under version code 120 stores
        // 120, and after an update to 130 the call still returns 120.
        if (!preferences.contains(KEY_APP_INSTALL_VERSION)) {
            preferences.edit().putInt(KEY_APP_INSTALL_VERSION, currentVersionCode()).apply();
        }
        return preferences.getInt(KEY_APP_INSTALL_VERSION, 0);
    }

    @SuppressWarnings("deprecation")
    private int currentVersionCode() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // The int versionCode field is deprecated on newer APIs, which is what the annotation
            // silences.
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, 0 comes back and getAppInstallVersion stores it as the install
            // version.
            return 0;
        }
    }

    public boolean isRegisterSkipped() {
        return preferences.getBoolean(KEY_REGISTER_SKIPPED, false);
    }

    public void setRegisterSkipped(boolean registerSkipped) {
        preferences.edit().putBoolean(KEY_REGISTER_SKIPPED, registerSkipped).apply();
    }

    public void setRegisterSkipped() {
        setRegisterSkipped(true);
    }

    /**
     * Same value as isRegisterSkipped; both read one key.
     */
    public boolean hasSkippedRegister() {
        return isRegisterSkipped();
    }

    @Nullable
    public String getLastEmail() {
        return preferences.getString(KEY_LAST_EMAIL, null);
    }

    public void setLastEmail(@Nullable String email) {
        preferences.edit().putString(KEY_LAST_EMAIL, email).apply();
    }

    /**
     * When the app was last in use, in epoch milliseconds.
     */
    public long getSessionActive() {
        // Returns 0 when never set, which reads as the epoch start rather than as "never".
        return preferences.getLong(KEY_SESSION_ACTIVE, 0L);
    }

    public void setSessionActive(long timeMillis) {
        preferences.edit().putLong(KEY_SESSION_ACTIVE, timeMillis).apply();
    }

    @Nullable
    public String getTrafficSourceId() {
        return preferences.getString(KEY_TRAFFIC_SOURCE_ID, null);
    }

    public void setTrafficSourceId(@Nullable String trafficSourceId) {
        preferences.edit().putString(KEY_TRAFFIC_SOURCE_ID, trafficSourceId).apply();
    }

    /**
     * Reads the contact id that a web referral left and clears it, so it is reported once.
     */
    @Nullable
    public synchronized String getAndResetWebReferralContactId() {
        // The lock keeps two callers from both receiving the same id. Removing an absent key does
        // nothing, so the read value is returned either way.
        String contactId = preferences.getString(KEY_WEB_REFERRAL_CONTACT_ID, null);
        preferences.edit().remove(KEY_WEB_REFERRAL_CONTACT_ID).apply();
        return contactId;
    }

    public void saveSearchParams(@NonNull SearchParams searchParams) {
        // Stored as JSON text; getSearchParams reads it back through fromJson.
        preferences.edit().putString(KEY_SEARCH_PARAMS, gson.toJson(searchParams)).apply();
    }

    @Nullable
    public SearchParams getSearchParams() {
        // Null when nothing was saved or when the stored JSON no longer parses as SearchParams.
        return fromJson(preferences.getString(KEY_SEARCH_PARAMS, null), SearchParams.class);
    }

    public boolean getRequireExplicitEmailOptIn() {
        return preferences.getBoolean(KEY_REQUIRE_EXPLICIT_EMAIL_OPT_IN, false);
    }

    public void setRequireExplicitEmailOptIn(boolean require) {
        preferences.edit().putBoolean(KEY_REQUIRE_EXPLICIT_EMAIL_OPT_IN, require).apply();
    }

    public boolean isOnboardingEnded() {
        return preferences.getBoolean(KEY_ONBOARDING_ENDED, false);
    }

    public void setOnboardingEnded(boolean ended) {
        preferences.edit().putBoolean(KEY_ONBOARDING_ENDED, ended).apply();
    }

    /**
     * When happy/sad feedback was last given or closed; null if never.
     */
    @Nullable
    public Long getHappySadFeedbackTimestamp() {
        // Checked first because getLong needs a default, and 0 would be mistaken for a real time;
        // absence stays null.
        if (!preferences.contains(KEY_HAPPY_SAD_FEEDBACK_TIMESTAMP)) return null;
        return preferences.getLong(KEY_HAPPY_SAD_FEEDBACK_TIMESTAMP, 0L);
    }

    public void setHappySadFeedbackTimestamp(@Nullable Long timestamp) {
        // Null removes the key, so the getter reports "never" again.
        if (timestamp == null) {
            preferences.edit().remove(KEY_HAPPY_SAD_FEEDBACK_TIMESTAMP).apply();
        } else {
            preferences.edit().putLong(KEY_HAPPY_SAD_FEEDBACK_TIMESTAMP, timestamp).apply();
        }
    }

    public boolean hasRated() {
        return preferences.getBoolean(KEY_HAS_RATED, false);
    }

    public void setHasRated(boolean hasRated) {
        preferences.edit().putBoolean(KEY_HAS_RATED, hasRated).apply();
    }

    public int getAppliedCount() {
        return preferences.getInt(KEY_APPLIED_COUNT, 0);
    }

    public synchronized void plusAppliedCount(int count) {
        // Reads and writes under the lock so that two increments don't overwrite each other.
        // Example: stored 2 and count 1 give 3, and a negative count lowers the total.
        preferences.edit().putInt(KEY_APPLIED_COUNT, getAppliedCount() + count).apply();
    }

    /**
     * The rating ask is for users who have applied and not rated yet.
     */
    public boolean ratingAskEligible() {
        // With the minimum of 1: applied 0 gives false, applied 1 and not rated gives true, and
        // any rated user gives false.
        return !hasRated() && getAppliedCount() >= RATING_ASK_MIN_APPLIED_COUNT;
    }

    public int getReferenceCount() {
        return preferences.getInt(KEY_REFERENCE_COUNT, 0);
    }

    public void saveReferenceCount(int count) {
        preferences.edit().putInt(KEY_REFERENCE_COUNT, count).apply();
    }

    public int getSubmittedReferenceCount() {
        return preferences.getInt(KEY_SUBMITTED_REFERENCE_COUNT, 0);
    }

    /**
     * Counts one more submitted reference request.
     */
    public synchronized void submitReference() {
        // The same locked read-then-write as plusAppliedCount, always adding one.
        preferences.edit().putInt(KEY_SUBMITTED_REFERENCE_COUNT, getSubmittedReferenceCount() + 1).apply();
    }

    public boolean hasShownSecondWork(@Nullable String profileId) {
        // A null profileId is appended as the text null, so all null ids share one flag.
        return preferences.getBoolean(KEY_SECOND_WORK_SHOWN + profileId, false);
    }

    /**
     * Records that the second-work-experience prompt was shown for this profile.
     */
    public void showSecondWork(@Nullable String profileId) {
        preferences.edit().putBoolean(KEY_SECOND_WORK_SHOWN + profileId, true).apply();
    }

    /**
     * The job an interview reminder was scheduled for, or null if none (or it was cancelled).
     */
    @Nullable
    public Job getReminderJob(@NonNull String responseId) {
        // Example: response id r1 reads key reminder_job_r1; missing or unparseable JSON gives
        // null.
        return fromJson(preferences.getString(KEY_REMINDER_JOB + responseId, null), Job.class);
    }

    public void setReminderJob(@NonNull String responseId, @NonNull Job job) {
        preferences.edit().putString(KEY_REMINDER_JOB + responseId, gson.toJson(job)).apply();
    }

    public void removeReminderJob(@NonNull String responseId) {
        // After removal, getReminderJob returns null for this id.
        preferences.edit().remove(KEY_REMINDER_JOB + responseId).apply();
    }

    /**
     * How long after an apply the interview reminder fires, in milliseconds.
     */
    public long getScreeningReminderTimer() {
        // When unset this falls back to one hour (3,600,000 ms). A value stored by
        // setScreeningReminderTimer applies until reset() clears it.
        return preferences.getLong(KEY_SCREENING_REMINDER_TIMER, DEFAULT_SCREENING_REMINDER_TIMER);
    }

    public void setScreeningReminderTimer(long timerMillis) {
        preferences.edit().putLong(KEY_SCREENING_REMINDER_TIMER, timerMillis).apply();
    }

    /**
     * The stored app mode, or null before one was decided (or for a name no longer known).
     */
    @Nullable
    public Mode getInternationalMode() {
        String name = preferences.getString(KEY_INTERNATIONAL_MODE, null);
        if (name == null) return null;
        try {
            // valueOf matches a constant's exact name, so a stored name that matches no constant
            // throws and yields null.
            return Mode.valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public void setInternationalMode(@Nullable Mode mode) {
        // Stored by name(), the counterpart of valueOf above; null removes the key.
        preferences.edit().putString(KEY_INTERNATIONAL_MODE, mode == null ? null : mode.name()).apply();
    }

    public int getInternationalModeMigrationLevel() {
        // Returns 0 until a level is stored, and again after reset().
        return preferences.getInt(KEY_INTERNATIONAL_MODE_MIGRATION_LEVEL, 0);
    }

    public void setInternationalModeMigrationLevel(int level) {
        preferences.edit().putInt(KEY_INTERNATIONAL_MODE_MIGRATION_LEVEL, level).apply();
    }

    public boolean isEarlyJobseekerEnabled() {
        return preferences.getBoolean(KEY_EARLY_JOBSEEKER_ENABLED, false);
    }

    public void setEarlyJobseekerEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY_EARLY_JOBSEEKER_ENABLED, enabled).apply();
    }

    @Override
    public boolean isNeverAskAgain(@NonNull Permission permission) {
        // The key is the prefix plus the manifest permission string, one flag per permission. No
        // method here sets it back to false; reset() clears it.
        return preferences.getBoolean(KEY_NEVER_ASK_AGAIN + permission.getManifestPermission(), false);
    }

    @Override
    public void setNeverAskAgain(@NonNull Permission permission) {
        preferences.edit().putBoolean(KEY_NEVER_ASK_AGAIN + permission.getManifestPermission(), true).apply();
    }

    /**
     * Clears everything stored here; the backend URL, the CCPA opt-out, the device id, the first-run
     * flag and the install version are settings of the installation, not of the user, so they stay.
     * Callers restore the ptid themselves.
     */
    public synchronized void reset() {
        // These values are read before clear(), since clear wipes them. The device id is read
        // directly, not through getDeviceId, so an install without one doesn't get one made here.
        String backendUrl = getBackendUrl();
        String ccpaOptOutCode = getCcpaOptOutCode();
        String deviceId = preferences.getString(KEY_DEVICE_ID, null);
        boolean firstRunDone = preferences.getBoolean(KEY_FIRST_RUN_DONE, false);
        // contains() separates "no install version" from a stored 0. An absent value therefore
        // stays absent, and getAppInstallVersion records one later.
        boolean hasInstallVersion = preferences.contains(KEY_APP_INSTALL_VERSION);
        int installVersion = preferences.getInt(KEY_APP_INSTALL_VERSION, 0);
        // The editor applies clear() before the puts whatever their order, so the values put back
        // below survive. Everything else is gone, ptid, counters and per-id flags included.
        SharedPreferences.Editor editor = preferences.edit().clear();
        if (backendUrl != null) editor.putString(KEY_BACKEND_URL, backendUrl);
        if (ccpaOptOutCode != null) editor.putString(KEY_CCPA_OPT_OUT_CODE, ccpaOptOutCode);
        if (deviceId != null) editor.putString(KEY_DEVICE_ID, deviceId);
        // Only true needs writing, because an absent flag already reads as false.
        if (firstRunDone) editor.putBoolean(KEY_FIRST_RUN_DONE, true);
        if (hasInstallVersion) editor.putInt(KEY_APP_INSTALL_VERSION, installVersion);
        editor.apply();
    }

    @Nullable
    private <T> T fromJson(@Nullable String json, Class<T> type) {
        // A null string means the key was absent. Parse errors also map to null, so callers can't
        // tell the two cases apart.
        if (json == null) return null;
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
