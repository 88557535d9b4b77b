/*
 * Provides the Android screen for editing one work-experience entry of a parsed profile, acting as
 * the view side of a reactive view-model pair. User input is exposed as RxJava Observables (text
 * edits, clicks, the current-work switch, back and skip presses) for the view model, which is
 * bound in onCreate. The view model sends ProfileExperienceState values back through render, and
 * each state subtype updates one part of the UI. The view model is built from the launching intent
 * in onCreate and cleared in onDestroy. newIntent writes the extras that onCreateOptionsMenu and
 * the factory receive through that intent.
 */
package com.valsatix.android.features.parseprofile.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import com.afollestad.materialdialogs.MaterialDialog
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.checkedChanges
import com.valsatix.android.R
import com.valsatix.android.databinding.ActivityParseProfileExperienceBinding
import com.valsatix.android.features.common.navigator
import com.valsatix.android.features.parseprofile.animation.PreviewAninmation
import com.valsatix.android.features.parseprofile.model.ProfileViewMode
import com.valsatix.android.features.parseprofile.viewmodel.experience.ProfileExperienceState
import com.valsatix.android.features.parseprofile.viewmodel.experience.ProfileExperienceState.CompanyError
import com.valsatix.android.features.parseprofile.viewmodel.experience.ProfileExperienceState.Data
import com.valsatix.android.features.parseprofile.viewmodel.experience.ProfileExperienceState.DateError
import com.valsatix.android.features.parseprofile.viewmodel.experience.ProfileExperienceState.DialogEndDate
import com.valsatix.android.features.parseprofile.viewmodel.experience.ProfileExperienceState.DialogStartDate
import com.valsatix.android.features.parseprofile.viewmodel.experience.ProfileExperienceState.EndDateEnable
import com.valsatix.android.features.parseprofile.viewmodel.experience.ProfileExperienceState.EndDateError
import com.valsatix.android.features.parseprofile.viewmodel.experience.ProfileExperienceState.Loading
import com.valsatix.android.features.parseprofile.viewmodel.experience.ProfileExperienceState.SaveEnabled
import com.valsatix.android.features.parseprofile.viewmodel.experience.ProfileExperienceState.ShowDelete
import com.valsatix.android.features.parseprofile.viewmodel.experience.ProfileExperienceState.StartDateError
import com.valsatix.android.features.parseprofile.viewmodel.experience.ProfileExperienceState.TitleError
import com.valsatix.android.features.parseprofile.viewmodel.experience.ProfileExperienceUi
import com.valsatix.android.features.parseprofile.viewmodel.experience.ProfileExperienceViewModel
import com.valsatix.android.features.parseprofile.viewmodel.experience.ProfileExperienceViewModelFactory
import com.valsatix.android.pojos.Profile
import com.valsatix.android.pojos.YearMonthModel
import com.valsatix.android.utils.textChanges
import com.valsatix.android.utils.extension.show
import com.valsatix.android.utils.viewbinding.ActivityViewBindingProperty
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE

@AndroidEntryPoint
class ActivityParseProfileExperience : Hilt_ActivityParseProfileExperience(), ProfileExperienceUi {

    /**
     * Back and skip presses come from activity callbacks rather than views, so they are routed
     * through subjects; hide() hands out a read-only Observable so subscribers cannot emit into
     * them.
     */
    private val backPressSubject = PublishSubject.create<Unit>()
    override val backPresses: Observable<Unit> by lazy(NONE) { backPressSubject.hide() }

    private val skipMenuSubject = PublishSubject.create<Unit>()
    override val skipMenuItemClicks: Observable<Unit> by lazy(NONE) { skipMenuSubject.hide() }

    /**
     * Each view-backed stream is built on first read by lazy with NONE, which skips
     * synchronization, so one listener stream exists per view.
     */
    override val companyTextChanges: Observable<String> by lazy(NONE) {
        binding.companyText.textChanges()
    }

    override val titleTextChanges: Observable<String> by lazy(NONE) {
        binding.titleText.textChanges()
    }

    override val startDateClicks: Observable<Unit> by lazy(NONE) {
        binding.startDateText.clicks()
    }

    override val endDateClicks: Observable<Unit> by lazy(NONE) {
        binding.endDateText.clicks()
    }

    override val descriptionTextChanges: Observable<String> by lazy(NONE) {
        binding.descriptionText.textChanges()
    }

    override val currentSwitchCheckedChanges: Observable<Boolean> by lazy(NONE) {
        binding.currentWorkSwitch.checkedChanges()
    }

    override val saveButtonClicks: Observable<Unit> by lazy(NONE) {
        binding.saveButton.clicks()
    }

    override val deleteClicks: Observable<Unit> by lazy(NONE) {
        binding.deleteButton.clicks()
    }

    override val startDateTextChanges: Observable<String> by lazy(NONE) {
        binding.startDateText.textChanges()
    }

    override val endDateTextChanges: Observable<String> by lazy(NONE) {
        binding.endDateText.textChanges()
    }

    /**
     * binding is resolved through this property delegate rather than set by hand in onCreate.
     */
    private val viewBinding = ActivityViewBindingProperty(ActivityParseProfileExperienceBinding::class.java, this)
    private val binding: ActivityParseProfileExperienceBinding by viewBinding

    @Inject
    lateinit var factory: ProfileExperienceViewModelFactory
    private lateinit var viewModel: ProfileExperienceViewModel
    private var skipDialog: MaterialDialog? = null
    /**
     * Built on first read, which happens when the first Data state is rendered.
     */
    private val animation: PreviewAninmation by lazy(NONE) { PreviewAninmation.on(binding.experienceContainer, this) }

