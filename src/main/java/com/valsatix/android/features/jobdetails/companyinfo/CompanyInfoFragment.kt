package com.valsatix.android.features.jobdetails.companyinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.valsatix.android.core.PainterResolver
import com.valsatix.android.features.browser.BrowserHandler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CompanyInfoFragment : Fragment() {
    private val viewModel by viewModels<CompanyInfoViewModel>()

    /**
     * Hilt injects these during attach, before onCreateView reads painterResolver.
     */
    @Inject
    lateinit var browserHandler: BrowserHandler

    @Inject
    lateinit var painterResolver: PainterResolver

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view is built in code with no XML layout; the Compose content is hosted directly in
        // this ComposeView.
        return ComposeView(requireContext())
            .apply {
                setContent {
                    CompanyInfoView(
                        uiState = viewModel.uiState,
                        painterResolver = painterResolver,
                    ) {
                        // The close callback pops this fragment off the navigation back stack. The
                        // view is returned from onCreateView, so findNavController resolves it
                        // from the fragment once the view is attached.
                        findNavController().popBackStack()
                    }
                }
            }
    }
}
