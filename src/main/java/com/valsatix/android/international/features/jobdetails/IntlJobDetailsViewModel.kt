/*
 * Loads one job posting and runs the apply flow for it. On creation it records a click on the job
 * URL, keeps a click event id from a cookie and a "mid" query value from the Location header of
 * that response, then fetches the details into screen state and into a subject. Apply clicks are
 * paired with the latest details and either open an external apply URL or start hosted apply.
 * Hosted apply may first collect personal info through a screen whose result restarts it. It then
 * uploads the stored resume and closes with RESULT_OK, or shows a snack on failure.
 */
package com.valsatix.android.international.features.jobdetails

import android.app.Activity
import android.content.Intent
import android.net.Uri

import com.google.gson.JsonParser
import com.valsatix.android.R
import com.valsatix.android.international.app.IntlPreferencesManager
import com.valsatix.android.international.app.IntlResumeManager
import com.valsatix.android.international.common.IntlBaseViewModel
import com.valsatix.android.international.common.IntlNavigator
import com.valsatix.android.international.common.intlError
import com.valsatix.android.international.model.IntlJobDetails
import com.valsatix.android.international.model.IntlPersonalInfo
import com.valsatix.android.international.model.IntlResume
import com.valsatix.android.international.model.IntlSnackType
import com.valsatix.android.international.model.SnackEffect
import com.valsatix.android.international.repository.resource.IntlClickTrackingResource
import com.valsatix.android.international.repository.resource.IntlJobResource
import com.valsatix.android.international.tracking.ApplyButtonClick
import com.valsatix.android.international.tracking.ApplyComplete
import com.valsatix.android.international.tracking.IntlTracker
import com.valsatix.android.networking.RetrofitException

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.SerialDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Response

import timber.log.Timber

