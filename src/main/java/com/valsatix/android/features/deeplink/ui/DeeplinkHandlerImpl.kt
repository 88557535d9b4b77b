/*
 * Turns incoming deeplinks (pending links from notifications, verified app links, login and
 * interview hand-offs, or raw URLs) into UI effects pushed to the effects controller, which the UI
 * reads from a state flow and acknowledges once consumed. URL links are first checked for a debug
 * path, then validated and resolved through the repository. The response's traffic source, search
 * params, attribution data and any job are stored before the action kind picks a handler. Each
 * handler runs only after the action's click URI, if present, has been tracked, and every resolved
 * response is then tracked as an open event.
 */
package com.valsatix.android.features.deeplink.ui

import android.webkit.URLUtil
import androidx.core.net.toUri
import androidx.work.WorkManager
import com.valsatix.android.app.attribution.Attribution
import com.valsatix.android.app.managers.PreferencesManager
import com.valsatix.android.app.workers.tracking.TrackNotificationOpenedWorker
import com.valsatix.android.features.debug.AppRestarter
import com.valsatix.android.features.debug.DebugExecutor
import com.valsatix.android.features.deeplink.pending.PendingDeeplink
import com.valsatix.android.features.deeplink.repository.DeeplinkAction
import com.valsatix.android.features.deeplink.repository.DeeplinkActionKind
import com.valsatix.android.features.deeplink.repository.DeeplinkRepository
import com.valsatix.android.features.deeplink.repository.DeeplinkResponse
import com.valsatix.android.features.search.SearchConstants
import com.valsatix.android.features.search.filter.DistanceSearchFilter
import com.valsatix.android.pojos.SearchParams
import com.valsatix.android.repository.InterviewRepository
import com.valsatix.android.repository.JobListingsRepository
import com.valsatix.android.runtime.modules.IoDispatcher
import com.valsatix.android.runtime.modules.MainDispatcher
import com.valsatix.android.tracking.ClickTracker
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.deeplink.DeepLinkOpenedEvent
import com.valsatix.android.tracking.events.notification.NotificationTappedEvent
import com.valsatix.android.utils.extension.forceHttps
import java.net.URI
import java.net.URISyntaxException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.rx2.await
import timber.log.Timber

