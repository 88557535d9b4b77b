/*
 * Hosts a form for editing one education entry of a profile and keeps the logic in
 * ProfileEducationViewModel, with the activity acting only as a passive view. Each widget's input
 * is exposed as an observable member of ProfileEducationUi. The view model is created from the
 * launching intent and bound in onCreate, and it sends ProfileEducationState values back through
 * render, where each state kind updates one part of the screen. Skip-menu taps and back presses
 * come from framework callbacks rather than widgets, so they are bridged into streams through
 * PublishSubjects. The view model is cleared in onDestroy before the activity is torn down.
 */
package com.valsatix.android.features.parseprofile.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.widget.ArrayAdapter
import com.afollestad.materialdialogs.MaterialDialog
import com.jakewharton.rxbinding2.InitialValueObservable
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.checkedChanges
import com.valsatix.android.R
import com.valsatix.android.databinding.ActivityParseProfileEducationBinding
import com.valsatix.android.features.common.getNavigator
import com.valsatix.android.features.parseprofile.animation.PreviewAninmation
import com.valsatix.android.features.parseprofile.model.ProfileViewMode
import com.valsatix.android.features.parseprofile.viewmodel.education.ProfileEducationState
import com.valsatix.android.features.parseprofile.viewmodel.education.ProfileEducationUi
import com.valsatix.android.features.parseprofile.viewmodel.education.ProfileEducationViewModel
import com.valsatix.android.features.parseprofile.viewmodel.education.ProfileEducationViewModelFactory
import com.valsatix.android.pojos.Profile
import com.valsatix.android.pojos.YearMonthModel
import com.valsatix.android.utils.extension.show
import com.valsatix.android.utils.textChangesDebounce
import com.valsatix.android.utils.viewbinding.ActivityViewBindingProperty
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class ActivityParseProfileEducation : Hilt_ActivityParseProfileEducation(),
    ProfileEducationUi {

    companion object {
        /**
         * Builds the launching intent with mode defaulting to PREVIEW; the index extra is written
         * only when a value is given, so callers without one leave the key absent rather than
         * storing a placeholder.
         */
        @JvmStatic
        fun newIntent(
            context: Context,
            profile: Profile,
            mode: ProfileViewMode = ProfileViewMode.PREVIEW,
            integer: Int? = null
        ): Intent {
            val intent = Intent(context, ActivityParseProfileEducation::class.java)
            intent.putExtra("profile", profile)
            // The cast selects the Parcelable overload of putExtra, which lets onCreateOptionsMenu
            // read the mode back with getParcelableExtra.
            intent.putExtra("profile_mode", mode as Parcelable)
            integer?.let {
                intent.putExtra("profile_index", it)
            }
            return intent
        }
    }

    @Inject
    lateinit var factory: ProfileEducationViewModelFactory

    private lateinit var viewModel: ProfileEducationViewModel

    private val binding: ActivityParseProfileEducationBinding by
        ActivityViewBindingProperty(ActivityParseProfileEducationBinding::class.java, this)

    /**
     * These subjects turn callback events into streams; a PublishSubject only delivers to
     * observers subscribed at that moment, so events fired before subscription are dropped.
     */
    private val skipMenuItemSubject = PublishSubject.create<Unit>()
    private val backPressSubject = PublishSubject.create<Unit>()
    /**
     * Kept so the negative-button handler can dismiss the dialog that buildSkipDialog created.
     */
    private var skipDialog: MaterialDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        // The view model must exist before bindView; because it is lateinit, any access before
        // this line throws.
        viewModel = factory.create(intent, getNavigator())
        viewModel.bindView(this)
    }

    override fun onDestroy() {
        viewModel.onCleared()
        super.onDestroy()
    }

    /**
     * Lazy so the binding is touched only on first use, which comes from a Data state after
     * onCreate; NONE is used because only the main thread reads it.
     */
    private val animation by lazy(LazyThreadSafetyMode.NONE) {
        PreviewAninmation.on(binding.educationContainer, this)
    }

    override fun render(state: ProfileEducationState) {
        when (state) {
            is ProfileEducationState.Loading -> {
                showProgress(state.loading)
                error(state.error)
            }
            is ProfileEducationState.Data -> {
                binding.currentSwitch.isChecked = state.model.current
                binding.schoolText.setText(state.model.school)
                binding.studyText.setText(state.model.major)
                binding.degreeText.setText(state.model.name)
                binding.descriptionText.setText(state.model.description)

                // Both raw dates are parsed here, but the end text is formatted with the current
                // flag, so the current value can change how the end date is shown.
                val start = YearMonthModel.parse(state.model.startDate)
                val end = YearMonthModel.parse(state.model.endDate)

                binding.startDateText.setText(start.clientFormat())
                binding.endDateText.setText(
                        end.clientFormat(current = state.model.current)
                )

                // The title is set only when the state carries one; the zero-based index is
                // shifted, so index 0 of total 3 passes 1 and 3 to the format string.
                state.title?.let {
                    binding.toolbar.title =
                        getString(
                            R.string.parse_profile_format_title,
                            getString(R.string.parse_profile_education_title),
                            it.index + 1,
                            it.total
                        )
                }

                // The preview animation restarts in the state's direction on every Data state, so
                // each new entry animates in.
                animation.start(state.direction)
            }
            is ProfileEducationState.DegreeAutocomplete -> {
                val adapter = ArrayAdapter(
                    this,
                    android.R.layout.simple_dropdown_item_1line,
                    state.values
                )
                binding.degreeText.setAdapter(adapter)
            }
            is ProfileEducationState.SchoolError -> {
                // A null message passes null to setError, which clears any shown error instead of
                // leaving a stale one.
                binding.schoolText.setError(state.message?.let { it -> getString(it) })
            }
            is ProfileEducationState.DegreeError -> {
                binding.degreeText.setError(state.message?.let { it -> getString(it) })
            }
            is ProfileEducationState.DateError -> {
                // A null message blanks the date error text so an earlier error disappears once
                // dates are valid.
                if (state.message != null) {
                    binding.dateErrorText.text = getString(state.message)
                } else {
                    binding.dateErrorText.text = ""
                }
            }
            is ProfileEducationState.SaveEnabled -> {
                binding.saveButton.isEnabled = state.enabled
            }
            is ProfileEducationState.DialogStartDate -> {
                binding.startDateText.setText(state.date)
            }
            is ProfileEducationState.DialogEndDate -> {
                binding.endDateText.setText(state.date)
            }
            is ProfileEducationState.EndDateEnable -> {
                binding.endDateText.isEnabled = state.enabled
            }
            is ProfileEducationState.ShowDelete -> {
                // This branch only reveals the delete button; no state in render hides it again.
                binding.deleteButton.show(true)
            }
        }
    }

    /**
     * Each stream is created once on first access, so the view model always receives the same
     * instance for a widget.
     */
    override val descriptionTextChanges: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
        binding.descriptionText.textChangesDebounce()
    }

    override val schoolTextChanges: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
        binding.schoolText.textChangesDebounce()
    }

    override val studyTextChanges: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
        binding.studyText.textChangesDebounce()
    }

    override val degreeTextChanges: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
        binding.degreeText.textChangesDebounce()
    }

    /**
     * RxBinding's InitialValueObservable emits the switch's current checked value on subscription
     * before any later changes.
     */
    override val currentSwitchCheckedChanges: InitialValueObservable<Boolean> by lazy(LazyThreadSafetyMode.NONE) {
        binding.currentSwitch.checkedChanges()
    }

    override val saveButtonClicks: Observable<Unit> by lazy(LazyThreadSafetyMode.NONE) {
        binding.saveButton.clicks()
    }

    override val startDateTextChanges: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
        binding.startDateText.textChangesDebounce()
    }

    override val endDateTextChanges: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
        binding.endDateText.textChangesDebounce()
    }

    override val startDateClicks: Observable<Unit> by lazy(LazyThreadSafetyMode.NONE) {
        binding.startDateText.clicks()
    }

    override val endDateClicks: Observable<Unit> by lazy(LazyThreadSafetyMode.NONE) {
        binding.endDateText.clicks()
    }

    /**
     * hide() exposes the subject only as an Observable, so subscribers cannot push skip events
     * themselves.
     */
    override val skipMenuItemClicks: Observable<Unit> by lazy(LazyThreadSafetyMode.NONE) {
        skipMenuItemSubject.hide()
    }

    override val backPresses: Observable<Unit> by lazy(LazyThreadSafetyMode.NONE) {
        backPressSubject.hide()
    }

    /**
     * When the activity is finishing, no dialog is shown and the stream completes empty; otherwise
     * Observable.create builds a new dialog for each subscription.
     */
    override fun showSkipDialog(): Observable<Boolean> {
        if (isFinishing) return Observable.empty()
        return Observable.create { emitter ->
            buildSkipDialog(this, emitter)
        }
    }

    /**
     * Positive emits true and negative emits false; each checks that the subscriber is still there
     * before emitting, and only the negative path dismisses the stored dialog.
     */
    private fun buildSkipDialog(education: ActivityParseProfileEducation, emitter: ObservableEmitter<Boolean>) {
        this.skipDialog = MaterialDialog.Builder(this)
            .title(R.string.parse_profile_skip_dialog_title)
            .content(R.string.parse_profile_skip_dialog_content)
            .cancelable(true)
            .positiveText(R.string.parse_profile_skip_dialog_positive)
            .positiveColorRes(R.color.redText)
            .negativeText(R.string.parse_profile_skip_dialog_negative)
            .negativeColorRes(R.color.grayText)
            .onPositive { _, _ ->
                if (!emitter.isDisposed) emitter.onNext(true)
            }
            .onNegative { _, _ ->
                if (!emitter.isDisposed) emitter.onNext(false)
                education.skipDialog?.dismiss()
            }
            .show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The mode written by newIntent decides whether the skip item appears, and it appears only
        // in PREVIEW mode.
        val mode = intent.getParcelableExtra<ProfileViewMode>("profile_mode")
        if (mode == ProfileViewMode.PREVIEW) {
            menuInflater.inflate(R.menu.menu_parse_profile_skip, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * super is not called, so back does not finish the activity by itself; the view model decides
     * what happens through backPresses.
     */
    override fun onBackPressed() {
        backPressSubject.onNext(Unit)
    }

    override val deleteClicks: Observable<Unit> by lazy(LazyThreadSafetyMode.NONE) {
        binding.deleteButton.clicks()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.skip -> {
                skipMenuItemSubject.onNext(Unit)
                true
            }
            // The toolbar home button is routed to onBackPressed, so the up arrow and the back key
            // produce the same event on backPresses.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

}
