/*
 * Shows the saved jobs list on the My Jobs screen and turns the view model's one-time events into
 * navigation. Mavericks calls invalidate when state changes, which asks the Epoxy recycler view to
 * rebuild its models from the current state. Events are collected on the view lifecycle and either
 * matched to a My Jobs navigation action or passed to the shared event handler. Results from the
 * qualification grade bottom sheet are reported back to the view model.
 */
package com.valsatix.android.features.savedjobs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.valsatix.android.R
import com.valsatix.android.app.core.mavericks.FragmentViewBindingDelegate
import com.valsatix.android.databinding.FragmentSavedJobsBinding
import com.valsatix.android.features.common.JobDetails
import com.valsatix.android.features.common.OneTimeEvent
import com.valsatix.android.features.common.OneTimeEventHandler
import com.valsatix.android.features.common.OpenContactInfo
import com.valsatix.android.features.common.OpenResumeOptions
import com.valsatix.android.features.common.Search
import com.valsatix.android.features.common.ShowPayTransparencyModal
import com.valsatix.android.features.common.ShowQualificationGradeBottomSheet
import com.valsatix.android.features.common.UpdateProfile
import com.valsatix.android.features.jobcards.renderJobCardsUi
import com.valsatix.android.features.main.myjobs.MyJobsFragmentDirections
import com.valsatix.android.utils.navigation.ext.listenForDialogResult
import com.valsatix.android.utils.navigation.ext.safeNavigate
import kotlinx.coroutines.launch

class SavedJobsFragment : Fragment(R.layout.fragment_saved_jobs), MavericksView {
    private val binding by FragmentViewBindingDelegate(FragmentSavedJobsBinding::class.java, this)
    private val viewModel: SavedJobsViewModel by fragmentViewModel()

    /**
     * Built on each use because the binding belongs to the current view; touching it before the
     * view is created would fail.
     */
    private val eventHandler get() = OneTimeEventHandler(this, binding)
    /**
     * Navigation actions come from MyJobsFragmentDirections, the same My Jobs destination used for
     * the dialog result below, so each action is taken from that destination. Events with no
     * branch here fall through to OneTimeEventHandler.
     */
    private fun handleEvent(event: OneTimeEvent) {
        when (event) {
            is OpenContactInfo -> {
                findNavController().safeNavigate(
                    MyJobsFragmentDirections.actionMyJobsFragmentToContactInfoFragment(
                        event.job,
                        event.origin,
                        event.method
                    )
                )
            }
            OpenResumeOptions -> findNavController().safeNavigate(
                MyJobsFragmentDirections.actionMyJobsFragmentToResumeOptionsFragment()
            )
            is JobDetails -> {
                findNavController().safeNavigate(
                    MyJobsFragmentDirections.actionMyJobsFragmentToJobDetailsFragment(
                        event.origin,
                        apply = event.apply
                    )
                )
            }
            is Search -> {
                findNavController().safeNavigate(MyJobsFragmentDirections.actionMyJobsFragmentToSearchFragment())
            }
            ShowPayTransparencyModal -> findNavController().safeNavigate(
                MyJobsFragmentDirections.actionMyJobsFragmentToPayTransparencyModal()
            )
            is ShowQualificationGradeBottomSheet ->
                findNavController().safeNavigate(
                    MyJobsFragmentDirections.actionMyJobsFragmentToQualificationGradeBottomSheetFragment()
                )
            is UpdateProfile -> findNavController().safeNavigate(
                MyJobsFragmentDirections.actionMyJobsFragmentToProfileFragment(false)
            )
            else -> eventHandler.handle(event)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs after super on every start, including returns from destinations opened by the
        // events below.
        viewModel.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Eight dp of spacing between items, set before models are first built.
        binding.recyclerView.setItemSpacingDp(8)
        // Only registers the build callback; models are built when invalidate requests a build.
        binding.recyclerView.buildModelsWith { buildModels(it) }

        // The coroutine is tied to the view lifecycle, so collection ends when the view is
        // destroyed. flowWithLifecycle pauses it below STARTED, so no navigation is attempted
        // while the fragment is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { handleEvent(it) }
        }

        // Result of the qualification grade bottom sheet shown on top of the My Jobs screen
        findNavController().listenForDialogResult(
            R.id.myJobsFragment,
            viewLifecycleOwner,
            "qualification_grade_bottom_sheet_request_key"
        ) {
            viewModel.onQualificationGradeBottomSheetActionClick()
        }
    }

    private fun buildModels(controller: EpoxyController) {
        // withState reads the state synchronously, so each build renders the latest snapshot. The
        // view model is passed along with the state for the job card rendering.
        withState(viewModel) {
            controller.renderJobCardsUi(it, viewModel)
        }
    }

    override fun invalidate() {
        // Requests an Epoxy rebuild rather than rendering here; the rebuild calls buildModels,
        // which reads fresh state.
        binding.recyclerView.requestModelBuild()
    }
}
