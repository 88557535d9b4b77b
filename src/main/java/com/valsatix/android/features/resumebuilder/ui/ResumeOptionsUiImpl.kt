/*
 * Binds the resume options screen to views already inflated in the host activity and sets up its
 * toolbar with an up arrow and a title. Button clicks reach the presenter only after forward is
 * called. The presenter then drives the screen: it toggles the progress bar, can hide the build
 * option, shows toasts, and launches either a system document chooser or the resume builder
 * screen. Because the views are looked up in the constructor, the activity's layout must be set
 * before this object is created.
 */
package com.valsatix.android.features.resumebuilder.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.valsatix.android.R
import com.valsatix.android.app.constants.Constants
import com.valsatix.android.app.core.BaseActivity
import com.valsatix.android.features.resumebuilder.activity.ResumeBuilderActivity
import com.valsatix.android.features.resumebuilder.presenter.ResumeOptionsPresenter
import com.valsatix.android.pojos.Job
import com.valsatix.android.runtime.abtest.AbTests
import com.valsatix.android.utils.extension.onClick

class ResumeOptionsUiImpl(private val activity: BaseActivity, abTests: AbTests) : ResumeOptionsUi {
    /**
     * The view fields are resolved once, at construction, so they refer to whatever layout the
     * activity holds at that moment.
     */
    private val toolbar: Toolbar = activity.requireViewById(R.id.toolbar)
    private val descriptionText: TextView = activity.requireViewById(R.id.descriptionText)
    private val importButton: View = activity.requireViewById(R.id.importButton)
    private val buildButton: View = activity.requireViewById(R.id.buildButton)
    private val progressBar: View = activity.requireViewById(R.id.progressBar)

    init {
        activity.setSupportActionBar(toolbar)

        activity.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.resume_options_resume_options)
        }
    }

    override fun finish() {
        activity.finish()
    }

    /**
     * Until this runs, neither button has a click handler, so the presenter receives no clicks.
     */
    override fun forward(presenter: ResumeOptionsPresenter) {
        importButton.onClick { presenter.onImportResumeClick(it) }
        buildButton.onClick { presenter.onBuildResumeClick(it) }
    }

    /**
     * GONE removes the build button from layout entirely, and the swapped description text leaves
     * importing as the only visible path.
     */
    override fun hideResumeBuilder() {
        descriptionText.text = activity.getString(R.string.resume_options_upload_resume_only_description)
        buildButton.visibility = View.GONE
    }

    override fun showProgress(show: Boolean) {
        progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showToast(message: String) {
        // LENGTH_LONG is used for every message shown through this method.
        Toast.makeText(activity.applicationContext, message, Toast.LENGTH_LONG).show()
    }

    /**
     * The wildcard type together with EXTRA_MIME_TYPES limits the picker to the types in
     * Constants.RESUME_MIME_TYPES. The chosen file comes back to the activity's result callback
     * under requestCode.
     */
    override fun startDocumentPickerActivity(requestCode: Int) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, Constants.RESUME_MIME_TYPES)

        activity.startActivityForResult(Intent.createChooser(intent, activity.getString(R.string.upload_resume_from)), requestCode)
    }

    /**
     * Both job and source may be null and are passed to newIntent unchanged.
     */
    override fun startResumeBuilderActivity(job: Job?, source: String?) {
        val intent = ResumeBuilderActivity.newIntent(activity, job, source)
        activity.startActivity(intent)
    }
}
