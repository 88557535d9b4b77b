/*
 * Base for bottom sheets drawn entirely in Compose. A column with 24dp padding on the primary
 * background shows the title, the description, an optional content slot, and then each action
 * composable in list order. It puts 12dp between every child. Subclasses supply the texts and
 * actions and may override content, and strings are resolved with the composition's context.
 */
package com.valsatix.android.core.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography

/**
 * The app's bottom sheet: a [title], a [description], the sheet's own [content] under them, then
 * its [actions] (buttons) stacked at the bottom.
 */
abstract class EvergreenBottomSheetDialogFragment : BottomSheetDialogFragment() {

    abstract val title: StringWrapper

    abstract val description: StringWrapper

    abstract val actions: List<@Composable () -> Unit>

    open val content: @Composable () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Keeps the composition alive until the fragment's view lifecycle is destroyed, rather
        // than disposing it whenever the view detaches from its window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { Sheet() }
    }

    @Composable
    private fun Sheet() {
        val context = LocalContext.current
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Colors.backgroundPrimary)
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(text = title.get(context), style = DefaultTypography.mobileSectionHeader, color = Colors.textPrimary)
            Text(text = description.get(context), style = DefaultTypography.paragraph, color = Colors.textPrimary)
            // The default empty content emits no layout child, so it adds no extra 12dp gap.
            content()
            // Each action's nodes land directly in this column, so an action that emits two nodes
            // also gets 12dp between them.
            actions.forEach { action -> action() }
        }
    }
}
