/*
 * Shows the hiring company's name, description and logo, plus the job's city and state, for a Job
 * passed in the launching intent. newIntent stores the job under KEY_JOB, and onCreate reads it
 * back after inflating the layout. If the job is missing, the header is hidden and an error
 * message is shown instead. The injected Glide RequestManager loads the logo into its view.
 */
package com.valsatix.android.features.company

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.RequestManager
import com.valsatix.android.R
import com.valsatix.android.pojos.Job
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class JobCompanyDetailsActivity : Hilt_JobCompanyDetailsActivity() {

    @Inject
    lateinit var glide: RequestManager

    private lateinit var companyLogo: ImageView
    private lateinit var company: TextView
    private lateinit var location: TextView
    private lateinit var description: TextView

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_job_company_details)

        // getParcelableExtra returns null when the intent has no "job" extra, for example when the
        // activity is started without newIntent.
        val job = intent.getParcelableExtra<Job>(KEY_JOB)

        // The views are bound before the null check because the error path also writes to
        // description; requireViewById throws if an id is absent from the layout.
        company = requireViewById(R.id.postedBy)
        location = requireViewById(R.id.location)
        description = requireViewById(R.id.desc)
        companyLogo = requireViewById(R.id.companyLogo)

        val headerContainer = requireViewById<View>(R.id.headerContainer)

        if (job == null) {
            Timber.w(Exception("null job"))
            headerContainer.visibility = View.GONE
            description.setText(R.string.error_loading_company_details)
            return
        }

        headerContainer.visibility = View.VISIBLE

        // A null hiringCompany skips this whole block, so the name, description and logo keep
        // their layout defaults and only the location is filled.
        job.hiringCompany?.let { hiringCompany ->
            if (!TextUtils.isEmpty(hiringCompany.name)) {
                company.text = hiringCompany.name
            } else {
                company.visibility = View.GONE
            }

            // The description is parsed as HTML so its markup renders as styled text; an empty
            // description leaves the layout's text in place.
            if (!hiringCompany.description.isNullOrEmpty()) {
                description.text = Html.fromHtml(hiringCompany.description)
            }

            // If the logo fails to load, the building drawable is shown in its place.
            glide.load(hiringCompany.logoUrl).error(R.drawable.building).fitCenter()
                .into(companyLogo)
        }

        // For example, city "Austin" and state "TX" display as "Austin TX".
        location.text = job.jobCity + " " + job.jobState
    }

    companion object {
        private const val KEY_JOB = "job"

        fun newIntent(context: Context, job: Job): Intent {
            val intent = Intent(context, JobCompanyDetailsActivity::class.java)
            // The cast selects the Parcelable overload of putExtra, so that onCreate can read the
            // job back with getParcelableExtra.
            intent.putExtra(KEY_JOB, job as Parcelable)
            return intent
        }
    }
}
