/*
 * Shows one job in a ComposeView and turns the view model's one-time events into navigation, a
 * share chooser or a snackbar. Rendering follows viewModel.jobFlow: null draws the loading
 * indicator, and a value draws JobPage, whose buttons call back into JobDetailsViewModel. The view
 * model answers through its events flow, which onViewCreated collects into handleEvent while the
 * view is at least started. Each activity result goes both to the rate-app presenter and, as a
 * login result, to the view model, so an action that first needed sign-in can go on.
 */
package com.valsatix.android.features.jobdetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.valsatix.android.R
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTopBar
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.design.ui.DefaultLoading
import com.valsatix.android.design.ui.GhostButton
import com.valsatix.android.design.ui.PrimaryButton
import com.valsatix.android.design.ui.SecondaryButton
import com.valsatix.android.features.common.loginResult
import com.valsatix.android.features.common.Close
import com.valsatix.android.features.common.Interview
import com.valsatix.android.features.common.LoginToPerformAction
import com.valsatix.android.features.common.OneTimeEvent
import com.valsatix.android.features.common.OpenContactInfo
import com.valsatix.android.features.common.OpenExternalJob
import com.valsatix.android.features.common.ShareChooser
import com.valsatix.android.features.common.SnackEvent
import com.valsatix.android.features.common.WebScreeningQuestions
import com.valsatix.android.features.common.loginToPerformAction
import com.valsatix.android.features.report.ReportJobPresenterFactory
import com.valsatix.android.features.rateapp.RateAppPresenter
import com.valsatix.android.features.rateapp.RateAppPresenterFactory
import com.valsatix.android.features.rateapp.RateAppUiImpl
import com.valsatix.android.features.rateapp.RateAppView
import com.valsatix.android.features.report.ReportJobUiImpl
import com.valsatix.android.features.userfeedback.presenter.UserFeedbackPresenterFactory
import com.valsatix.android.features.userfeedback.ui.UserFeedbackUiImpl
import com.valsatix.android.pojos.JobPrimaryAction
import com.valsatix.android.pojos.UiJobDetails
import com.valsatix.android.pojos.primaryAction
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The job's page: what it is, where, what it pays, its description, and what can be done with it.
 */
@AndroidEntryPoint
class JobDetailsFragment : Hilt_JobDetailsFragment() {

    /**
     * Scoped to this fragment, so the view model and the job it loaded outlive configuration
     * changes; onCreateView, JobPage and handleEvent all use this one instance.
     */
    private val viewModel: JobDetailsViewModel by viewModels()

    /**
     * Hilt fills the injected factories before the view is created, so the lazy report presenter
     * and rateAppCard can use them.
     */
    @Inject
    lateinit var reportJobPresenterFactory: ReportJobPresenterFactory

    /** Reporting asks for a reason from the config, then the details. */
    private val reportJobPresenter by lazy { reportJobPresenterFactory.create(ReportJobUiImpl(requireActivity())) }

    @Inject
    lateinit var rateAppPresenterFactory: RateAppPresenterFactory

    /**
     * rateAppCard builds a new feedback presenter from this factory for every card view it
     * creates.
     */
    @Inject
    lateinit var userFeedbackPresenterFactory: UserFeedbackPresenterFactory

    /** The rate-app card's, made with its view. */
    private var rateAppPresenter: RateAppPresenter? = null

    /**
     * Serves as the AndroidView factory. Each time Compose creates the card's view, a new
     * presenter bound to that view replaces rateAppPresenter, so the LaunchedEffect and
     * onActivityResult reach the card now shown. Until the first view exists, both calls are
     * skipped by their null checks.
     */
    private fun rateAppCard(context: Context) = RateAppView(context).also {
        val feedback = userFeedbackPresenterFactory.create(UserFeedbackUiImpl(context))
        rateAppPresenter = rateAppPresenterFactory.create(RateAppUiImpl(it, this), feedback)
    }

