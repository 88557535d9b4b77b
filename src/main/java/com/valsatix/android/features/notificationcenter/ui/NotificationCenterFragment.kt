/*
 * Shows the notification center with Compose. It collects the view model's item list and signed-in
 * flag, and draws either a sign-in prompt or a lazy list of notifications. onStart asks the view
 * model to reload each time the screen comes into view. A trailing Loading row asks for the next
 * page once it is composed. Navigation requests come back as one-off events, collected in
 * onViewCreated and turned into tab switches on a MainScreenSwitcher host.
 */
package com.valsatix.android.features.notificationcenter.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.valsatix.android.R
import com.valsatix.android.core.PainterResolver
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.design.ui.DefaultEmptyStateWidget
import com.valsatix.android.design.ui.DefaultErrorStateWidget
import com.valsatix.android.design.ui.DefaultLoading
import com.valsatix.android.design.ui.PrimaryButton
import com.valsatix.android.features.main.MainScreen
import com.valsatix.android.features.main.MainScreenSwitcher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Extends Hilt_NotificationCenterFragment, whose onAttach fills painterResolver before
 * onCreateView runs.
 */
@AndroidEntryPoint
class NotificationCenterFragment : Hilt_NotificationCenterFragment() {
    /**
     * Set by field injection during attach; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var painterResolver: PainterResolver

    /**
     * Created through the base class's default factory and scoped to this fragment, so it outlives
     * view recreation and configuration changes.
     */
    private val viewModel: NotificationCenterViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // collectAsState recomposes the content whenever the view model publishes a new
                // list or a new sign-in state.
                val items by viewModel.items.collectAsState()
                val signedIn by viewModel.isSignedIn.collectAsState()
                Column(modifier = Modifier.fillMaxSize().background(Colors.backgroundPrimary)) {
                    NotificationCenterTopBarLambda()
                    // The signed-out prompt replaces the list entirely; its button sends
                    // OpenSignIn, which the event collector below turns into the profile tab.
                    if (!signedIn) {
                        DefaultEmptyStateWidget(
                            title = stringResource(R.string.notification_center_signed_out_title),
                            description = stringResource(R.string.notification_center_signed_out_message),
                        ) {
                            PrimaryButton(
                                text = stringResource(R.string.notification_center_sign_in),
                                modifier = Modifier.fillMaxWidth(),
                                onClick = viewModel::onSignInClick,
                            )
                        }
                    } else {
                        NotificationList(items)
                    }
                }
            }
        }

    @Composable
    private fun NotificationList(items: List<NotificationCenterItem>) {
        val context = LocalContext.current
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            items(items) { item ->
                when (item) {
                    is NotificationCenterItem.Spacer -> Spacer(modifier = Modifier.height(item.dp))
                    NotificationCenterItem.Loading -> {
                        // Keyed on the list size, the effect runs when this row enters composition
                        // and again whenever the size changes while the row stays composed. A
                        // single Loading row therefore asks for one page per list size, and
                        // onBottomReached does nothing once the repository has no next token.
                        LaunchedEffect(items.size) { viewModel.onBottomReached() }
                        Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                            DefaultLoading()
                        }
                    }
                    is NotificationCenterItem.Error -> DefaultErrorStateWidget(
                        onRetryClick = viewModel::onRetryClick,
                        description = item.info.get(context),
                    )
                    is NotificationCenterItem.Header -> Text(
                        text = item.text.get(context),
                        style = DefaultTypography.paragraph,
                        color = Colors.textSecondary,
                        modifier = Modifier.padding(24.dp),
                    )
                    is NotificationCenterItem.Notification -> Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(if (item.isUnread) Colors.backgroundHighlight else Colors.backgroundPrimary)
                            .clickable { viewModel.onNotificationClick(item.id) }
                            .padding(horizontal = 24.dp, vertical = 16.dp),
                    ) {
                        // painterResolver turns the item's ImageWrapper into a Painter; the icon
                        // is decorative, so it has no content description.
                        Icon(
                            painter = painterResolver.getPainter(item.icon),
                            contentDescription = null,
                            tint = Colors.textPrimary,
                            modifier = Modifier.size(24.dp),
                        )
                        Spacer(modifier = Modifier.width(16.dp))
                        Column {
                            // title, body and time are StringWrapper values resolved here against
                            // the composition's context; the view model fills time with the raw
                            // create_time text.
                            Text(text = item.title.get(context), style = DefaultTypography.paragraphBold, color = Colors.textPrimary)
                            Text(text = item.body.get(context), style = DefaultTypography.paragraph, color = Colors.textPrimary)
                            Text(text = item.time.get(context), style = DefaultTypography.microcopy, color = Colors.textSecondary)
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only on first creation, so coming back to the screen refreshes
        // the list and marks the notifications as viewed again.
        viewModel.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // flowWithLifecycle collects only while the view is at least STARTED; events sent while it
        // is stopped wait in the view model's buffered channel.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { event ->
                when (event) {
                    // Both job events switch to the suggested-jobs tab.
                    NotificationCenterOutgoingUiEvent.OpenJobs,
                    is NotificationCenterOutgoingUiEvent.OpenJobScreen ->
                        (activity as? MainScreenSwitcher)?.changeScreen(MainScreen.SUGGESTED_JOBS)
                    // Settings and sign-in both open the profile tab.
                    NotificationCenterOutgoingUiEvent.OpenSettings,
                    NotificationCenterOutgoingUiEvent.OpenSignIn ->
                        (activity as? MainScreenSwitcher)?.changeScreen(MainScreen.PROFILE)
                    NotificationCenterOutgoingUiEvent.OpenSystemSettings -> Unit
                }
            }
        }
    }
}