    /**
     * super is not called, so back does not finish the activity by itself; what happens next is
     * left to subscribers of backPresses.
     */
    override fun onBackPressed() {
        backPressSubject.onNext(Unit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)
        // The up arrow is hidden, yet android.R.id.home is still routed to onBackPressed in
        // onOptionsItemSelected.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        // factory is injected by Hilt during super.onCreate, so this must come after it; the view
        // model must exist before bindView.
        viewModel = factory.create(intent, navigator)

        viewModel.bindView(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Reads the mode written by newIntent; if the extra is missing this is null and no skip
        // item is inflated, so the skip item appears only in PREVIEW mode.
        val viewMode = intent.getParcelableExtra<ProfileViewMode>("profile_mode")
        if (viewMode == ProfileViewMode.PREVIEW) {
            menuInflater.inflate(R.menu.menu_parse_profile_skip, menu)
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // onDestroy also runs on configuration changes, so the view model is cleared then and a
        // new one is made in the next onCreate.
        viewModel.onCleared()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            // The skip tap only emits; whether the confirmation dialog appears is decided by
            // whoever subscribes and calls showSkipDialog.
            R.id.skip -> {
                skipMenuSubject.onNext(Unit)
                true
            }
            else ->
                super.onOptionsItemSelected(item)
        }
    }

    override fun showSkipDialog(callback: (Boolean) -> Unit) {
        // Avoids building a dialog on an activity that is already closing.
        if (!isFinishing) {
            // The dialog is kept in a field so the negative handler can dismiss it.
            skipDialog = MaterialDialog.Builder(this)
                    .title(R.string.parse_profile_skip_dialog_title)
                    .content(R.string.parse_profile_skip_dialog_content)
                    .cancelable(true)
                    .positiveText(R.string.parse_profile_skip_dialog_positive)
                    .positiveColorRes(R.color.redText)
                    .negativeText(R.string.parse_profile_skip_dialog_negative)
                    .negativeColorRes(R.color.grayText)
                    .onPositive { _, _ ->
                        callback.invoke(true)
                    }
                    .onNegative { _, _ ->
                        callback.invoke(false)
                        // Because the dialog is cancelable, closing it with back or an outside tap
                        // calls neither handler, so callback is not invoked in that case.
                        skipDialog?.dismiss()
                    }
                    .show()
        }
    }

    /**
     * Each state updates only its own views, so states can arrive in any order and repeated states
     * just reapply the same values.
     */
    override fun render(state: ProfileExperienceState) {
        when (state) {
            is ShowDelete -> {
                binding.deleteButton.show(true)
            }

            is Loading -> {
                showProgress(state.loading)
                error(state.error)
            }

            is DateError -> {
                // A null message clears the date error by setting an empty string.
                state.message?.let {
                    binding.dateErrorText.setText(it)
                } ?: binding.dateErrorText.setText("")
            }

            is TitleError -> {
                // The message is converted with toInt and used as a string resource id; null
                // removes the field error.
                binding.titleText.error = state.message?.let {
                    getString(it.toInt())
                }
            }

            is CompanyError -> {
                binding.companyText.error = state.message?.let {
                    getString(it.toInt())
                }
            }

            is EndDateEnable -> {
                binding.endDateText.isEnabled = state.enabled
            }

            is SaveEnabled -> {
                binding.saveButton.isEnabled = state.enabled
            }

            is DialogStartDate -> {
                binding.startDateText.setText(state.date)
            }

            is DialogEndDate -> {
                binding.endDateText.setText(state.date)
            }

            is StartDateError -> {
                binding.startDateText.error = state.message?.let {
                    getString(it.toInt())
                }
            }

            is EndDateError -> {
                binding.endDateText.error = state.message?.let {
                    getString(it.toInt())
                }
            }

            is Data -> {
                // Setting the switch from code fires its checkedChanges listener, so
                // currentSwitchCheckedChanges also emits the loaded value.
                binding.currentWorkSwitch.isChecked = state.model.current
                binding.titleText.setText(state.model.position)
                binding.companyText.setText(state.model.employer)
                binding.descriptionText.setText(state.model.description)

                val startDate = YearMonthModel.parse(state.model.startDate)
                val endDate = YearMonthModel.parse(state.model.endDate)
                val startDateLabel = startDate.clientFormat()
                // The current flag is passed so the end-date label can be formatted differently
                // for ongoing work.
                val endDateLabel = endDate.clientFormat(state.model.current)

                binding.startDateText.setText(startDateLabel)
                binding.endDateText.setText(endDateLabel)

                // With no title info the toolbar title is left as it was.
                state.title?.let {
                    // index is zero-based, so index 0 with total 3 shows position 1 of 3 in the
                    // formatted title.
                    binding.toolbar.title = getString(R.string.parse_profile_format_title, getString(R.string.parse_profile_experience_title), it.index + 1, it.total)
                }
                // Runs after the fields are filled, with the direction carried by the state.
                animation.start(state.direction)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context, profile: Profile, mode: ProfileViewMode = ProfileViewMode.PREVIEW, index: Int? = null): Intent {
            return Intent(context, ActivityParseProfileExperience::class.java).apply {
                putExtra("profile", profile)
                // The cast selects the Parcelable overload of putExtra, matching the
                // getParcelableExtra read in onCreateOptionsMenu.
                putExtra("profile_mode", mode as Parcelable)

                // "profile_index" is written only when index is non-null, so when no index is
                // given the intent has no such extra.
                index?.let {
                    putExtra("profile_index", it)
                }
            }
        }
    }
}
