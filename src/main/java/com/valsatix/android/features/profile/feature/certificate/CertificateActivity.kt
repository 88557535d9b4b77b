/*
 * Provides the screen for editing one license or certification: name, issuing authority, year and
 * description fields plus save and delete buttons. onCreate inflates the layout, builds the view
 * model from the intent and navigator, and binds it to this activity as its view. The activity
 * exposes debounced text streams and click streams, and takes results back through setModel,
 * setYear, setCertificateAutoComplete and render.
 */
package com.valsatix.android.features.profile.feature.certificate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter

import com.jakewharton.rxbinding2.view.clicks
import com.valsatix.android.databinding.ActivityProfileCertificateBinding
import com.valsatix.android.features.common.getNavigator
import com.valsatix.android.features.profile.feature.certificate.older.CertificateViewModel
import com.valsatix.android.pojos.LicenseAndCertification
import com.valsatix.android.utils.extension.show
import com.valsatix.android.utils.textChangesDebounce

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.Observable

import javax.inject.Inject

@AndroidEntryPoint
class CertificateActivity : CertificateUi, Hilt_CertificateActivity() {
    private lateinit var viewModel: CertificateViewModel

    @Inject
    lateinit var viewModelFactory: CertificateViewModelFactory

    private lateinit var binding: ActivityProfileCertificateBinding

    companion object {
        /**
         * The index is stored under "selected_index"; callers that omit it get -1.
         */
        fun newIntent(context: Context, index: Int = -1) =
            Intent(context, CertificateActivity::class.java).apply {
                putExtra("selected_index", index)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before bindView, since the lazy streams below read it on first
        // access.
        binding = ActivityProfileCertificateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        configureToolbar(binding.toolbar)
        // Hilt fills viewModelFactory during super.onCreate, so it can only be used after that
        // call.
        viewModel = viewModelFactory.create(intent, getNavigator())
        viewModel.bindView(this)
    }

    override fun onDestroy() {
        // Tears down the view model before the activity's own destruction runs.
        viewModel.onCleared()
        super.onDestroy()
    }

    /**
     * Lazy delegation defers building each stream until its first read, which must come after
     * binding is assigned in onCreate.
     */
    override val onCertificateTextChanges: Observable<String> by lazy { binding.nameText.textChangesDebounce(300) }
    override val onAuthorityChanges: Observable<String> by lazy { binding.authorityText.textChangesDebounce(300) }
    override val onYearTextChanges: Observable<String> by lazy { binding.yearText.textChangesDebounce(300) }
    override val onDescriptionTextChanges: Observable<String> by lazy { binding.descriptionText.textChangesDebounce(300) }
    override val onSaveButtonClicks by lazy { binding.saveButton.clicks() }
    override val onDeleteButtonClicks by lazy { binding.deleteButton.clicks() }
    override val onYearClicks: Observable<Unit> by lazy { binding.yearText.clicks() }

    override fun setCertificateAutoComplete(values: List<String>) {
        val adapter =
            ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, values)
        binding.nameText.setAdapter(adapter)
    }

    override fun setModel(model: LicenseAndCertification) {
        // Null fields are skipped, so the matching field keeps whatever text it already had.
        model.name?.let { binding.nameText.setText(it) }
        model.issuingAuthority?.let { binding.authorityText.setText(it) }
        model.issueDate?.let { binding.yearText.setText(it) }
        model.description?.let { binding.descriptionText.setText(it) }
    }

    override fun setYear(year: Int) {
        // For example, 2019 is shown as the text "2019".
        binding.yearText.setText(year.toString())
    }

    /**
     * Each call reapplies loading, error, save enablement and delete visibility from the given
     * state.
     */
    override fun render(state: State) {
        showProgress(state.loading)
        error(state.error)
        binding.saveButton.isEnabled = state.enableSaveButton
        binding.deleteButton.show(state.showDeleteButton)
    }
}
