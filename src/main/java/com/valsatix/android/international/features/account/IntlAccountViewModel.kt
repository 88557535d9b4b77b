/*
 * Drives the account screen. At construction it loads stored personal info and any stored resume
 * into State. Once bindView runs, it turns the view's streams into tracking events, navigation and
 * state updates. A picked document goes from receivedDocuments through onDocumentResult to
 * storeResume, which loads the file, stores it, tracks completion and then reloads the stored
 * resume through refreshResume. isLoadingResume is set true before each resume operation and
 * cleared on load or on error, and failures reach the view as snack effects through trigger.
 */
package com.valsatix.android.international.features.account

import android.app.Activity
import android.net.Uri

import com.valsatix.android.R
import com.valsatix.android.international.app.IntlPreferencesManager
import com.valsatix.android.international.app.IntlResumeManager
import com.valsatix.android.international.app.IntlResumeManagerError
import com.valsatix.android.international.app.IntlResumeManagerException
import com.valsatix.android.international.common.IntlBaseViewModel
import com.valsatix.android.international.common.IntlNavigator
import com.valsatix.android.international.features.home.HomeScreen
import com.valsatix.android.international.model.IntlActivityResult
import com.valsatix.android.international.model.IntlResume
import com.valsatix.android.international.model.IntlSnackType
import com.valsatix.android.international.model.SnackEffect
import com.valsatix.android.international.tracking.ContactCustomerSupportTap
import com.valsatix.android.international.tracking.IntlTracker
import com.valsatix.android.international.tracking.JobSearchNavTap
import com.valsatix.android.international.tracking.ResumeCreateEnd
import com.valsatix.android.international.tracking.ResumeCreateStart

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import io.reactivex.CompletableSource
import io.reactivex.rxkotlin.plusAssign

import timber.log.Timber

/**
 * The navigator is supplied per instance through assisted injection, while the other dependencies
 * come from the graph; the screen starts from a default State().
 */
