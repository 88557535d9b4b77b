/*
 * Provides an Activity screen for an association entry, which acts as the view of the MVVM pair.
 * onCreate inflates the layout, then builds the view model from the intent and navigator. It then
 * calls bindView(this), so the view model can read this screen's click and text streams. The view
 * model calls setModel and render to fill the form and update its controls.
 */
package com.valsatix.android.features.profile.feature.association

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.jakewharton.rxbinding2.view.clicks
import com.valsatix.android.databinding.ActivityProfileAssociationBinding
import com.valsatix.android.features.common.getNavigator
import com.valsatix.android.features.profile.feature.association.older.AssociationViewModel
import com.valsatix.android.pojos.Association
import com.valsatix.android.utils.extension.show
import com.valsatix.android.utils.textChangesDebounce
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Used for adding/editing new association in the Profile
 */
@AndroidEntryPoint
class AssociationActivity : Hilt_AssociationActivity(), AssociationUi {

    @Inject
    lateinit var viewModelFactory: AssociationViewModelFactory

    private lateinit var binding: ActivityProfileAssociationBinding
    private lateinit var viewModel: AssociationViewModel

    /**
     * Lazy, so the binding exists by the time the view model first reads these streams. Reading
     * one before onCreate sets binding would throw.
     */
    override val saveButtonClicks by lazy { binding.saveButton.clicks() }
    override val associationTextChanges by lazy { binding.associationText.textChangesDebounce(300) }
    override val deleteButtonClicks by lazy { binding.deleteButton.clicks() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityProfileAssociationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must follow setContentView, because bindView may touch the lazy streams, and they need
        // the binding.
        viewModel = viewModelFactory.create(intent, getNavigator())
        viewModel.bindView(this)
    }

    /**
     * Clears the view model before the Activity's own teardown.
     */
    override fun onDestroy() {
        viewModel.onCleared()
        super.onDestroy()
    }

    override fun setModel(association: Association) {
        binding.associationText.setText(association.name)
    }

    /**
     * Sets every control from the single state each time, so one render call fully describes the
     * screen.
     */
    override fun render(state: State) {
        showProgress(state.loading)
        error(state.error)

        binding.saveButton.isEnabled = state.enableSaveButton
        binding.deleteButton.show(state.showDeleteButton)
    }

    companion object {

        /**
         * When no index is passed, -1 is written under "selected_index".
         */
        fun newIntent(context: Context, selectedIndex: Int = -1) =
            Intent(context, AssociationActivity::class.java).apply {
                putExtra("selected_index", selectedIndex)
            }
    }
}
