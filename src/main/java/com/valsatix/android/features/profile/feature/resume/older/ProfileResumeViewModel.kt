/*
 * On bindView it turns loading on and bridges the suspend repository call into an Rx Single. On
 * the main thread it then clears loading and either hands the file to the view or stores an error
 * message. getOrThrow turns a failed Result into an Rx error, so both outcomes reach subscribe.
 */
package com.valsatix.android.features.profile.feature.resume.older

import android.content.Intent
import com.valsatix.android.app.core.mvi.BaseViewModel
import com.valsatix.android.features.parseprofile.resumeoptions.repository.ResumeRepository
import com.valsatix.android.features.profile.feature.resume.ProfileResumeUi
import com.valsatix.android.features.profile.feature.resume.State
import com.valsatix.android.pojos.ProfileResume
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import kotlinx.coroutines.rx2.rxSingle

/**
 * The older resume viewer's Rx view model (ProfileResumeActivity): downloads the intent's
 * "profile_resume" PDF and hands the file to the view. The name ProfileResumeViewModel in the
 * screen's own package is the Compose screen's Hilt view model.
 */
class ProfileResumeViewModel @AssistedInject constructor(
    @Assisted intent: Intent,
    private val resumeRepository: ResumeRepository,
) : BaseViewModel<ProfileResumeUi, State>(State()) {

    /**
     * The extra is required: if it is missing, the !! throws when the view model is built.
     */
    private val resume = intent.getParcelableExtra<ProfileResume>("profile_resume")!!

    override fun bindView(view: ProfileResumeUi) {
        super.bindView(view)
        update { copy(loading = true) }
        // Each bindView starts a new download. The fixed text is used only when the exception has
        // no message.
        disposables += rxSingle { resumeRepository.getResumePdfFile(resume).getOrThrow() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { update { copy(loading = false) }; view.setModel(it) },
                { update { copy(loading = false, error = it.message ?: "Couldn't open the resume") } },
            )
    }
}
