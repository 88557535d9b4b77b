/*
 * Lets the user review a parsed profile as a list of cards, and hands all decisions to a view
 * model through the ProfileReviewUi contract. The activity exposes user input as observables:
 * adapter item, delete and add clicks, throttled save clicks, edited profiles returned from child
 * activities, and back presses. The view model is created from the launching intent and the
 * navigator, then subscribes through bindView. It answers through render and showConfirmDialog. It
 * must be cleared before the activity is destroyed.
 */
package com.valsatix.android.features.parseprofile.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.valsatix.android.R
import com.valsatix.android.databinding.ActivityParseProfileReviewBinding
import com.valsatix.android.features.common.navigator
import com.valsatix.android.features.parseprofile.model.EditingProfile
import com.valsatix.android.features.parseprofile.viewmodel.review.ProfileReviewState
import com.valsatix.android.features.parseprofile.viewmodel.review.ProfileReviewUi
import com.valsatix.android.features.parseprofile.viewmodel.review.ProfileReviewViewModel
import com.valsatix.android.features.parseprofile.viewmodel.review.ProfileReviewViewModelFactory
import com.valsatix.android.features.profile.adapter.ProfileAdapter
import com.valsatix.android.features.profile.item.ProfileItem
import com.valsatix.android.pojos.Profile
import com.valsatix.android.utils.clicksThrottle
import com.valsatix.android.utils.interpolator.common.Interpolators
import com.valsatix.android.utils.recyclerview.animator.CardItemAnimator
import com.valsatix.android.utils.recyclerview.decoration.SpacingItemDecoration
import com.valsatix.android.utils.viewbinding.ActivityViewBindingProperty
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

@AndroidEntryPoint
class ActivityParseProfileReview : Hilt_ActivityParseProfileReview(), ProfileReviewUi {

    companion object {
        /**
         * Builds the launch intent and stores the profile as an extra under "profile". The whole
         * intent is later passed to the view model factory.
         */
        @JvmStatic
        fun newIntent(context: Context, profile: Profile): Intent = Intent(context, ActivityParseProfileReview::class.java)
            .apply { putExtra("profile", profile) }
    }

    private val binding by ActivityViewBindingProperty(ActivityParseProfileReviewBinding::class.java, this)
    private val profileAdapter = ProfileAdapter(this)

    /**
     * These are lazy so they are read only when bindView first asks for them. activityResults and
     * backPresses refer to subjects declared further down, and reading those eagerly during
     * construction would find them not yet assigned. The NONE mode skips synchronization, so they
     * are assumed to be accessed from one thread.
     */
    override val itemClicks: Observable<ProfileItem> by lazy(LazyThreadSafetyMode.NONE) { profileAdapter.itemClicks }
    override val itemDeleteClicks: Observable<ProfileItem> by lazy(LazyThreadSafetyMode.NONE) { profileAdapter.itemDeleteClicks }
    override val addButtonClicks: Observable<ProfileItem> by lazy(LazyThreadSafetyMode.NONE) { profileAdapter.addButtonClicks }
    override val saveButtonClicks: Observable<Unit> by lazy(LazyThreadSafetyMode.NONE) { binding.saveButton.clicksThrottle() }
    override val activityResults: Observable<EditingProfile> by lazy(LazyThreadSafetyMode.NONE) { activityResultsSubject.hide() }
    override val backPresses: Observable<Unit> by lazy(LazyThreadSafetyMode.NONE) { backPressesSubject.hide() }
    /**
     * BehaviorSubjects keep their latest value, so a late subscriber still receives the most
     * recent result or back press.
     */
    private val activityResultsSubject: BehaviorSubject<EditingProfile> = BehaviorSubject.create()
    private val backPressesSubject: BehaviorSubject<Unit> = BehaviorSubject.create()
    private var confirmDialog: MaterialDialog? = null

    @Inject
    lateinit var factory: ProfileReviewViewModelFactory

    private lateinit var viewModel: ProfileReviewViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.recyclerView.adapter = profileAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.itemAnimator = CardItemAnimator(Interpolators.ACCELERATE_DECELERATE())
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(this, R.dimen.list_spacing))
        binding.recyclerView.isNestedScrollingEnabled = false

        // The factory is injected by Hilt during super.onCreate, so it is ready here.
        viewModel = factory.create(intent, navigator)
        viewModel.bindView(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Only a successful result for request code 7 that carries an EditingProfile under
        // "activity_result" is forwarded. Any other result is passed straight to the superclass.
        if (requestCode == 7 && resultCode == Activity.RESULT_OK && data != null) {

            data.extras?.getParcelable<EditingProfile>("activity_result")?.apply {
                activityResultsSubject.onNext(this)
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The super call is left out, so back does not close the screen by itself. The view model
     * decides what happens, for example asking for confirmation through showConfirmDialog.
     */
    override fun onBackPressed() {
        backPressesSubject.onNext(Unit)
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy so the view model stops working with this view while the
        // activity still exists.
        viewModel.onCleared()
        super.onDestroy()
    }

    /**
     * If the activity is finishing, this completes at once without showing a dialog. Otherwise it
     * emits true or false each time the user picks a button, and it never completes by itself.
     */
    override fun showConfirmDialog(): Observable<Boolean> = if (isFinishing) Observable.empty() else Observable.create {
        buildConfirmDialog(it)
    }

    /**
     * Each state changes only its own part of the screen: the progress indicator, an error
     * message, whether the save button is enabled, or the list items.
     */
    override fun render(state: ProfileReviewState) {
        when (state) {
            is ProfileReviewState.Loading -> showProgress(state.loading)
            is ProfileReviewState.Error -> error(state.message)
            is ProfileReviewState.Saving -> binding.saveButton.isEnabled = state.enabled
            is ProfileReviewState.Data -> profileAdapter.setItems(state.items)
        }
    }

    private fun buildConfirmDialog(emitter: ObservableEmitter<Boolean>) {

        // Because the dialog cannot be cancelled, the user has to answer with one of its two
        // buttons.
        confirmDialog = MaterialDialog.Builder(this)
            .title(R.string.parse_profile_get_started_dialog_title)
            .content(R.string.parse_profile_get_started_dialog_content)
            .cancelable(false)
            .positiveText(R.string.parse_profile_get_started_dialog_positive)
            .positiveColorRes(R.color.redText)
            .negativeText(R.string.parse_profile_get_started_dialog_negative)
            .negativeColorRes(R.color.grayText)
            .onPositive { _, _ ->
                if (!emitter.isDisposed) {
                    emitter.onNext(true)
                }
            }
            .onNegative { _, _ ->
                confirmDialog?.dismiss()
                // The emitter is checked before each emission so that a subscriber that has
                // already disposed receives nothing.
                if (!emitter.isDisposed) {
                    emitter.onNext(false)
                }
            }
            .show()
    }
}
