/*
 * Base for bottom sheets whose view is a single ComposeView built in code. A full-width column
 * shows a grey section header with the subclass's title, then whatever the subclass's ContentView
 * draws, and ends with 24dp of bottom space. Subclasses supply the title, a list of actions and
 * ContentView. The title is resolved against the composition's context each time it composes.
 */
package com.valsatix.android.core.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography

/**
 * A recruiter check-in as a bottom sheet: its title over the content of the check-in.
 */
abstract class BaseRecruiterCheckInBottomDialogFragment : BottomSheetDialogFragment() {

    abstract val title: StringWrapper

    /** The check-in's own actions besides its content (the skills check-in has none). */
    abstract val actions: List<() -> Unit>

    @Composable
    abstract fun ContentView()

    /**
     * The view is built from requireContext(), which throws unless the fragment is attached to a
     * host.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                Column(modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp)) {
                    Text(
                        text = title.get(LocalContext.current),
                        color = Colors.grayText,
                        style = DefaultTypography.mobileSectionHeader,
                        modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp),
                    )
                    // Gets the full width and no side padding from this column, so any side inset
                    // must come from the content itself.
                    ContentView()
                }
            }
        }
}
