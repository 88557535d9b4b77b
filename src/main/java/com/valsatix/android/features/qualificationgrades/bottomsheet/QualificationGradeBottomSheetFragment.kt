/*
 * Shows a bottom sheet drawn with Compose whose content comes from a view model, and turns the
 * view model's one-off events into actions on the dialog. onCreateView renders the composable from
 * the state flow and routes its clicks to view-model methods. onViewCreated then collects events
 * and hands each one to handleEvent. Events close the dialog, expand it fully, or report the
 * primary action to the caller.
 */
package com.valsatix.android.features.qualificationgrades.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valsatix.android.core.PainterResolver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class QualificationGradeBottomSheetFragment : Hilt_QualificationGradeBottomSheetFragment() {

    /**
     * The caller learns the primary action was clicked under this key: a screen that shows the sheet
     * itself as a fragment result, a navigation destination from its savedStateHandle.
     */
    companion object {
        const val REQUEST_KEY = "qualification_grade_bottom_sheet_request_key"
    }

    /**
     * Hilt fills this field when the fragment attaches, so it is set before onCreateView passes it
     * to the composable.
     */
    @Inject
    lateinit var painterResolver: PainterResolver

    private val viewModel: QualificationGradeBottomSheetViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // flowWithLifecycle collects only while the lifecycle is at least STARTED, so events are
        // not handled while the fragment is stopped.
        lifecycleScope.launch {
            viewModel.events
                .flowWithLifecycle(lifecycle)
                .collect { handleEvent(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(requireContext()).apply {
        setContent {
            QualificationGradeBottomSheet(
                state = viewModel.state.collectAsState().value,
                onCloseIconClick = viewModel::onCloseIconClick,
                onOtherGradesClick = viewModel::onOtherGradesClick,
                onPrimaryActionClick = viewModel::onPrimaryActionClick,
                painterResolver = painterResolver,
            )
        }
    }

    private fun handleEvent(event: QualificationGradeBottomSheetEvent) {
        when (event) {
            // If no dialog exists, the safe call does nothing.
            QualificationGradeBottomSheetEvent.Close -> dialog?.dismiss()

            // The cast requires the dialog to be a BottomSheetDialog, whose behavior exposes the
            // expand state.
            QualificationGradeBottomSheetEvent.Expand -> {
                (dialog as BottomSheetDialog).behavior.state =
                    BottomSheetBehavior.STATE_EXPANDED
            }

            is QualificationGradeBottomSheetEvent.PassActionClickToCaller -> {
                // Report the action click to the caller, as a fragment result and, under a
                // navigation host, through the previous screen's saved state
                setFragmentResult(REQUEST_KEY, Bundle())
                (parentFragment as? NavHostFragment)?.navController
                    ?.previousBackStackEntry
                    ?.savedStateHandle
                    ?.set(
                        REQUEST_KEY,
                        "action_click",
                    )
            }
        }
    }
}
