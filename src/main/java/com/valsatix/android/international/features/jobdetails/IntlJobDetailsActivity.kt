/*
 * Shows a job's details on a screen driven by a view model, which the injected factory builds from
 * the launching intent and binds to this activity. User input reaches the view model as
 * observables: apply clicks, error-retry clicks and forwarded activity results. State comes back
 * through render, which toggles the progress, error and content views and a modal apply dialog.
 * Salary text is built from min and max strings, a currency code and a localized timeframe key.
 */
package com.valsatix.android.international.features.jobdetails

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.afollestad.materialdialogs.MaterialDialog
import com.jakewharton.rxbinding2.internal.AnyToUnit
import com.jakewharton.rxbinding2.view.RxView
import com.valsatix.android.R
import com.valsatix.android.databinding.IntlActivityJobDetailsBinding
import com.valsatix.android.international.model.IntlActivityResult
import com.valsatix.android.international.model.IntlOneOffUiEffect
import com.valsatix.android.utils.extension.show

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.text.NumberFormat
import java.util.Currency

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint
class IntlJobDetailsActivity: Hilt_IntlJobDetailsActivity(), IntlJobDetailsUi {
    @Inject
    internal lateinit var viewModelFactory: IntlJobDetailsViewModelFactory

    private lateinit var binding: IntlActivityJobDetailsBinding

    /**
     * Lazy, so the binding is read only on first subscription; subscribing before onCreate
     * inflates it throws UninitializedPropertyAccessException.
     */
    override val applyClicks: Observable<Unit> by lazy {
        RxView.clicks(binding.applyButton).map(AnyToUnit)
    }

    override val errorRetryClicks: Observable<Unit> by lazy {
        binding.errorView.ctaClicks
    }

    /**
     * A PublishSubject passes items only to current subscribers, so a result that arrives before
     * anything subscribes is not replayed.
     */
    override val activityResults: PublishSubject<IntlActivityResult> = PublishSubject.create()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        activityResults.onNext(IntlActivityResult(requestCode, resultCode, data))
    }

    /**
     * Built on the first applying state and reused after that; with canceledOnTouchOutside(false),
     * a touch outside the dialog does not close it while render keeps it showing.
     */
    private val applyProgressDialog: MaterialDialog by lazy {
        MaterialDialog.Builder(this)
                .customView(R.layout.intl_view_apply_progress, true)
                .canceledOnTouchOutside(false)
                .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setup view and navigation
        binding = IntlActivityJobDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs after setContentView so the lazy click streams find an inflated binding if bindView
        // subscribes to them at once.
        viewModelFactory.create(intent, navigator).bindView(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    override fun render(state: State) {
        binding.progressBar.show(state.loading)
        binding.errorContainer.show(state.error != null)
        binding.happyStateGroup.show(state.error == null)

        // With an error, only the error view is updated and the job fields keep whatever they last
        // showed.
        state.error?.let {
            binding.errorView.setError(it)
        } ?: run {
            binding.applyButton.show(!state.loading)

            binding.jobTitleText.text = state.jobTitle
            binding.companyText.text = state.company
            binding.locationText.text = state.location

            // Show only elements that are non-null and non-empty
            state.formattedSalary()?.let {
                binding.salaryText.show(true)
                binding.salaryText.text = it
            }
            state.jobType?.let { if (it.isNotEmpty()) {
                binding.jobTypeText.show(true)
                binding.jobTypeText.text = state.jobType
            }}
            state.compensationInfo?.let { if (it.isNotEmpty()) {
                binding.compensationInfoText.show(true)
                binding.compensationInfoText.text = state.compensationInfo
            }}
            state.descriptionHtml?.let {
                binding.descriptionWebView.loadDataWithBaseURL(null, it, "text/html", "utf-8", null)
            }
        }

        // Skips showing on a finishing activity, whose window can no longer host a dialog; hide
        // keeps the dialog instance for the next applying state.
        if (state.applying && !isFinishing) {
            applyProgressDialog.show()
        } else if (!state.applying && applyProgressDialog.isShowing) {
            applyProgressDialog.hide()
        }
    }

    override fun handle(effect: IntlOneOffUiEffect) = oneOffUiEffectHandler.handle(effect)

    /**
     * Unknown keys are logged as errors and give null, which makes formattedSalary return null so
     * no salary text is set.
     */
    private fun localizeSalaryTimeFrame(value: String) : String? {
        val translation = when (value) {
            "hourly" -> R.string.intl_job_details_salary_time_frame_hourly
            "weekly" -> R.string.intl_job_details_salary_time_frame_weekly
            "annually" -> R.string.intl_job_details_salary_time_frame_annually
            "daily" -> R.string.intl_job_details_salary_time_frame_daily
            "monthly" -> R.string.intl_job_details_salary_time_frame_monthly
            else -> {
                null
            }
        }
        return if(translation != null) getString(translation)
        else {
            Timber.e(IllegalArgumentException(), "INTL_UNEXPECTED_SALARY_TIMEFRAME_VALUE: $value")
            null
        }
    }

    /**
     * Returns null when both bounds are missing, the timeframe is missing or unknown, or neither
     * bound parses as a number. For example, min "50000", max "70000" with an annual timeframe
     * fills the min-and-max template with both amounts formatted for the default locale with no
     * decimals.
     */
    fun State.formattedSalary(): String? {
        if(this.salaryMin == null && this.salaryMax == null) return null
        val salaryTimeframe = this.salaryTimeframe?.let {localizeSalaryTimeFrame(it)} ?: return null
        return with(NumberFormat.getCurrencyInstance()) {
            this.currency = Currency.getInstance(this@formattedSalary.salaryCurrency)
            // Whole units only: 52000.75 is rounded to 52001 by NumberFormat's default half-even
            // rounding.
            this.maximumFractionDigits = 0
            val minSalary = this@formattedSalary.salaryMin?.toDoubleOrNull()
            val maxSalary = this@formattedSalary.salaryMax?.toDoubleOrNull()
            when {
                minSalary != null && maxSalary != null -> {
                    getString(R.string.intl_job_details_salary_min_and_max, this.format(minSalary), this.format(maxSalary), salaryTimeframe)
                }
                minSalary != null -> {
                    getString(R.string.intl_job_details_salary_one_value, this.format(minSalary), salaryTimeframe)
                }
                maxSalary != null -> {
                    getString(R.string.intl_job_details_salary_one_value, this.format(maxSalary), salaryTimeframe)
                }
                else -> {
                    null
                }
            }
        }
    }

    companion object {
        /**
         * Puts the job id and url under the "job_id" and "url" keys of the intent that onCreate
         * hands to viewModelFactory.create.
         */
        fun newIntent(context: Context, jobId: String, url: String): Intent {
            val intent = Intent(context, IntlJobDetailsActivity::class.java)
            intent.putExtra("job_id", jobId)
            intent.putExtra("url", url)
            return intent
        }
    }
}