class IntlJobDetailsViewModel @AssistedInject constructor(
    @Assisted intent: Intent,
    @Assisted private val navigator: IntlNavigator,
    private val jobResource: IntlJobResource,
    private val clickTrackingResource: IntlClickTrackingResource,
    private val preferencesManager: IntlPreferencesManager,
    private val resumeManager: IntlResumeManager,
    private val tracker: IntlTracker,
) : IntlBaseViewModel<IntlJobDetailsUi, State>(State(loading = true)) {

    /**
     * Both extras are force-unwrapped, so the screen must be started with the job id and URL
     * extras or construction throws.
     */
    private val jobId: String = intent.getStringExtra(INTL_JOB_ID)!!
    private val jobUrl: String = intent.getStringExtra(INTL_URL)!!

    /**
     * Set only from the click-tracking response and passed unchanged to the apply call; they stay
     * null if that response lacks the header or the load fails.
     */
    private var lastClickEventId: String? = null
    private var locationMid: String? = null

    /**
     * A PublishSubject replays nothing, so apply clicks are dropped until details are emitted
     * while bindApplyClicks is subscribed.
     */
    private val jobDetailsSubject: PublishSubject<IntlJobDetails> = PublishSubject.create()

    /**
     * If bindView runs again, the SerialDisposable disposes the earlier apply-click subscription
     * and keeps the new one; it is also disposed with the other disposables.
     */
    private val applyClicksDisposable = SerialDisposable().also { disposables += it }

    init {
        // Loading starts at construction, before any view is bound, matching the initial state of
        // loading = true.
        loadJobDetails()
    }

    override fun bindView(view: IntlJobDetailsUi) {
        super.bindView(view)
        bindApplyClicks(view)
        bindErrorRetryClicks(view)
        bindActivityResults(view)
    }

    /**
     * Click tracking must finish first because its response supplies both apply ids; a failure in
     * either call goes to the error branch. Each retry calls this again and adds a new
     * subscription.
     */
    private fun loadJobDetails() {
        disposables +=
            clickTrackingResource.trackClick(jobUrl)
                .doOnSuccess { response ->
                    lastClickEventId = extractClickEventId(response)
                    locationMid = extractMid(response)
                }
                .flatMap { fetchJobDetails(it) }
                .doOnSuccess { details -> jobDetailsSubject.onNext(details) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { details ->
                        applyJobDetailsState(details)
                    },
                    { error ->
                        Timber.e(error, "INTL_LOAD_JOB_DETAILS_ERROR")
                        update { copy(loading = false, error = error.intlError()) }
                    }
                )
    }

    /**
     * Replaces every displayed field from the fetched details and clears any earlier error.
     */
    private fun applyJobDetailsState(details: IntlJobDetails) {
        update {
            copy(
                loading = false,
                jobTitle = details.title,
                company = details.company,
                location = details.location,
                compensationInfo = details.compensationInfo,
                salaryMin = details.salaryMin,
                salaryMax = details.salaryMax,
                salaryCurrency = details.salaryCurrency,
                salaryTimeframe = details.salaryTimeframe,
                jobType = details.jobType,
                descriptionHtml = details.description,
                error = null
            )
        }
    }

    private fun fetchJobDetails(response: Response): Single<IntlJobDetails> =
        jobResource.getJobDetails(jobId)

    /**
     * Null first name, last name or email throws inside flatMapCompletable, and RxJava delivers
     * that throw as an error to onApplyError.
     */
    private fun applyWithResume(personalInfo: IntlPersonalInfo, resume: IntlResume): Completable =
        jobResource.apply(
            jobId,
            personalInfo.firstName!!,
            personalInfo.lastName!!,
            personalInfo.email!!,
            resume.data,
            lastClickEventId,
            locationMid,
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Missing personal info throws here, outside the Rx chain, after applying is already set. The
     * two doOnComplete steps run only once the server call completes: the count comes first, then
     * tracking, then onApplySuccess.
     */
    private fun startApply() {
        update { copy(applying = true) }
        val personalInfo = preferencesManager.personalInfo
            ?: throw IllegalStateException("INTL_NULL_PERSONAL_INFO_ERROR")
        disposables += resumeManager.storedResume()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapCompletable { resume -> applyWithResume(personalInfo, resume) }
            .doOnComplete { incrementApplyCount() }
            .doOnComplete { trackApplyComplete() }
            .subscribe(
                { onApplySuccess() },
                { error -> onApplyError(error) }
            )
    }

    private fun onApplySuccess() {
        update { copy(applying = false) }
        // RESULT_OK tells the calling screen that the application went through before this screen
        // closes.
        navigator.setActivityResult(Activity.RESULT_OK)
        navigator.close()
    }

    private fun onApplyError(error: Throwable) {
        Timber.e(error, "INTL_APPLY_ERROR")
        update { copy(applying = false) }
        showApplyError(error)
    }

    /**
     * Eligible users apply at once; the others are sent to the personal info screen, and
     * bindActivityResults handles its result.
     */
    private fun applyOrRequestPersonalInfo() {
        if (preferencesManager.isZipApplyEligible) {
            startApply()
        } else {
            navigator.goToPersonalInfoForResult(true, REQUEST_CODE)
        }
    }

    private fun openApplyUrl(applyUrl: String) {
        // URLs on the site's own host open in the in-app WebView; any other host, or a URL with no
        // host, opens in a Custom Tab.
        if (Uri.parse(applyUrl).host == INTL_SITE_HOST) {
            navigator.goToWebView(applyUrl)
        } else {
            navigator.goToCustomTab(applyUrl)
        }
    }

    private fun bindApplyClicks(view: IntlJobDetailsUi) {
        applyClicksDisposable.set(view.applyClicks
            .withLatestFrom(jobDetailsSubject)
            .doOnNext { (_, details) ->
                if (details.applyEmail == null && details.applyUrl != null) {
                    tracker.track(ApplyButtonClick("url"))
                    openApplyUrl(details.applyUrl!!)
                } else {
                    tracker.track(ApplyButtonClick("hosted-apply"))
                    applyOrRequestPersonalInfo()
                }
            }
            .subscribe())
    }

    private fun bindErrorRetryClicks(view: IntlJobDetailsUi) {
        view.errorRetryClicks
            .doOnNext { loadJobDetails() }
            .subscribe()
    }

    /**
     * Only an OK result for this screen's request code restarts apply; a cancelled personal info
     * screen leaves the state unchanged.
     */
    private fun bindActivityResults(view: IntlJobDetailsUi) {
        view.activityResults
            .doOnNext { result ->
                if (result.requestCode == REQUEST_CODE && result.resultCode == Activity.RESULT_OK) {
                    startApply()
                }
            }
            .subscribe()
    }

    private fun showApplyError(error: Throwable) {
        // Only HTTP-kind RetrofitExceptions have their body checked; network and other errors
        // always get the generic error snack.
        val isEmailAlreadyUsed = error is RetrofitException &&
                error.kind == RetrofitException.Kind.HTTP &&
                isAlreadyUsedError(error)

        if (isEmailAlreadyUsed) {
            trigger(SnackEffect(IntlSnackType.WARNING, R.string.intl_job_apply_error_email_already_used))
        } else {
            trigger(SnackEffect(IntlSnackType.ERROR, error.intlError().messageText))
        }
    }

    /**
     * Expects a body such as {"message": ["Email has already been used to apply to this Job."]},
     * which returns true because one element contains the text, ignoring case. Errors from a
     * non-object body, a non-array "message" or a non-string element are caught and yield false.
     */
    private fun isAlreadyUsedError(error: RetrofitException): Boolean {
        // OkHttp response bodies can be read only once, so this call consumes the error body.
        val errorBody = error.response.errorBody()?.string()
        return try {
            val jsonObject = JsonParser().parse(errorBody).asJsonObject
            jsonObject.getAsJsonArray("message")?.any {
                it.asString.contains(ALREADY_USED_ERROR_TEXT, ignoreCase = true)
            } == true
        } catch (e: RuntimeException) {
            Timber.e(e, "INTL_APPLY_JOB_PARSE_JSON_ERROR, json: $errorBody")
            false
        }
    }

    private fun incrementApplyCount() {
        preferencesManager.incrementApplyCount()
    }

    private fun trackApplyComplete() {
        tracker.track(ApplyComplete)
    }

    // The cookie holds colon-separated click event ids; the last one is used.
    private fun extractClickEventId(response: Response): String? {
        val baseUrl = INTL_SITE_URL.toHttpUrlOrNull()!!
        // Headers are scanned in order, and the first Set-Cookie header that parses and has the
        // matching name wins. For example, a value of "a1:b2" gives "b2", and a value with no
        // colon is returned whole.
        return response.headers.firstNotNullOfOrNull { (name, value) ->
            if (name.equals(INTL_SET_COOKIE_HEADER, ignoreCase = true)) {
                // Cookie.parse needs a URL to check the cookie against and returns null for an
                // unparseable or mismatched cookie, which moves the scan to the next header.
                Cookie.parse(baseUrl, value)?.takeIf {
                    it.name.equals(INTL_LAST_CLICK_COOKIE_NAME, ignoreCase = true)
                }?.let { cookie ->
                    cookie.value.split(INTL_REQUEST_TOKEN_DELIMITER).last()
                }
            } else {
                null
            }
        }
    }

    private fun extractMid(response: Response): String? {
        // Uses only the first Location header; a missing header or a missing "mid" parameter gives
        // null.
        return response.headers.firstOrNull { (name, _) ->
            name.equals(INTL_LOCATION_HEADER, ignoreCase = true)
        }?.let { (_, value) ->
            Uri.parse(value).getQueryParameter(INTL_LOCATION_QUERY_MID_KEY)
        }
    }

    /**
     * REQUEST_CODE must be the same value when requesting personal info and when checking activity
     * results, or a successful result never restarts apply.
     */
    companion object {
        private const val INTL_JOB_ID = "job_id"
        private const val INTL_URL = "url"
        private const val INTL_SET_COOKIE_HEADER = "Set-Cookie"
        private const val INTL_LAST_CLICK_COOKIE_NAME = "last_click_event_ids"
        private const val INTL_LOCATION_HEADER = "Location"
        private const val INTL_LOCATION_QUERY_MID_KEY = "mid"
        private const val INTL_REQUEST_TOKEN_DELIMITER = ":"
        private const val INTL_SITE_URL = "https://www.jobboard.example"
        private const val INTL_SITE_HOST = "www.jobboard.example"
        private const val ALREADY_USED_ERROR_TEXT = "has already been used to apply to this Job."
        private const val REQUEST_CODE = 10003
    }
}