class IntlAccountViewModel @AssistedInject constructor(
	@Assisted private val navigator: IntlNavigator,
	private val preferencesManager: IntlPreferencesManager,
	private val resumeManager: IntlResumeManager,
	private val tracker: IntlTracker,
) : IntlBaseViewModel<IntlAccountUi, State>(
	State(),
) {
	
	/**
	 * Runs before any view is bound, so the first state the view sees already holds the stored
	 * values.
	 */
	init {
		refreshPersonalInfo()
		refreshResume()
	}
	
	/**
	 * No click, menu or picker result has any effect until this is called, because each helper
	 * subscribes to its streams here.
	 */
	override fun bindView(view: IntlAccountUi) {
		super.bindView(view)
		bindClicks(view)
		bindResumeEvents(view)
		bindDocumentResults(view)
		bindOverflowMenu(view)
	}

	private fun bindClicks(ui: IntlAccountUi) {
		ui.bottomNavSelections
			.doOnNext(::onBottomNavSelected)
			.subscribe()

		ui.infoCardClicks
			.doOnNext(::onInfoCardClicked)
			.subscribe()

		// Both handlers run in order for each click, so the start event is tracked before the
		// picker opens.
		ui.uploadResumeClicks
			.doOnNext(::onUploadResumeClicked)
			.doOnNext(::onUploadResumePicker)
			.subscribe()

		ui.replaceResumeClicks
			.doOnNext(::onReplaceResumeClicked)
			.doOnNext(::onReplaceResumePicker)
			.subscribe()
	}

	/**
	 * Only JOB_SEARCH acts; null and other screens are ignored. Home is opened first, then this
	 * screen is closed.
	 */
	private fun onBottomNavSelected(screen: HomeScreen?) {
		if (screen == HomeScreen.JOB_SEARCH) {
			tracker.track(JobSearchNavTap)
			navigator.goToHome()
			navigator.close()
		}
	}

	private fun onInfoCardClicked(unit: Unit) {
		navigator.goToPersonalInfo(false)
	}

	private fun onUploadResumeClicked(unit: Unit) {
		tracker.track(ResumeCreateStart(origin = "account_tab"))
	}

	private fun onUploadResumePicker(unit: Unit) {
		navigator.goToResumePicker(REQUEST_CODE_UPLOAD_RESUME)
	}

	private fun onReplaceResumeClicked(unit: Unit) {
		tracker.track(ResumeCreateStart(origin = "account_tab"))
	}

	private fun onReplaceResumePicker(unit: Unit) {
		navigator.goToResumePicker(REQUEST_CODE_UPLOAD_RESUME)
	}

	private fun bindResumeEvents(ui: IntlAccountUi) {
		ui.onResumeEvents
			.doOnNext(::onResumeEvent)
			.subscribe()
	}

	/**
	 * Reloads only personal info from preferences; the resume is not refetched here.
	 */
	private fun onResumeEvent(unit: Unit) {
		refreshPersonalInfo()
	}

	private fun bindOverflowMenu(ui: IntlAccountUi) {
		ui.overflowMenuClicks
			.doOnNext(::onOverflowMenuClicked)
			.subscribe()
	}

	/**
	 * A null or unknown id matches no branch and does nothing.
	 */
	private fun onOverflowMenuClicked(id: Int?) {
		when (id) {
			R.id.intl_customer_support -> {
				tracker.track(ContactCustomerSupportTap)
				navigator.goToEmail(R.string.intl_customer_support_email)
			}

			R.id.intl_terms -> navigator.goToCustomTab(R.string.intl_terms_url)
			R.id.intl_privacy_policy -> navigator.goToCustomTab(R.string.intl_privacy_policy_url)
		}
	}

	private fun bindDocumentResults(ui: IntlAccountUi) {
		ui.receivedDocuments
			.doOnNext(::onDocumentResult)
			.subscribe()
	}

	/**
	 * Results with another request code, or a result code other than RESULT_OK such as a cancelled
	 * picker, are dropped. A null Uri still goes on to storeResume, which reports it.
	 */
	private fun onDocumentResult(result: IntlActivityResult) {
		when (result.requestCode) {
			REQUEST_CODE_UPLOAD_RESUME -> {
				if (result.resultCode == Activity.RESULT_OK) {
					storeResume(result.resultData?.data)
				}
			}
		}
	}

	/**
	 * When no personal info is stored, all three fields are cleared rather than keeping earlier
	 * values.
	 */
	private fun refreshPersonalInfo() {
		preferencesManager.personalInfo.let { personalInfo ->
			if (personalInfo != null) {
				update {
					copy(
						firstName = personalInfo.firstName,
						lastName = personalInfo.lastName,
						email = personalInfo.email
					)
				}
			} else {
				update {
					copy(
						firstName = null,
						lastName = null,
						email = null
					)
				}
			}
		}
	}
	
	private fun refreshResume() {
		// With no resume info in preferences, it returns before setting the loading flag or
		// calling the resume manager.
		if (preferencesManager.resumeInfo == null) return
		update { copy(isLoadingResume = true) }
		disposables += resumeManager.storedResume()
			.subscribe(
				::onResumeLoaded,
				::onRefreshResumeError,
			)
	}
	
	private fun onResumeLoaded(resume: IntlResume?) {
		// A null resume leaves the state as it is.
		resume?.let { loaded ->
			update {
				copy(
					resume = loaded,
					isLoadingResume = false,
				)
			}
		}
	}
	
	private fun onRefreshResumeError(e: Throwable) {
		Timber.e(e, "INTL_REFRESH_RESUME_ERROR")
		update { copy(isLoadingResume = false) }
	}

	private fun storeResume(uri: Uri?) {
		// A null Uri is logged and shown as the generic error without touching the loading flag.
		if (uri == null) {
			Timber.e(IllegalArgumentException(), "INTL_STORE_RESUME_ERROR_NULL_URI")
			trigger(SnackEffect(message = R.string.intl_account_cv_error_generic, type = IntlSnackType.ERROR))
			return
		}
		update { copy(isLoadingResume = true) }
		// The loaded resume is stored through flatMapCompletable. doOnComplete tracks
		// ResumeCreateEnd before onResumeStored runs, and refreshResume then sets the loading flag
		// again and reads the resume back from storage.
		disposables += resumeManager.loadResumeFromUri(uri)
			.flatMapCompletable(::storeResumeFile)
			.doOnComplete(::onResumeStoreComplete)
			.subscribe(::onResumeStored, ::onStoreResumeError)
	}

	private fun onResumeStoreComplete() {
		tracker.track(ResumeCreateEnd(origin = "account_tab"))
	}
	
	private fun onResumeStored() {
		refreshResume()
	}

	private fun onStoreResumeError(e: Throwable) {
		// The loading flag is cleared first on every error path. Known resume manager errors get a
		// specific message, and anything else is logged and shown with the generic one.
		update { copy(isLoadingResume = false) }
		when (e) {
			is IntlResumeManagerException -> when (e.error) {
				IntlResumeManagerError.FILE_TOO_LARGE ->
					trigger(SnackEffect(message = R.string.intl_account_cv_error_file_too_large, type = IntlSnackType.ERROR))
				IntlResumeManagerError.WRONG_DOC_TYPE ->
					trigger(SnackEffect(message = R.string.intl_account_cv_error_wrong_doc_type, type = IntlSnackType.ERROR))
				IntlResumeManagerError.LOW_STORAGE ->
					trigger(SnackEffect(message = R.string.intl_account_cv_error_storage, type = IntlSnackType.ERROR))
			}
			else -> {
				Timber.e(e, "INTL_STORE_RESUME_ERROR_UNEXPECTED")
				trigger(SnackEffect(message = R.string.intl_account_cv_error_generic, type = IntlSnackType.ERROR))
			}
		}
	}

	private fun storeResumeFile(resume: IntlResume): CompletableSource = resumeManager.storeResumeFile(resume)
	
	companion object {
		// This same code both launches the picker and is matched again in onDocumentResult.
		private const val REQUEST_CODE_UPLOAD_RESUME = 10001
	}
}
