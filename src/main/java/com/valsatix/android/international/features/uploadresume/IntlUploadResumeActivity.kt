/*
 * An activity for uploading or replacing a resume and then applying with it. onCreate inflates the
 * view binding, then asks the injected factory for a view model built with the navigator and binds
 * this activity to it. The interface members supply click streams and results from started
 * activities, while render draws each State and handle passes one-off effects on to the shared
 * handler.
 */
package com.valsatix.android.international.features.uploadresume

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import com.jakewharton.rxbinding2.view.clicks
import com.valsatix.android.R
import com.valsatix.android.databinding.IntlActivityUploadResumeBinding
import com.valsatix.android.international.common.loadResume
import com.valsatix.android.international.common.isPdfMimeType
import com.valsatix.android.international.model.IntlActivityResult
import com.valsatix.android.international.model.IntlOneOffUiEffect
import com.valsatix.android.utils.extension.show
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class IntlUploadResumeActivity : Hilt_IntlUploadResumeActivity(), IntlUploadResumeUi {

    @Inject internal lateinit var viewModelFactory: IntlUploadResumeViewModelFactory

    private lateinit var binding: IntlActivityUploadResumeBinding
    /**
     * These streams are lazy because binding is only assigned in onCreate, and reading the
     * lateinit earlier would throw.
     */
    override val uploadResumeClicks: Observable<Unit> by lazy { binding.uploadButton.clicks() }
    override val replaceResumeClicks: Observable<Unit> by lazy { binding.replaceButton.clicks() }
    override val applyClicks: Observable<Unit> by lazy { binding.applyButton.clicks() }
    /**
     * A PublishSubject only delivers items emitted after a subscriber attaches, so a result that
     * arrives while nothing is subscribed is lost.
     */
    override val receivedDocuments = PublishSubject.create<IntlActivityResult>()

    override fun handle(effect: IntlOneOffUiEffect) {
        oneOffUiEffectHandler.handle(effect)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded unfiltered, whatever its request or result code.
        receivedDocuments.onNext(
            IntlActivityResult(
                requestCode = requestCode,
                resultCode = resultCode,
                resultData = data
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = IntlActivityUploadResumeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without this movement method, links in the terms text would not respond to taps.
        binding.termsText.movementMethod = LinkMovementMethod.getInstance()
        // The binding must already be assigned here, because binding the view can read the lazy
        // click streams.
        viewModelFactory.create(navigator).bindView(this)
    }

    /**
     * While loading, only the progress bar is shown. Otherwise a present resume shows its card
     * with name, added date and a PDF preview if it is a PDF, and a missing resume shows the
     * upload button.
     */
    override fun render(state: State) {
        if (state.loading) {
            binding.progressBar.show(true)
            binding.resumeReplaceCard.show(false)
            binding.uploadButton.show(false)
        } else {
            binding.progressBar.show(false)
            if (state.resume != null) {
                binding.uploadButton.show(false)
                binding.resumeReplaceCard.show(true)
                binding.fileNameText.setText(state.resume.info.name)
                // dateAdded is passed to Date(Long), so it is read as milliseconds since the
                // epoch.
                binding.dateAddedText.setText(
                    getString(
                        R.string.intl_account_cv_added,
                        dateFormat.format(Date(state.resume.info.dateAdded))
                    )
                )
                // Only PDF resumes get a preview
                if (state.resume.info.mimeType.isPdfMimeType()) {
                    binding.pdfView.show(true)
                    binding.pdfView.loadResume(state.resume)
                } else {
                    binding.pdfView.show(false)
                }
            } else {
                binding.uploadButton.show(true)
                binding.resumeReplaceCard.show(false)
            }
        }
        // Apply depends only on whether a resume exists, so it stays enabled during loading when a
        // resume is present.
        binding.applyButton.isEnabled = state.resume != null
    }

    /**
     * A medium date style in the device's default locale, created on first use.
     */
    private val dateFormat: DateFormat by lazy {
        SimpleDateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault())
    }

    companion object {
        fun newIntent(context: Context) = Intent(context, IntlUploadResumeActivity::class.java)
    }
}
