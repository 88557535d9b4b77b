/*
 * Shows a profile resume as a PDF. onCreate inflates the binding, sets up the toolbar, asks the
 * injected factory for a view model built from the launching intent, and binds this activity to it
 * as the view. The activity then serves as the view: setModel loads a file into the PDF viewer,
 * and render shows progress and errors. The binding and viewModel fields are lateinit, so these
 * callbacks are only valid once onCreate has run.
 */
package com.valsatix.android.features.profile.feature.resume

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.core.view.isVisible
import com.valsatix.android.databinding.ActivityViewResumeBinding
import com.valsatix.android.features.profile.feature.resume.older.ProfileResumeViewModel
import com.valsatix.android.pojos.ProfileResume
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class ProfileResumeActivity : Hilt_ProfileResumeActivity(), ProfileResumeUi {

    companion object {
        fun newIntent(context: Context, resume: ProfileResume): Intent {
            return Intent(context, ProfileResumeActivity::class.java).also {
                // The resume is stored under the extra key "profile_resume", and the whole intent
                // is later handed to the view-model factory.
                it.putExtra("profile_resume", resume)
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ProfileResumeViewModelFactory

    private lateinit var viewModel: ProfileResumeViewModel
    private lateinit var binding: ActivityViewResumeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewResumeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        configureToolbar(binding.toolbar)
        // The view model gets the launching intent, so the resume extra that newIntent put in
        // travels with it.
        viewModel = viewModelFactory.create(intent)
        viewModel.bindView(this)
    }

    override fun onDestroy() {
        // The view model comes from the factory rather than from a framework store, so it is
        // cleared here, before super.onDestroy.
        viewModel.onCleared()
        super.onDestroy()
    }

    override fun setModel(file: File) {
        binding.pdfView.isVisible = true
        binding.pdfView.fromFile(file)
            .enableDoubletap(true)
            .enableSwipe(true)
            .load()
    }

    override fun render(state: State) {
        with(state) {
            showProgress(loading)

            // A non-null error shows a long toast on every render, so the same error in a repeated
            // state shows again.
            error?.let {
                Toast.makeText(applicationContext, error, Toast.LENGTH_LONG).show()
            }
        }
    }
}
