/*
 * Shows a job's hiring company in Compose, hosted inside a Fragment. The fragment builds a
 * ComposeView that renders CompanyInfoView from the view model's uiState. Its back action pops the
 * navigation back stack. CompanyInfoView shows either an error empty state or a scrolling list.
 * The list holds a logo, the company name, an about-us section and the job location, each shown
 * according to state flags and which fields are non-null. A preview renders the same view with a
 * sample job.
 */
package com.valsatix.android.features.jobdetails.companyinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.valsatix.android.R
import com.valsatix.android.core.PainterResolver
import com.valsatix.android.core.ext.setHtmlText
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.design.DrawableIcon
import com.valsatix.android.design.EvergreenTopBar
import com.valsatix.android.design.ui.DefaultEmptyStateWidget
import com.valsatix.android.design.ui.DefaultHtmlText
import com.valsatix.android.design.ui.SecondaryButton
import com.valsatix.android.features.browser.BrowserHandler
import com.valsatix.android.pojos.jobcards.sampleUiJobCard
import com.valsatix.android.utils.composetest.ComposePreviewUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt field injection runs before onCreateView, so painterResolver is initialised by the time the
 * content is set.
 */
@AndroidEntryPoint
class CompanyInfoFragment : Hilt_CompanyInfoFragment() {
    /**
     * viewModels scopes the view model to this fragment, so it outlives configuration changes of
     * the view.
     */
    private val viewModel by viewModels<CompanyInfoViewModel>()

    @Inject
    lateinit var browserHandler: BrowserHandler

    @Inject
    lateinit var painterResolver: PainterResolver

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext())
            .apply {
                // The lambda passed as onBackClick is reached both from the top bar's back icon
                // and from the error state's exit button.
                setContent {
                    CompanyInfoView(
                        state = viewModel.uiState,
                        painterResolver = painterResolver,
                    ) {
                        findNavController().popBackStack()
                    }
                }
            }
    }
}

/**
 * The preview builds its painter resolver from the application context, because the fragment's
 * injected one is not available in previews.
 */
@Preview
@Composable
private fun CompanyInfoPreview() {
    CompanyInfoView(
        state = CompanyInfoState(sampleUiJobCard.job),
        painterResolver = ComposePreviewUtil.getPreviewOnlyPainterResolver(LocalContext.current.applicationContext),
        onBackClick = {},
    )
}

@Composable
fun CompanyInfoView(
    state: CompanyInfoState,
    painterResolver: PainterResolver,
    onBackClick: () -> Unit
) {
    // The same list state goes to the top bar and to the LazyColumn, so the bar can follow the
    // list's scroll position.
    val lazyListState = rememberLazyListState()
    Scaffold(
        topBar = {
            EvergreenTopBar(lazyListState = lazyListState, startIcon = DrawableIcon.back(onBackClick))
        },
        containerColor = Colors.backgroundPrimary,
        content = { padding ->
            if (state.showError) {
                // The error branch ignores the scaffold padding and centres its content in the
                // full area with its own 24dp inset.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(24.dp),
                    contentAlignment = Alignment.Center
                ) {
                    DefaultEmptyStateWidget(
                        title = stringResource(R.string.error_default_title),
                        description = stringResource(R.string.error_message_later),
                    ) {
                        SecondaryButton(
                            text = stringResource(R.string.action_exit),
                            onClick = onBackClick,
                        )
                    }
                }
            } else {
                // The scaffold padding keeps the list clear of the top bar, while contentPadding
                // adds a 24dp margin inside the scrolling area.
                LazyColumn(
                    state = lazyListState,
                    modifier = Modifier
                        .padding(padding)
                        .fillMaxSize(),
                    contentPadding = PaddingValues(24.dp)
                ) {
                    // Precondition: whenever showError is false, state.job and its hiringCompany
                    // must be non-null; otherwise these !! throw a NullPointerException during
                    // composition.
                    val job = state.job!!
                    val company = job.hiringCompany!!

                    // set the logo
                    item {
                        // The logo is capped at 60dp high and 120dp wide. Its null
                        // contentDescription marks it as decorative for accessibility services.
                        Image(
                            painter = painterResolver.getPainter(job.companyLogoWrapper),
                            contentDescription = null,
                            modifier = Modifier
                                .heightIn(max = 60.dp)
                                .widthIn(max = 120.dp)
                                .clip(RoundedCornerShape(4.dp))
                        )
                    }

                    // set the name
                    company.name?.let { name ->
                        item {
                            // This item is added only when the company has a name. Its 28dp top
                            // padding separates it from the logo.
                            Text(
                                text = name,
                                modifier = Modifier.padding(top = 28.dp),
                                style = DefaultTypography.mobilePageHeader,
                                color = Colors.textPrimary
                            )
                        }
                    }

                    // One flag controls both the header item and the body item, so they always
                    // appear or disappear together.
                    if (state.showAboutUs) {
                        // show the about us
                        item {
                            Text(
                                text = stringResource(id = R.string.about_us),
                                modifier = Modifier.padding(top = 36.dp),
                                style = DefaultTypography.mobileSectionHeader,
                                color = Colors.textPrimary
                            )
                        }
                        item {
                            // The TextView callback renders the description as HTML. A null
                            // description falls back to an empty string, so the header still shows
                            // above an empty body.
                            DefaultHtmlText (
                                modifier = Modifier.padding(top = 12.dp),
                                color = Colors.textPrimary,
                                style = DefaultTypography.paragraph,
                                true
                            ) { textView ->
                                textView.setHtmlText(company.description ?: "")
                            }
                        }
                    }

                    // show the job location
                    job.jobLocation?.let { jobLocation ->
                        item {
                            // Header, spacer and value are three separate lazy items, and all
                            // three are skipped when jobLocation is null.
                            Text(
                                text = stringResource(id = R.string.hfa_location),
                                modifier = Modifier.padding(top = 36.dp),
                                style = DefaultTypography.mobileSectionHeader,
                                color = Colors.textPrimary
                            )
                        }
                        item {
                            // The 12dp gap is its own item because the value text below carries no
                            // top padding.
                            Spacer(modifier = Modifier.height(12.dp))
                        }
                        item {
                            Text(
                                text = jobLocation,
                                style = DefaultTypography.paragraph,
                                color = Colors.textPrimary
                            )
                        }
                    }
                }
            }
        }
    )
}
