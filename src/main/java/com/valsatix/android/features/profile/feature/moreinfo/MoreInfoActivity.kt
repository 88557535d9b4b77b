/*
 * Shows a profile's extra details (industry, experience, education, desired salary, veteran
 * status) and exposes taps on each field and on the save button as click streams. On creation it
 * inflates the layout, builds a MoreInfoViewModel through the injected factory with the
 * application context and navigator, and binds itself as the view. The view model then pushes a
 * Profile into setModel and a State into render. Stored enum values are turned into display text
 * through resource-array maps.
 */
package com.valsatix.android.features.profile.feature.moreinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.jakewharton.rxbinding2.view.clicks
import com.valsatix.android.R
import com.valsatix.android.databinding.ActivityProfileMoreInfoBinding
import com.valsatix.android.features.common.getNavigator
import com.valsatix.android.features.profile.feature.moreinfo.older.MoreInfoViewModel
import com.valsatix.android.features.profile.mapOf
import com.valsatix.android.pojos.Profile
import com.valsatix.android.pojos.veteranIndex
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MoreInfoActivity : Hilt_MoreInfoActivity(), MoreInfoUi {

    @Inject
    lateinit var viewModelFactory: MoreInfoViewModelFactory

    private lateinit var binding: ActivityProfileMoreInfoBinding
    private lateinit var viewModel: MoreInfoViewModel

    /**
     * These streams are lazy because they read binding, which only exists after onCreate inflates
     * it.
     */
    override val educationClicks by lazy { binding.educationText.clicks() }
    override val experienceClicks by lazy { binding.experienceText.clicks() }
    override val desiredSalaryClicks by lazy { binding.desiredSalaryText.clicks() }
    override val industryClicks by lazy { binding.industryText.clicks() }
    override val veteranStatusClicks by lazy { binding.veteranStatusText.clicks() }
    override val saveButtonClicks by lazy { binding.saveButton.clicks() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate binding and set content view
        binding = ActivityProfileMoreInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Configure toolbar
        configureToolbar(binding.toolbar)

        // Wire up view model and pass in UI methods for binding.
        viewModel = viewModelFactory.create(applicationContext, getNavigator())
        // This must come after binding is assigned, since the view model gets this activity and
        // its binding-backed click streams.
        viewModel.bindView(this)
    }

    override fun onDestroy() {
        viewModel.onCleared()
        super.onDestroy()
    }

    // Map enum values to display text.
    private val educationMap by lazy { this.mapOf(R.array.profile_education_enum, R.array.profile_education) }
    private val salaryMap by lazy { this.mapOf(R.array.profile_salary_enum, R.array.profile_salary) }
    private val experienceMap by lazy { this.mapOf(R.array.profile_experience_enum, R.array.profile_experience) }
    /**
     * This array is read by position rather than through a map, so its order must line up with the
     * indices veteranIndex returns.
     */
    private val veteranStatusArray by lazy { resources.getStringArray(R.array.profile_veteran_status) }

    private fun bindMappedText(view: TextView, raw: String?, map: Map<String, String>) {
        val text = when {
            // Empty input, null, and the literal strings "None" and "null" all blank the field,
            // and a value missing from the map also gives null text rather than the raw value.
            raw.isNullOrEmpty() || raw == "None" || raw == "null" -> null
            else -> map[raw]
        }
        view.text = text
    }

    override fun setModel(model: Profile) {
        // Industry is shown as stored, without any mapping.
        binding.industryText.setText(model.industry)
        bindMappedText(binding.experienceText, model.experience, experienceMap)
        bindMappedText(binding.educationText, model.education, educationMap)
        bindMappedText(binding.desiredSalaryText, model.desiredSalary, salaryMap)
        val veteranTextIndex = veteranIndex(model.isVeteran)
        val fullText = veteranStatusArray[veteranTextIndex]
        // A "None" entry shows as an empty field, matching how bindMappedText blanks "None".
        if (fullText == "None") binding.veteranStatusText.setText("")
        else binding.veteranStatusText.setText(fullText)
    }

    override fun render(state: State) {
        // Only loading and error from State reach the screen here.
        showProgress(state.loading)
        error(state.error)
    }

    companion object {
        fun newIntent(context: Context) = Intent(context, MoreInfoActivity::class.java)
    }
}