    /**
     * The screen is a ComposeView rather than an inflated layout; setContent draws all of it, top
     * bar included.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // collectAsState recomposes on every jobFlow emission. Its first value is null, so
                // the page shows the loading indicator until the view model holds a job that
                // matches its arguments.
                val uiJob by viewModel.jobFlow.collectAsState()
                Column(modifier = Modifier.fillMaxSize().background(Colors.backgroundPrimary)) {
                    // The back arrow pops this destination, as the Close event does.
                    DefaultTopBar(
                        title = StringWrapper.Resource(R.string.job_details_title),
                        onNavigationIconClicked = { findNavController().navigateUp() },
                    )
                    uiJob?.let { JobPage(it) } ?: DefaultLoading()
                }
            }
        }

    @Composable
    private fun JobPage(uiJob: UiJobDetails) {
        // The Context resolves the location wrapper and the compensation string.
        val context = LocalContext.current
        val job = uiJob.job
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // A null name renders as an empty header.
            Text(text = job.name.orEmpty(), style = DefaultTypography.mobilePageHeader, color = Colors.textPrimary)
            // The company's name opens its page.
            job.hiringCompany?.name?.let {
                Text(
                    text = it,
                    style = DefaultTypography.paragraphBold,
                    color = Colors.textPrimary,
                    modifier = Modifier.clickable { findNavController().navigate(R.id.action_jobDetailsFragment_to_companyInfoFragment) },
                )
            }
            // Location, compensation and employment type are each drawn only when the job yields a
            // value for them; a missing one takes up no row.
            job.displayLocation()?.let { Text(text = it.get(context), style = DefaultTypography.paragraph, color = Colors.textPrimary) }
            job.displayCompensation(context, true)?.let { Text(text = it, style = DefaultTypography.paragraph, color = Colors.textPrimary) }
            job.displayEmploymentType?.let { Text(text = it, style = DefaultTypography.paragraph, color = Colors.textPrimary) }
            Spacer(modifier = Modifier.height(8.dp))
            // With no primary action there is no button. APPLIED shows its text on a disabled
            // secondary button. Every other action gets a primary button that passes the whole
            // UiJobDetails to the view model, which routes it by its primaryAction.
            uiJob.primaryAction?.let { action ->
                if (action == JobPrimaryAction.APPLIED) {
                    SecondaryButton(text = stringResource(action.displayText), modifier = Modifier.fillMaxWidth(), enabled = false)
                } else {
                    PrimaryButton(
                        text = stringResource(action.displayText),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = { viewModel.onPrimaryActionClick(uiJob) },
                    )
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The label follows job.saved in the current jobFlow value. The tap passes no job,
                // because onSaveClick reads it from jobFlow itself.
                GhostButton(
                    buttonText = stringResource(if (job.saved) R.string.job_actions_unsave else R.string.job_actions_save),
                    onClick = viewModel::onSaveClick,
                )
                // Share is offered only when the job has a url, the same condition that makes
                // onShareClick return early.
                if (job.url != null) {
                    GhostButton(buttonText = stringResource(R.string.job_details_share), onClick = viewModel::onShareClick)
                }
                // A signed-out user is asked to sign in first (DismissJobUseCase).
                if (!job.applied) {
                    GhostButton(buttonText = stringResource(R.string.job_actions_dismiss), onClick = viewModel::onDismissClick)
                }
            }
            // The rate-app card asks on an applied job, until answered.
            AndroidView(factory = ::rateAppCard, modifier = Modifier.fillMaxWidth())
            // Keyed on the id and the applied flag, so the presenter hears about the job once per
            // job and again when applied changes, not on every recomposition.
            LaunchedEffect(job.encryptedId, job.applied) { rateAppPresenter?.onJobReceived(job) }
            // The job is handed over on each tap, just before the report starts, so the presenter
            // reports the job shown now.
            GhostButton(
                buttonText = stringResource(R.string.report_job_button),
                onClick = {
                    reportJobPresenter.onJobReceived(job)
                    reportJobPresenter.onReportButtonClick()
                },
            )
            Spacer(modifier = Modifier.height(8.dp))
            // fromHtml parses the HTML description, toString drops its styling, and trim removes
            // the blank lines that block tags leave at either end.
            job.jobDescription?.let { html ->
                Text(
                    text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim(),
                    style = DefaultTypography.paragraph,
                    color = Colors.textPrimary,
                )
            }
            // The "about company" heading appears only together with a company description.
            job.hiringCompany?.description?.let {
                Text(text = stringResource(R.string.job_details_about_company), style = DefaultTypography.paragraphBold, color = Colors.textPrimary)
                Text(text = it, style = DefaultTypography.paragraph, color = Colors.textPrimary)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection runs in the view's lifecycle scope, so it ends with the view, and
        // flowWithLifecycle pauses it below STARTED. Events sent meanwhile wait in the view
        // model's buffered channel until the screen is started again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect(::handleEvent)
        }
    }

    /**
     * Every result goes to both receivers; the view model acts only on a successful sign-in with a
     * request code it knows.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        rateAppPresenter?.onActivityResult(requestCode, resultCode, data)
        viewModel.onLoginResult(loginResult(requestCode, resultCode, data))
    }

    /**
     * Runs each event on the main thread as it is collected. The bundle keys below must match the
     * argument names that each destination reads.
     */
    private fun handleEvent(event: OneTimeEvent) {
        val navController = findNavController()
        when (event) {
            is OpenContactInfo -> navController.navigate(
                R.id.global_to_contactInfoFragment,
                bundleOf(
                    "job" to event.job,
                    "origin" to event.origin,
                    "method" to event.method,
                    "resolveToken" to event.resolveToken,
                    "fullNameCheckinProfileInfo" to event.profileInfo,
                ),
            )
            is WebScreeningQuestions -> navController.navigate(
                R.id.global_to_defaultWebViewFragment,
                bundleOf(
                    "url" to event.url,
                    "showTopBar" to event.showTopBar,
                    "topBarTitle" to getString(event.topBarTitle),
                    "mawiRequest" to event.request,
                ),
            )
            is Interview -> navController.navigate(R.id.global_to_startInterviewFragment, bundleOf("origin" to event.origin))
            is OpenExternalJob -> event.job.url?.let { url ->
                navController.navigate(R.id.global_to_defaultWebViewFragment, bundleOf("url" to url, "showTopBar" to true))
            }
            is ShareChooser -> startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_job_subject, event.name))
                        .putExtra(Intent.EXTRA_TEXT, getString(R.string.share_job_desc, event.name, event.uri)),
                    null,
                )
            )
            // Close pops this page as the back arrow does; event types not listed fall to the else
            // branch and do nothing.
            Close -> navController.navigateUp()
            is LoginToPerformAction -> loginToPerformAction(event)
            is SnackEvent -> Snackbar.make(requireView(), event.textResId, Snackbar.LENGTH_SHORT).show()
            else -> Unit
        }
    }
}
