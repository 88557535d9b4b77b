/*
 * Drives a paged list of professional references: each page is fetched from the repository inside
 * a coroutine, the references already shown are sliced off, and the rest pass through an RxJava
 * subject to the UI. The fields loading, page, loadedCount and hasMore are shared by both load
 * paths and the delete flow, and loading and hasMore decide whether a scroll starts another
 * request. Deleting goes through a menu, then a confirm dialog, then tracking and a repository
 * call. dispatchTouchEvent closes the open menu when a touch lands outside it. Subscriptions go
 * through addToTrash and are released in onDestroy.
 */
package com.valsatix.android.features.reference.presenter

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import com.valsatix.android.features.common.presenter.BasePresenter
import com.valsatix.android.features.reference.adapter.ReferenceAdapter
import com.valsatix.android.features.reference.ui.ReferencesUi
import com.valsatix.android.pojos.ProfessionalReference
import com.valsatix.android.repository.ReferenceRepository
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.reference.ReferenceDeleteEvent
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ReferencePresenterImpl @AssistedInject constructor(
    @Assisted
    private val ui: ReferencesUi,
    @Assisted
    private val scope: CoroutineScope,
    private val referenceRepository: ReferenceRepository,
    private val tracker: ZrTracker,
) : BasePresenter(), ReferencePresenter {

    /**
     * Set before each fetch and cleared on success or failure, so onScrollToBottom ignores scrolls
     * while a request is running.
     */
    var loading = false
    /**
     * Count of references already added to the UI, used as the start index when slicing the
     * repository's list; with 20 shown, a list of 35 yields indices 20 to 34.
     */
    private var loadedCount = 0
    var page = 1
    /**
     * Becomes false once a fetch yields an empty slice, which stops any further scroll loads.
     */
    private var hasMore = true

    override fun onCreate(intent: Intent) {
        val profileId = intent.getStringExtra("pid")
        if (profileId != null) {
            // When the intent carries a pid extra, the first load waits for the callback after the
            // 4000 ms gif.
            ui.showCongratsGif(4000L) { loadReferences() }
        } else {
            loadReferences()
        }
    }

    override fun onDestroy() {
        unsubscribeAll()
    }

    override fun onScrollToBottom() {
        if (!loading && hasMore) {
            // The first load fetched the current page: advance to the next one; the loading flag
            // blocks a second request while one is in flight.
            loadMoreReferences(++page)
        }
    }

    override fun onActionButtonClick(view: View, position: Int, reference: ProfessionalReference) {
        ui.showDeleteReferenceMenu(view) { _, _ ->
            ui.showDeleteReferenceConfirmDialog { _, _ ->
                tracker.track(ReferenceDeleteEvent())

                scope.launch {
                    // The repository drops the rejected reference from its list, so the next
                    // page's filter starts one place earlier.
                    referenceRepository.markReferenceAsRejected(reference.id!!)
                        .onSuccess { loadedCount-- }
                }
                // The item is removed from the list right away, without waiting for the repository
                // result.
                ui.removeItemAt(position)
            }
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val reportView = ui.menuController.menu

        if (reportView == null || ui.menuController.isDismissing) {
            return false
        }

        // The menu's screen origin is subtracted from the raw touch point and left/top are added,
        // which puts the touch in the same parent coordinates as the menu's bounds.
        val coordinates = IntArray(2)
        reportView.getLocationOnScreen(coordinates)
        val x = event.rawX + reportView.left - coordinates[0]
        val y = event.rawY + reportView.top - coordinates[1]

        val isOutSide =
            x < reportView.left || x > reportView.right || y < reportView.top || y > reportView.bottom

        // Returning true consumes the touch that closes the menu; touches inside the menu, or with
        // no menu shown, return false.
        if (isOutSide) {
            ui.menuController.hideMenu()
            return true
        }
        return false
    }

    private fun loadReferences() {
        ui.showProgress(true)
        loading = true

        // A BehaviorSubject bridges the suspending fetch to the Rx chain below, and it replays its
        // latest value if the subscription attaches after the emission.
        val obs = BehaviorSubject.create<List<ProfessionalReference>>()
        scope.launch {
            referenceRepository.fetchReferences(page)
                .onFailure {
                    loading = false
                    ui.showProgress(false)
                    obs.onComplete()
                }.onSuccess {
                    // Emit only the references that are not shown yet
                    obs.onNext(referenceRepository.references.value?.filterIndexed { index, _ -> index >= loadedCount }
                        ?: emptyList())
                }
        }
        obs.map { list ->
            hasMore = list.isNotEmpty()
            list.map { ReferenceAdapter.Item.newReference(it) }
        }
            .compose(schedulers())
            .doOnError { loading = false; ui.showProgress(false) }
            .subscribe { list ->
                loading = false
                ui.showProgress(false)
                ui.addItems(list)
                // Advancing the count here keeps the next slice from repeating these items.
                loadedCount += list.size
            }
            .let(::addToTrash)
    }

    private fun loadMoreReferences(page: Int) {
        ui.showLoadMore(true)
        loading = true

        val obs = BehaviorSubject.create<List<ProfessionalReference>>()
        scope.launch {
            referenceRepository.fetchReferences(page)
                .onFailure {
                    // On failure the page counter rolls back, e.g. from 3 to 2, so the next
                    // scroll's pre-increment asks for page 3 again.
                    this@ReferencePresenterImpl.page = page - 1
                    loading = false
                    ui.showLoadMore(false)
                    obs.onComplete()
                }.onSuccess {
                    // Emit only the references that are not shown yet
                    obs.onNext(referenceRepository.references.value?.filterIndexed { index, _ -> index >= loadedCount }
                        ?: emptyList())
                }
        }

        obs.compose(schedulers())
            .map { list ->
                hasMore = list.isNotEmpty()
                list.map { ReferenceAdapter.Item.newReference(it) }
            }
            .compose(schedulers())
            .doOnError { loading = false; ui.showLoadMore(false) }
            .subscribe { list ->
                loading = false
                ui.showLoadMore(false)
                ui.addItems(list)
                loadedCount += list.size
            }
            .let(::addToTrash)
    }
}
