/*
 * Screen showing one professional reference. Hilt injects the factory, and onCreate builds the
 * view model from the launching intent and binds this activity as its view. onDestroy clears the
 * view model. The view model displays the reference by assigning model, whose setter fills three
 * texts, and render maps its loading and error state. newIntent stores the reference under the
 * "reference" extra of that intent.
 */
package com.valsatix.android.features.profile.feature.reference

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.jakewharton.rxbinding2.view.clicks
import com.valsatix.android.R
import com.valsatix.android.features.common.navigator
import com.valsatix.android.pojos.ProfessionalReference
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** A reference of the candidate's profile: who gave it and what they said; it can be removed. */
@AndroidEntryPoint
class ReferenceActivity : ReferenceUi, Hilt_ReferenceActivity() {
    @Inject lateinit var viewModelFactory: ReferenceViewModelFactory
    private lateinit var viewModel: ReferenceViewModel

    /**
     * Lazy, so the button is only looked up on first access. That must come after setContentView,
     * which onCreate does before bindView.
     */
    override val onDeleteButtonClicks by lazy { requireViewById<Button>(R.id.deleteButton).clicks() }

    /**
     * The setter writes into views, so it must run after setContentView. A null value clears all
     * three texts. The title line joins whichever of title and employer are non-null with ", ": a
     * title alone shows by itself, and with both null the text is empty.
     */
    override var model: ProfessionalReference? = null
        set(value) {
            field = value
            requireViewById<TextView>(R.id.nameText).text = value?.fullName
            requireViewById<TextView>(R.id.titleText).text =
                listOfNotNull(value?.title, value?.employer).joinToString(", ")
            requireViewById<TextView>(R.id.endorsementText).text = value?.endorsement
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_reference)
        configureToolbar(requireViewById<Toolbar>(R.id.toolbar))

        // Built only after the layout and toolbar exist, because bindView may read the views
        // straight away.
        viewModel = viewModelFactory.create(intent, navigator)
        viewModel.bindView(this)
    }

    override fun onDestroy() {
        // Releases the view model's subscriptions before the activity is torn down.
        viewModel.onCleared()
        super.onDestroy()
    }

    override fun render(state: State) {
        showProgress(state.loading)
        error(state.error)
    }

    companion object {
        fun newIntent(context: Context, reference: ProfessionalReference) =
            Intent(context, ReferenceActivity::class.java).putExtra("reference", reference)
    }
}
