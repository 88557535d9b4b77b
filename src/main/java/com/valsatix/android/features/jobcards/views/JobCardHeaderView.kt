/*
 * Renders the top section of a job card: the company logo, an optional highlight strip, a blue dot
 * for unseen jobs, and one status badge with its colour and text. bind is the only public entry
 * point, and the child views it writes to are looked up once in init after inflation, so one
 * instance can be rebound to different jobs. bind picks a Badge once with resolveBadge and passes
 * it to resolveBadgeColor and badgeText. badgeText then asks appliedTimeSpan or viewedTimeSpan for
 * a relative time, which timeAgo builds.
 */
package com.valsatix.android.features.jobcards.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.textview.MaterialTextView
import com.valsatix.android.R
import com.valsatix.android.pojos.Job
import com.valsatix.android.pojos.UiJob
import com.valsatix.android.utils.extension.getColorCompat
import com.valsatix.android.utils.extension.setEndDrawable
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Hours
import org.joda.time.Months
import org.joda.time.Years
import timber.log.Timber

class JobCardHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private val highlightView: View
    private val badgeView: MaterialTextView
    private val companyLogoView: ImageView
    private val jobTitleView: MaterialTextView
    private val companyInfoView: MaterialTextView

    /**
     * The single status the badge shows; colour and text are both derived from the constant that
     * resolveBadge picks.
     */
    private enum class Badge {
        APPLIED,
        APPLICATION_VIEWED,
        CLOSED,
        INCOMPLETE,
        MOBILE,
        NONE,
    }

    init {
        inflate(context, R.layout.view_job_card_header, this)
        highlightView = ViewCompat.requireViewById(this, R.id.highlightView)
        badgeView = ViewCompat.requireViewById(this, R.id.badge)
        companyLogoView = ViewCompat.requireViewById(this, R.id.companyLogo)
        jobTitleView = ViewCompat.requireViewById(this, R.id.jobTitle)
        companyInfoView = ViewCompat.requireViewById(this, R.id.companyInfo)
    }

    /**
     * A missing viewed date is logged as an error and yields an empty string, so the badge string
     * still formats, just without a time.
     */
    private fun viewedTimeSpan(job: Job): String {
        val viewedDate = job.response?.viewedDate
        return if (viewedDate == null) {
            Timber.e(IllegalArgumentException("response viewed date should never be null"))
            ""
        } else {
            timeAgo(viewedDate)
        }
    }

    /**
     * Same contract as viewedTimeSpan, but measured from the response's creation time, which is
     * when the user applied.
     */
    private fun appliedTimeSpan(job: Job): String {
        val createTime = job.response?.createTime
        return if (createTime == null) {
            Timber.e(IllegalArgumentException("response create time should never be null"))
            ""
        } else {
            timeAgo(createTime)
        }
    }

    /**
     * The checks run in priority order and the first match wins, so a closed position hides every
     * other state. For example, applied=true, applicationViewed=true and incomplete()=false gives
     * APPLICATION_VIEWED, because that check comes before plain APPLIED; the same job with
     * incomplete()=true gives INCOMPLETE.
     */
    private fun resolveBadge(job: Job) =
        when {
            job.positionClosed -> Badge.CLOSED
            job.applied && job.incomplete() -> Badge.INCOMPLETE
            job.applicationViewed -> Badge.APPLICATION_VIEWED
            job.applied -> Badge.APPLIED
            job.quickApplyEligible() -> Badge.MOBILE
            else -> Badge.NONE
        }

    /**
     * The when covers every Badge constant with no else branch, so a new constant will not compile
     * until it is given a colour here.
     */
    private fun resolveBadgeColor(
        badge: Badge,
        context: Context,
    ): Int =
        when (badge) {
            Badge.CLOSED, Badge.NONE -> context.getColorCompat(R.color.darkGrayText)
            Badge.INCOMPLETE -> context.getColorCompat(R.color.redText)
            Badge.APPLIED, Badge.APPLICATION_VIEWED, Badge.MOBILE ->
                context.getColorCompat(R.color.greenPrimary)
        }

    /**
     * The time-span helpers are only called for APPLIED and APPLICATION_VIEWED, so a missing date
     * is logged only when it would appear in the text.
     */
    private fun badgeText(badge: Badge, job: Job): String =
        when (badge) {
            Badge.CLOSED -> context.getString(R.string.applied_job_details_status_closed)
            Badge.NONE -> ""
            Badge.INCOMPLETE -> context.getString(R.string.job_badge_incomplete)
            Badge.APPLIED -> context.getString(R.string.job_badge_applied, appliedTimeSpan(job))
            Badge.APPLICATION_VIEWED -> context.getString(R.string.applied_job_details_status_viewed, viewedTimeSpan(job))
            Badge.MOBILE -> context.getString(R.string.job_badge_mobile_apply)
        }

    /**
     * The date string is parsed with Joda's DateTime, which throws on input it cannot parse. All
     * four spans are measured to now, and the largest non-zero unit wins. For example, 40 days ago
     * gives years 0 and months 1, so the singular month string is shown with 1; 50 hours ago gives
     * days 2, so the plural days string is shown. Anything under an hour, or a future date, where
     * every count is zero or negative, falls through to the last-hour string.
     */
    private fun timeAgo(dateString: String): String {
        val nowDate = DateTime()
        val viewedDate = DateTime(dateString)
        val hours = Hours.hoursBetween(viewedDate, nowDate).hours
        val days = Days.daysBetween(viewedDate, nowDate).days
        val months = Months.monthsBetween(viewedDate, nowDate).months
        val years = Years.yearsBetween(viewedDate, nowDate).years

        return when {
            years > 1 -> context.getString(R.string.application_viewed_years_ago, years)
            years > 0 -> context.getString(R.string.application_viewed_year_ago, years)
            months > 1 -> context.getString(R.string.application_viewed_months_ago, months)
            months > 0 -> context.getString(R.string.application_viewed_month_ago, months)
            days > 1 -> context.getString(R.string.application_viewed_days_ago, days)
            days > 0 -> context.getString(R.string.application_viewed_day_ago, days)
            hours > 1 -> context.getString(R.string.application_viewed_hours_ago, hours)
            hours > 0 -> context.getString(R.string.application_viewed_hour_ago, hours)
            else -> context.getString(R.string.application_viewed_last_hour)
        }
    }

    fun bind(jobCard: UiJob) {
        val job = jobCard.job

        // If the URL is null or the load fails, the building icon is shown. DiskCacheStrategy.ALL
        // keeps both the source and the transformed image, so recycled cards reload from disk.
        Glide
            .with(context)
            .load(job.hiringCompany?.logoUrl)
            .fitCenter()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .error(R.drawable.ic_building)
            .into(companyLogoView)

        // The strip is shown only when an enhancement is named "highlight"; a null enhancements
        // list counts as no highlight.
        highlightView.visibility =
            when {
                job.enhancements?.any { it.name == "highlight" } == true -> View.VISIBLE
                else -> View.GONE
            }

        // The value is 0 rather than skipped so that every bind sets the end drawable, and a
        // reused view does not keep a dot from an earlier job.
        val endDrawable =
            when {
                !job.viewed && !job.applied -> R.drawable.circle_blue
                else -> 0
            }

        badgeView.setEndDrawable(endDrawable)

        // Both colour and text are set on every bind, including for NONE, so the badge never shows
        // state left over from a previous job.
        val badge = resolveBadge(job)
        badgeView.setTextColor(resolveBadgeColor(badge, context))
        badgeView.text = badgeText(badge, job)

        jobTitleView.text = job.name
        companyInfoView.text =
            context.getString(
                R.string.job_card_company_info,
                job.hiringCompany?.name,
                job.jobLocation,
            )
    }
}
