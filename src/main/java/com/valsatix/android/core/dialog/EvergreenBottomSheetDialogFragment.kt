package com.valsatix.android.core.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
 * A bottom sheet drawn in Compose: [title], [description], the dialog's own [content], then its
 * [actions] (buttons) stacked at the bottom, 12dp apart.
 */
abstract class EvergreenBottomSheetDialogFragment : BottomSheetDialogFragment() {

    abstract val title: StringWrapper

    abstract val description: StringWrapper

    open val content: @Composable () -> Unit = {}

    abstract val actions: List<@Composable () -> Unit>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { Sheet() }
        }

    @Composable
    private fun Sheet() {
        val context = LocalContext.current
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            Text(text = title.get(context), color = Colors.textPrimary, style = DefaultTypography.mobileSectionHeader)
            Spacer(Modifier.height(8.dp))
            Text(text = description.get(context), color = Colors.textPrimary, style = DefaultTypography.paragraph)
            content()
            if (actions.isNotEmpty()) {
                Spacer(Modifier.height(24.dp))
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    actions.forEach { it() }
                }
            }
        }
    }
}
