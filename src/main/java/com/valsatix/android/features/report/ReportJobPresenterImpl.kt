/*
 * Runs the job-report flow: a tap on Report opens a reason picker, confirming a reason opens a
 * details dialog, and confirming the details queues a background report. The presenter holds the
 * job, the chosen reason index and a reason list ordered once at construction. The UI passes each
 * dialog's result back through callbacks. Each callback returns whether that dialog may close.
 * onJobReceived must run before any details dialog is confirmed, because that step reads the job.
 */
package com.valsatix.android.features.report

import android.content.DialogInterface
import androidx.work.WorkManager
import com.valsatix.android.R
import com.valsatix.android.app.workers.jobactions.ReportJobWorker
import com.valsatix.android.features.common.presenter.BasePresenter
import com.valsatix.android.pojos.Job
import com.valsatix.android.pojos.PossibleReportReason
import com.valsatix.android.repository.manager.ConfigRepository
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.report.ReportJobTapEvent
import com.valsatix.android.tracking.events.report.ReportReasonTapEvent
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * Implementation of [ReportJobPresenter].
 */
class ReportJobPresenterImpl @AssistedInject constructor(
    @Assisted private val ui: ReportJobUi,
    private val tracker: ZrTracker,
    private val workManager: WorkManager,
    configRepository: ConfigRepository
) : BasePresenter(), ReportJobPresenter {

    /**
     * Reading this before onJobReceived throws UninitializedPropertyAccessException, which happens
     * if a details dialog is confirmed too early.
     */
    private lateinit var job: Job
    /**
     * A value of -1 means no reason is chosen. The choice survives between dialog openings, so
     * reopening the picker pre-checks the last pick.
     */
    private var selectedReasonIndex = -1
    /**
     * This reads the config value once, at construction. It is null if no config or reason list
     * was present at that moment. Later config emissions are not seen.
     */
    private val reportReasons = sortAndShuffleReasons(configRepository.configFlow.value?.possibleReportReasons)

    private fun onReasonSelected(di: DialogInterface, which: Int) {
        // The index is a position in reportReasons, because the dialog items are built from that
        // list in the same order.
        selectedReasonIndex = which
    }

    private fun onReportReasonPositiveClick(): Boolean {
        // Returning false keeps the reasons dialog open, because the UI dismisses it only on true.
        if (selectedReasonIndex == -1) {
            ui.showToast(R.string.report_job_selection_error)
            return false
        }
        // The list can't be null here in practice, since the dialog only opens when reportReasons
        // is non-empty.
        reportReasons?.let { showReasonDetails(it[selectedReasonIndex]) }
        return true
    }

    /** Group by `priority`, sort ascending, shuffle each group, then flatten. */
    private fun sortAndShuffleReasons(reasons: List<PossibleReportReason>?): List<PossibleReportReason>? {
        // Example: priorities [2,1,2,1] for a,b,c,d group into {2:[a,c], 1:[b,d]}. The sorted keys
        // [1,2] give b,d in random order, then a,c in random order. The shuffle happens once per
        // presenter, so the order stays fixed while it lives.
        if (reasons == null) return null
        val result = mutableListOf<PossibleReportReason>()
        val groupedByPriority = linkedMapOf<Int, MutableList<PossibleReportReason>>()
        reasons.forEach { reason ->
            groupedByPriority.getOrPut(reason.priority) { mutableListOf() }.add(reason)
        }
        groupedByPriority.keys.sorted().forEach { priority ->
            groupedByPriority[priority]?.shuffled()?.let { result.addAll(it) }
        }
        return result.toList()
    }

    override fun onJobReceived(job: Job) {
        this@ReportJobPresenterImpl.job = job
    }

    override fun onReportButtonClick() {
        tracker.track(ReportJobTapEvent)
        // This covers both a missing config list and an empty one.
        if (reportReasons.isNullOrEmpty()) {
            ui.showToast(R.string.report_job_generic_error)
        } else {
            ui.showReportReasonsDialog(
                reasons = reportReasons.map { it.description }.toTypedArray(),
                selectedIndex = selectedReasonIndex,
                onSelection = { di, i -> onReasonSelected(di, i) },
                onPositiveButtonClick = { onReportReasonPositiveClick() }
            )
        }
    }

    private fun showReasonDetails(reportReason: PossibleReportReason) {
        ui.showReportDetailsDialog {
            // Returning false keeps the details dialog open, and the UI then shows the
            // required-details error.
            if (reportReason.detailsRequired && it.isBlank()) return@showReportDetailsDialog false
            tracker.track(ReportReasonTapEvent(reportReason.reason))
            // The report runs as queued work, so the confirmation toast means it was scheduled,
            // not completed.
            workManager.enqueue(ReportJobWorker.request(job, reportReason, it))
            ui.showToast(R.string.report_job_message)
            return@showReportDetailsDialog true
        }
    }
}