/** Default [DeeplinkHandler], delegating UI work to [SafeDeeplinkUiEffectsController]. */
class DeeplinkHandlerImpl
  @Inject
  constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    private val deeplinkRepository: DeeplinkRepository,
    private val effectsController: SafeDeeplinkUiEffectsController,
    private val debugExecutor: DebugExecutor,
    private val appRestarter: AppRestarter,
    private val preferences: PreferencesManager,
    private val attribution: Attribution,
    private val jobListingsRepository: JobListingsRepository,
    private val interviewRepository: InterviewRepository,
    private val clickTracker: ClickTracker,
    private val zrTracker: ZrTracker,
    private val workManager: WorkManager,
  ) : DeeplinkHandler {
    // The UI observes this flow, which holds the latest pending effect or null.
    override val deeplinkUiEffectsFlow: StateFlow<DeeplinkUiEffect?> = effectsController.effectsFlow

    // Passes the consumed effect back to the controller, which owns the flow's state.
    override fun onDeeplinkUiEffectConsumed(effect: DeeplinkUiEffect) = effectsController.onEffectConsumed(effect)

    // Returns false only for a plain app-open notification or when URL handling fails; every other
    // branch reports true.
    override suspend fun handlePendingDeeplink(pendingDeeplink: PendingDeeplink): Boolean {
      // Every pending link except a login hand-off clears the attribution event, so login keeps
      // whatever attribution was captured earlier.
      if (pendingDeeplink !is PendingDeeplink.OpenLogin) attribution.resetEvent()

      // Notification tracking runs before dispatch and whatever the outcome: a push id enqueues
      // background work, and a push type records a tap event.
      if (pendingDeeplink is PendingDeeplink.Notification) {
        pendingDeeplink.pushId?.let { workManager.enqueue(TrackNotificationOpenedWorker.request(it)) }
        pendingDeeplink.pushType?.let { zrTracker.track(NotificationTappedEvent(it)) }
      }

      // The when has no else branch, so it must cover every PendingDeeplink case, and any new case
      // needs a branch here.
      return when (pendingDeeplink) {
        is PendingDeeplink.VerifiedAppLink ->
          handleUrlDeeplink(pendingDeeplink.url, pendingDeeplink.referrer, resetBackStack = true)

        is PendingDeeplink.JobEncryptedIdNotification ->
          handleJobDeeplink(pendingDeeplink.jobEncryptedId, fromNotification = true, resetBackStack = true)

        is PendingDeeplink.UrlNotification ->
          handleUrlDeeplink(pendingDeeplink.url, resetBackStack = true)

        PendingDeeplink.OpenLogin -> {
          effectsController.push(DeeplinkUiEffect.OpenLogin(resetBackStack = true))
          true
        }

        is PendingDeeplink.OpenInterview -> {
          // The job is stored before the effect is pushed, so the screen opened by the effect can
          // read it from the repository.
          interviewRepository.setJob(pendingDeeplink.job)
          effectsController.push(DeeplinkUiEffect.OpenInterview(pendingDeeplink.responseId))
          true
        }

        is PendingDeeplink.WebViewNotification -> {
          // handleUrlWebView returns nothing, so this branch reports true even when the URL turns
          // out to be a debug command.
          handleUrlWebView(pendingDeeplink.url, resetBackStack = true)
          true
        }

        is PendingDeeplink.SimpleAppOpenNotification -> false
      }
    }

    // Runs on the IO dispatcher. Returns false for debug URLs, invalid URLs or a failed lookup. It
    // returns true for any resolved response, even when the action kind falls to else or the
    // matching section is null and no effect is pushed.
    override suspend fun handleUrlDeeplink(
      url: String,
      referrer: String?,
      resetBackStack: Boolean,
    ): Boolean =
      withContext(ioDispatcher) {
        // The debug check comes before validation, so command URLs never reach the repository.
        if (isDebugUri(url)) {
          processDebugCommand(url)
          return@withContext false
        }

        if (!URLUtil.isValidUrl(url)) return@withContext false

        // A failed result is treated the same as an empty one.
        val response = deeplinkRepository.getDeeplinkInfo(url, referrer).getOrNull()
          ?: return@withContext false

        // These preferences are written before any handler runs, whatever the action kind.
        response.trafficSourceId?.let { preferences.setTrafficSourceId(it.toString()) }
        response.search?.let { preferences.saveSearchParams(it.toSearchParams()) }
        attribution.capture(response.trafficSourceId, response.utm)

        // Jobs are stored first because the job-view and job-apply effects do not carry the job
        // themselves.
        storeJobIfPresent(response)

        // Each branch passes the matching nullable section of the response; if that section is
        // null, runWithClickTracking returns at once and no effect is pushed.
        when (response.action) {
          DeeplinkActionKind.UNKNOWN ->
            effectsController.push(DeeplinkUiEffect.OpenUrlInBrowser(url))

          DeeplinkActionKind.BROWSER ->
            response.browser.runWithClickTracking { handleBrowserAction(it) }

          DeeplinkActionKind.WEB_VIEW ->
            response.webView.runWithClickTracking { handleWebViewAction(it, resetBackStack) }

          DeeplinkActionKind.JOB_VIEW ->
            response.jobView.runWithClickTracking { handleJobViewAction(it, resetBackStack) }

          DeeplinkActionKind.JOB_APPLY ->
            response.jobApply.runWithClickTracking { handleJobApplyAction(it, resetBackStack) }

          DeeplinkActionKind.SUGGESTED_JOBS ->
            response.suggestedJobs.runWithClickTracking { handleSuggestedJobsAction(it) }

          DeeplinkActionKind.SEARCH ->
            response.search.runWithClickTracking { handleSearchAction(it) }

          // Messages reopen the original URL in the browser rather than using anything from the
          // action.
          DeeplinkActionKind.MESSAGES ->
            response.messages.runWithClickTracking { handleMessagesAction(it, url) }

          DeeplinkActionKind.MAGIC_LINK ->
            response.magicLink.runWithClickTracking { handleMagicLinkAction(it, resetBackStack) }

          else -> Unit
        }

        // Tracked for every response that reached this point, including the else case.
        zrTracker.track(DeepLinkOpenedEvent(response))

        // When the outcome leaves the app for the browser, the attribution event is cleared after
        // tracking.
        if (response.action == DeeplinkActionKind.BROWSER || response.action == DeeplinkActionKind.UNKNOWN) {
          attribution.resetEvent()
        }

        return@withContext true
      }

    override suspend fun handleUrlWebView(
      url: String,
      resetBackStack: Boolean,
    ) = withContext(ioDispatcher) {
      // Debug URLs run their command instead of being opened in the in-app view.
      if (!isDebugUri(url)) {
        effectsController.push(DeeplinkUiEffect.OpenEPSWithinApp(url, resetBackStack))
      } else {
        processDebugCommand(url)
      }
    }

    // Example: path "/appdebug/x" splits into ["", "appdebug", "x"], and index 1 matches. Path "/"
    // splits into ["", ""], so index 1 is empty and the result is false. An empty path gives a
    // single element and also returns false.
    private fun isDebugUri(url: String): Boolean {
      try {
        val path = url.toURL().path ?: return false
        return (path.split("/").size >= 2) && (path.split("/")[1] == "appdebug")
      } catch (e: URISyntaxException) {
        Timber.e(e, "UNABLE_TO_PARSE_DEBUG_URI")
        return false
      }
    }

    private suspend fun processDebugCommand(url: String) {
      val uri = url.toURL()
      val path = uri.path
      // Example: for "/appdebug/reset", indexOf gives 1, plus 8 for the word and 1 for the
      // following slash, which is 10, so the command is "reset".
      val commandIndex = path.indexOf("appdebug") + "appdebug".length + 1
      val command = path.substring(commandIndex)
      // blockingGet holds the calling thread; both callers invoke this on the IO dispatcher.
      val result = debugExecutor.execute(command).blockingGet()
      if (result.commandExecuted) {
        // The restart runs on the main dispatcher, and only when the executor reports that the
        // command ran.
        withContext(mainDispatcher) {
          appRestarter.triggerRebirth(result.message)
        }
      }
    }

    // Tracks the action's click URI (if any) before running the block; does nothing for a missing action.
    private suspend fun <T : DeeplinkAction> T?.runWithClickTracking(block: suspend (T) -> Unit) {
      if (this == null) return
      this.clickUri?.let {
        // await suspends until tracking finishes, so the click is recorded before the block
        // navigates; an error from tracking propagates and the block is skipped.
        clickTracker.track(it).await()
      }
      block(this)
    }

    private suspend fun handleBrowserAction(action: DeeplinkAction.BrowserAction) {
      effectsController.push(DeeplinkUiEffect.OpenUrlInBrowser(action.uri))
    }

    private suspend fun handleMagicLinkAction(
      action: DeeplinkAction.MagicLinkAction,
      resetBackStack: Boolean,
    ) {
      effectsController.push(DeeplinkUiEffect.OpenLogin(action, resetBackStack))
    }

    private suspend fun handleJobApplyAction(
      action: DeeplinkAction.JobApplyAction,
      resetBackStack: Boolean,
    ) {
      // Without a job nothing is pushed; the job itself was already stored by storeJobIfPresent.
      val job = action.job ?: return
      effectsController.push(DeeplinkUiEffect.OpenJobApply(resetBackStack))
    }

    private suspend fun handleJobDeeplink(
      jobEncryptedId: String,
      fromNotification: Boolean,
      resetBackStack: Boolean,
    ): Boolean {
      // The source label tells the job details screen whether the link came from a notification or
      // a deeplink.
      val source = if (fromNotification) "notification" else "deeplink"
      effectsController.push(DeeplinkUiEffect.OpenJobDetails(source, jobEncryptedId, resetBackStack))
      return true
    }

    private suspend fun handleJobViewAction(
      action: DeeplinkAction.JobViewAction,
      resetBackStack: Boolean,
    ) {
      // Same guard as for job apply: the effect only opens details for a job already placed in the
      // repository.
      val job = action.job ?: return
      effectsController.push(DeeplinkUiEffect.OpenJobDetails(resetBackStack = resetBackStack))
    }

    private suspend fun handleMessagesAction(
      action: DeeplinkAction.MessagesAction,
      originalUrl: String,
    ) {
      effectsController.push(DeeplinkUiEffect.OpenUrlInBrowser(originalUrl))
    }

    private suspend fun handleSearchAction(action: DeeplinkAction.SearchAction) {
      effectsController.push(DeeplinkUiEffect.OpenSearch(action.toSearchParams()))
    }

    private suspend fun handleSuggestedJobsAction(action: DeeplinkAction.SuggestedJobsAction) {
      effectsController.push(DeeplinkUiEffect.OpenSuggestedJobs)
    }

    private suspend fun handleWebViewAction(
      action: DeeplinkAction.WebViewAction,
      resetBackStack: Boolean,
    ) {
      // The URI goes through Android's Uri so the https extension can be applied before it is
      // turned back into a string.
      val url = action.uri
        .toUri()
        .forceHttps()
        .toString()
      effectsController.push(DeeplinkUiEffect.OpenUrlWithinApp(url, resetBackStack))
    }

    // Also applied to the nullable search section of the response. A null receiver gives an empty
    // keyword, a null location and the default distance filter.
    private fun DeeplinkAction.SearchAction?.toSearchParams(): SearchParams {
      val distanceFilter = this?.radius?.toDistanceFilter() ?: SearchConstants.DEFAULT_DISTANCE_FILTER
      return SearchParams(
        keyword = this?.terms ?: "",
        location = this?.location,
        distanceSearchFilter = distanceFilter,
      )
    }

    // Matches the radius against each filter's queryParam. A radius with no matching filter falls
    // back to the default instead of failing.
    private fun Int.toDistanceFilter(): DistanceSearchFilter =
      DistanceSearchFilter
        .values()
        .firstOrNull { it.queryParam == this }
        ?: SearchConstants.DEFAULT_DISTANCE_FILTER

    private suspend fun storeJobIfPresent(response: DeeplinkResponse) {
      // Both sections are checked; if both carry a job, the job-view one is set last.
      response.jobApply?.job?.let { jobListingsRepository.setJobDetails(it) }
      response.jobView?.job?.let { jobListingsRepository.setJobDetails(it) }
    }

    // Returns a java.net.URI. On a parse failure every "|" becomes "%7C" (so "a|b" becomes
    // "a%7Cb") and the string is parsed again; a second failure throws to the caller.
    private fun String.toURL(): URI =
      try {
        URI(this)
      } catch (_: URISyntaxException) {
        val encodedPipe = this.replace("[|]".toRegex(), "%7C")
        URI(encodedPipe)
      }
  }
