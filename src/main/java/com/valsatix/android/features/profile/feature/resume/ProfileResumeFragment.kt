/*
 * Shows a profile resume on a Compose screen hosted by a fragment. The fragment builds a
 * ComposeView and passes the view model's state, plus back and retry callbacks, to
 * ProfileResumeScreen. The screen chooses what to draw from the Lce value in state.file. It shows
 * a progress indicator while loading, then a PDF renderer or ResumePlaceholder once content
 * arrives, and an error screen with retry on failure. Back pops the navigation stack, and retry is
 * sent to the view model.
 */
package com.valsatix.android.features.profile.feature.resume

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.rajat.pdfviewer.compose.PdfRendererViewCompose
import com.valsatix.android.core.Lce
import com.valsatix.android.core.ext.RetrieveFileUtil
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DrawableIcon
import com.valsatix.android.design.EvergreenTopBar
import com.valsatix.android.design.ui.DefaultErrorStateScreen
import com.valsatix.android.design.ui.FullScreenEvergreenProgressIndicator
import com.valsatix.android.features.parseprofile.resumeoptions.ui.ResumePlaceholder
import dagger.hilt.android.AndroidEntryPoint

@Composable
fun ProfileResumeScreen(
    state: ProfileResumeState,
    onBackClick: () -> Unit,
    onRetryClick: () -> Unit,
) {
    Scaffold(
        topBar = {
            EvergreenTopBar(
                startIcon = DrawableIcon.back(onBackClick),
            )
        },
        containerColor = Colors.backgroundPrimary,
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Binding state.file to contentState lets the Content and Error branches read it
            // smart-cast to their specific types.
            when (val contentState = state.file) {
            is Lce.Loading -> {
                FullScreenEvergreenProgressIndicator(true)
            }

            is Lce.Content<RetrieveFileUtil.RetrieveFileResult.FileResult> -> {
                val content = contentState.value

                // showPdf chooses between rendering the file at content.uri as a PDF, centred in
                // the box, and handing the whole result to ResumePlaceholder.
                if (content.showPdf) {
                    // PDF rendering
                    PdfRendererViewCompose(
                        uri = content.uri,
                        modifier = Modifier.align(Alignment.Center)
                    )
                } else {

                    ResumePlaceholder(content)
                }
            }

            is Lce.Error<RetrieveFileUtil.RetrieveFileResult.FileResult> -> {
                // The retry callback is passed straight through, so tapping retry on the error
                // screen calls the view model's onRetryClick.
                DefaultErrorStateScreen(
                    onRetryClick = onRetryClick,
                    modifier = Modifier.padding(24.dp)
                )
            }
        }
    }}
}

@AndroidEntryPoint
class ProfileResumeFragment : Hilt_ProfileResumeFragment() {
    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes
     * that recreate the ComposeView.
     */
    private val viewModel: ProfileResumeViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                ProfileResumeScreen(
                    state = viewModel.state,
                    onBackClick = { findNavController().popBackStack() },
                    onRetryClick = viewModel::onRetryClick,
                )
            }
        }
}
