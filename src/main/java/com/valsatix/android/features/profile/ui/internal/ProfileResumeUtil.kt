/*
 * Produces the resume part of the profile screen. A header appears only while no resume exists,
 * followed by either an upload action or the file name with a relative upload time. The current
 * time comes from the TimeProvider argument, so the relative text depends only on the supplied
 * clock.
 */
package com.valsatix.android.features.profile.ui.internal

import android.text.format.DateUtils
import com.valsatix.android.R
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.features.profile.ui.ProfileItem
import com.valsatix.android.pojos.Profile
import com.valsatix.android.utility.TimeProvider
import org.joda.time.DateTime
import java.util.Locale

/**
 * Utility for resume UI mapping. Provides a header when no resume exists and maps either
 * an "add resume" or "resume info" entry depending on current data.
 */
internal object ProfileResumeUtil {
    fun header(profile: Profile?): Array<ProfileItem> = if (profile?.resume == null) {
        arrayOf(
            ProfileItem.Header(StringWrapper.Resource(R.string.profile_header_resume))
        )
    } else {
        emptyArray()
    }

    fun map(timeProvider: TimeProvider, profile: Profile?): ProfileItem {
        val resume = profile?.resume
        return if (resume == null) {
            ProfileItem.Action.UploadResume(StringWrapper.Resource(R.string.profile_add_resume))
        } else {
            // DateTime.parse throws on a null or malformed uploadedTimestamp. With day resolution,
            // DateUtils yields words such as Today or Yesterday, or phrases like 3 days ago.
            val timestamp = DateUtils.getRelativeTimeSpanString(
                DateTime.parse(resume.uploadedTimestamp).millis,
                timeProvider.currentMillis(),
                DateUtils.DAY_IN_MILLIS,
            ).toString().let {
                // Single-word results are lowercased, so Yesterday becomes yesterday before
                // insertion into the placeholder; multi-word phrases are kept as returned.
                val lowercase = !it.contains(' ')
                if (lowercase) it.lowercase(Locale.ROOT)
                else it
            }
            ProfileItem.ResumeInfo(
                StringWrapper.Plain(resume.fileName.orEmpty()),
                StringWrapper.Resource(R.string.profile_resume_added_placeholder, timestamp)
            )
        }
    }
}
