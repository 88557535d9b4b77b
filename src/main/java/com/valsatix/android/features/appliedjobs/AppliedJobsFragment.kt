/*
 * Shows the user's applied jobs as an Epoxy list built from Mavericks state, and turns one-time
 * events from the view model into navigation. When Mavericks calls invalidate after a state
 * change, the list requests a model build, and buildModels reads the current state to render the
 * job cards. A coroutine tied to the view lifecycle collects the view model's events and passes
 * each to handleEvent. Every navigation action comes from MyJobsFragmentDirections, and the
 * qualification grade sheet's result is read on the my jobs destination.
 */
package com.valsatix.android.features.appliedjobs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.airbnb.epoxy.EpoxyController
import com.valsatix.android.R
import com.valsatix.android.app.core.mavericks.FragmentViewBindingDelegate
import com.valsatix.android.databinding.FragmentAppliedJobsBinding
import com.valsatix.android.features.common.JobDetails
import com.valsatix.android.features.common.OneTimeEvent
import com.valsatix.android.features.common.OneTimeEventHandler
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

class AppliedJobsFragment : Fragment(R.layout.fragment_applied_jobs), MavericksView {
    private val binding by FragmentViewBindingDelegate(FragmentAppliedJobsBinding::class.java, this)
    private val viewModel by fragmentViewModel(AppliedJobsViewModel::class)

    /**
     * Built on each use so that it holds the binding of the current view; touching it at
     * construction would fail.
     */
    private val eventHandler get() = OneTimeEventHandler(this, binding)

    /**
     * Events that have their own destination map to a navigation action. JobDetails passes the
     * event's origin and apply data as arguments, and any other event falls through to the shared
     * eventHandler.
     */
    private fun handleEvent(event: OneTimeEvent) {
        when (event) {
            ShowPayTransparencyModal ->
                findNavController().safeNavigate(
                    MyJobsFragmentDirections.actionMyJobsFragmentToPayTransparencyModal()
                )

            is ShowQualificationGradeBottomSheet ->
                findNavController().safeNavigate(
                    MyJobsFragmentDirections.actionMyJobsFragmentToQualificationGradeBottomSheetFragment()
                )

            OpenResumeOptions ->
                findNavController().safeNavigate(
                    MyJobsFragmentDirections.actionMyJobsFragmentToResumeOptionsFragment()
                )

            is UpdateProfile ->
                findNavController().safeNavigate(
                    MyJobsFragmentDirections.actionMyJobsFragmentToProfileFragment(openJobPreferenceSection = false)
                )

            is JobDetails ->
                findNavController().safeNavigate(
                    MyJobsFragmentDirections.actionMyJobsFragmentToJobDetailsFragment(
                        origin = event.origin,
                        preApplyData = event.apply,
                    )
                )

            is Search -> {
                val directions = MyJobsFragmentDirections.actionMyJobsFragmentToSearchFragment()
                findNavController().safeNavigate(directions)
            }

            else -> eventHandler.handle(event)
        }
    }

    /**
     * onStart runs each time the fragment becomes visible again, not only on first creation, so
     * the view model hears of every return to this screen.
     */
    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.setItemSpacingDp(8)
        // Epoxy runs this lambda on each model build, so the list reflects the state read at that
        // moment.
        binding.recyclerView.buildModelsWith { it.buildModels() }

        // flowWithLifecycle collects only while the view is at least STARTED, so no navigation is
        // attempted while the view is stopped, and collection ends with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { event -> handleEvent(event) }
        }

        // When the qualification grade sheet sends a result under this request key, the view model
        // is told that the sheet's action was clicked.
        findNavController().listenForDialogResult(
            destinationId = R.id.myJobsFragment,
            viewLifecycleOwner = viewLifecycleOwner,
            requestKey = "qualification_grade_bottom_sheet_request_key",
        ) {
            viewModel.onQualificationGradeBottomSheetActionClick()
        }
    }

    private fun EpoxyController.buildModels() {
        withState(viewModel) { state ->
            renderJobCardsUi(state, viewModel)
        }
    }

    /**
     * Only schedules a rebuild; the rendering itself happens in buildModels.
     */
    override fun invalidate() {
        binding.recyclerView.requestModelBuild()
    }
}
