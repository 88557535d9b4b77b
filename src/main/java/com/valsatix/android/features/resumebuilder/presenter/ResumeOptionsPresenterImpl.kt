/*
 * Drives the screen that offers either building a resume step by step or importing an existing
 * file. Importing opens a document picker with request code 1, and the returned URI is loaded
 * through resumeFile and then uploaded on the io scheduler, with results handled on the main
 * thread. A successful upload posts a resume status broadcast, which this presenter also receives
 * and answers by finishing the screen. onCreate must run first to register on the bus and read the
 * job and origin extras, and onDestroy unregisters and unsubscribes.
 */
package com.valsatix.android.features.resumebuilder.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.valsatix.android.R
import com.valsatix.android.app.eventbus.EventBusProxy
import com.valsatix.android.app.eventbus.ResumeStatusBroadcast
import com.valsatix.android.features.common.Navigator
import com.valsatix.android.features.common.presenter.BasePresenter
import com.valsatix.android.features.qualificationgrades.QualificationGradeStatusManager
import com.valsatix.android.features.resumebuilder.ui.ResumeOptionsUi
import com.valsatix.android.pojos.Job
import com.valsatix.android.pojos.Resume
import com.valsatix.android.pojos.ResumeFileValues
import com.valsatix.android.pojos.ResumeStatus
import com.valsatix.android.repository.manager.ResumeResource
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.application.ResumeUploadedEvent
import com.valsatix.android.tracking.events.profile.ProfileFirstApplyStartEvent
import com.valsatix.android.tracking.events.resume.ResumeCreateEndEvent
import com.valsatix.android.tracking.events.resume.ResumeCreateStartEvent
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe

class ResumeOptionsPresenterImpl @AssistedInject constructor(
        @Assisted private val ui: ResumeOptionsUi,
        @Assisted private val navigator: Navigator,
        private val tracker: ZrTracker,
        private val eventBus: EventBusProxy,
        private val resumeResource: ResumeResource,
        private val qualificationGradeStatusManager: QualificationGradeStatusManager,
        @ApplicationContext private val context: Context) : BasePresenter(), ResumeOptionsPresenter {

    /**
     * Set from the launching intent. When it is null, the builder option is hidden and a
     * successful upload moves on to profile parsing.
     */
    private var job: Job? = null
    private var origin: String? = null

    private fun handleIntent(intent: Intent?) {
        // Both events are tracked before the intent is checked, so a picker result without data is
        // still counted.
        tracker.track(ResumeCreateEndEvent("document_picker"))
        tracker.track(ResumeUploadedEvent())

        intent?.let { safeIntent ->
            val uri = safeIntent.extras?.get(Intent.EXTRA_STREAM) as Uri? ?: safeIntent.data
            uri?.let(::subscribeToResumeFile)
        }
    }

    private fun subscribeToResumeFile(uri: Uri) {
        // Progress stays visible across both loading and uploading. Each error handler hides it,
        // and so does the upload success handler.
        ui.showProgress(true)

        getResumeFile(uri)
                .subscribe(
                        { onResumeFileLoaded(it) },
                        { onResumeFileError(it) })
                .addTo(trash)
    }

    private fun uploadResumeFile(resumeFileValues: ResumeFileValues) {
        ui.showProgress(true)

        // The upload runs on the io scheduler, and results come back on the main thread because
        // the handlers update the UI.
        resumeResource.uploadResume(resumeFileValues.fileName!!, resumeFileValues.data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { onResumeUploaded(it) },
                        { onUploadError(it) })
                .addTo(trash)
    }

    private fun onResumeUploaded(resume: Resume) {
        ui.showProgress(false)
        ui.showToast(context.getString(R.string.resume_uploaded))

        qualificationGradeStatusManager.recordResumeUpdateEvent()

        // Without a job, the user goes on to profile parsing and this screen closes. With a job,
        // the screen finishes only through the broadcast below.
        if (job == null) {
            navigator.goToParseProfileParsing()
            navigator.close()
        }

        // This presenter is subscribed to the same broadcast, so posting it also leads onEvent to
        // finish the UI.
        eventBus.post(ResumeStatusBroadcast(ResumeStatus.FILE_RESUME, resume))
    }

    private fun onUploadError(error: Throwable) {
        ui.showProgress(false)
        // The toast text comes from the exception, falling back to the generic error when it has
        // no message.
        ui.showToast(error.message ?: context.getString(R.string.error_generic_action))
    }

    private fun onResumeFileLoaded(resumeFileValues: ResumeFileValues) = uploadResumeFile(resumeFileValues)

    private fun onResumeFileError(error: Throwable) {
        ui.showProgress(false)
        ui.showToast(error.message ?: context.getString(R.string.error_generic_action))
    }

    fun getResumeFile(uri: Uri): Observable<ResumeFileValues> =
            context.resumeFile(uri).compose(schedulers())

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            // Only request code 1, the one passed to the document picker, is handled, and results
            // other than RESULT_OK are ignored.
            when (requestCode) {
                1 -> handleIntent(intent)
            }
        }
    }

    override fun onBuildResumeClick(view: View?) {
        tracker.track(ResumeCreateStartEvent("resume_builder"))
        tracker.track(ProfileFirstApplyStartEvent())
        ui.startResumeBuilderActivity(job, origin)
    }

    override fun onCreate(intent: Intent) {
        // The registration check keeps repeated onCreate calls from registering twice.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }

        job = intent.getParcelableExtra("job")
        origin = intent.getStringExtra("origin")

        if (job == null) {
            ui.hideResumeBuilder()
        }
    }

    override fun onDestroy() {
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }
        unsubscribeAll()
    }

    @Subscribe
    override fun onEvent(event: ResumeStatusBroadcast) {
        ui.finish()
    }

    override fun onImportResumeClick(view: View?) {
        tracker.track(ResumeCreateStartEvent("document_picker"))
        // Request code 1 must match the case handled in onActivityResult.
        ui.startDocumentPickerActivity(1)
    }

    companion object
}
