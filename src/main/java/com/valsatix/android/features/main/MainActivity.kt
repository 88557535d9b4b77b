/*
 * Hosts main_nav_graph and keeps the bottom bar and the navigation controller in step. Tapping a
 * tab navigates, and every destination change checks the matching tab and hides the bar off the
 * tabs. The tab can also come from an intent extra written by Builder, at first launch and in
 * onNewIntent, or from MainViewModel's navigation events. Readiness from the view model sets the
 * notifications item and the badges. Its events show the terms, update prompts, the store and
 * in-app pages. Both are collected only while the activity is started.
 */
package com.valsatix.android.features.main

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valsatix.android.R
import com.valsatix.android.features.browser.BrowserHandler
import com.valsatix.android.features.deeplink.pending.PendingDeeplinkQueue
import com.valsatix.android.features.deeplink.ui.DeeplinkHandler
import com.valsatix.android.features.deeplink.ui.DeeplinkHandlerUiUtil
import com.valsatix.android.features.instantinterview.poll.InstantInterviewPollingLifecycleObserver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The main screen: main_nav_graph under a bottom navigation of Home, Search, My Jobs,
 * Notifications (when the config enables it) and Profile. The bar shows on those tabs only.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), MainScreenSwitcher {

    /**
     * Added as a lifecycle observer in onCreate, so it follows this activity's lifecycle events.
     */
    @Inject lateinit var instantInterviewPollingLifecycleObserver: InstantInterviewPollingLifecycleObserver
    @Inject lateinit var deeplinkHandler: DeeplinkHandler
    @Inject lateinit var pendingDeeplinkQueue: PendingDeeplinkQueue
    @Inject lateinit var browserHandler: BrowserHandler

    private val viewModel: MainViewModel by viewModels()

    private lateinit var navController: NavController
    private lateinit var bottomNavigation: BottomNavigationView
    /**
     * Kept so showAppUpdate can tell whether a prompt is already on screen.
     */
    private var updateDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(instantInterviewPollingLifecycleObserver)
        setContentView(R.layout.activity_main)
        bottomNavigation = requireViewById(R.id.bottom_navigation)
        // The cast expects activity_main to hold a NavHostFragment under nav_host_fragment;
        // anything else fails here with a ClassCastException.
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHost.navController
        // The graph is set in code, so the listeners registered below only see destinations of
        // main_nav_graph.
        navController.setGraph(R.navigation.main_nav_graph)
        // A tab opens its top-level destination, dropping what was opened above the tabs.
        bottomNavigation.setOnItemSelectedListener { item ->
            if (navController.currentDestination?.id != item.itemId) {
                // Pops back to the graph's start destination and saves the popped tab's stack. It
                // then restores the chosen tab's saved stack; singleTop keeps a second copy of the
                // same destination off the stack.
                navController.navigate(
                    item.itemId,
                    null,
                    NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .setPopUpTo(navController.graph.startDestinationId, inclusive = false, saveState = true)
                        .setRestoreState(true)
                        .build(),
                )
            }
            // Always true, so the bar marks the tapped item as selected even when no navigation
            // happened.
            true
        }
        navController.addOnDestinationChangedListener { _, destination, _ ->
            val screen = MainScreen.fromItemId(destination.id)
            // Only destinations that are MainScreen tabs show the bar. Checking the item here
            // keeps the bar right when navigation happens without a tap, such as a back press or
            // an event.
            bottomNavigation.isVisible = screen != null
            if (screen != null) bottomNavigation.menu.findItem(screen.itemId)?.isChecked = true
        }
        // Applied only on a fresh start. After recreation the restored back stack already shows
        // the right tab, and applying the extra again would switch away from it.
        if (savedInstanceState == null) intent.mainScreen()?.let(::changeScreen)
        // A link or notification the app was opened with is handled once the main graph is up.
        DeeplinkHandlerUiUtil.handleDeeplinkUiEffects(
            this, lifecycle, deeplinkHandler.deeplinkUiEffectsFlow, this, navController, browserHandler,
            deeplinkHandler::onDeeplinkUiEffectConsumed,
        )
        // Whatever poll returns is handled in lifecycleScope, so handling stops if the activity is
        // destroyed first.
        pendingDeeplinkQueue.poll()?.let { lifecycleScope.launch { deeplinkHandler.handlePendingDeeplink(it) } }

        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return. readiness is a StateFlow, so
            // its latest state renders again. Events sent meanwhile wait in the view model's
            // buffered channel.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.readiness.collect(::render) }
                launch { viewModel.events.collect(::handle) }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the newest intent. The tab extra is then applied to
        // this existing instance, which is how Builder's clearTask = false intents arrive.
        setIntent(intent)
        intent.mainScreen()?.let(::changeScreen)
    }

    override fun changeScreen(screen: MainScreen) {
        // Setting selectedItemId goes through the item listener above, which navigates only when
        // the destination differs. This covers a tab that is checked while a screen above it is
        // showing.
        if (bottomNavigation.selectedItemId != screen.itemId || navController.currentDestination?.id != screen.itemId) {
            bottomNavigation.selectedItemId = screen.itemId
        }
    }

    private fun render(status: MainReadinessStatus) {
        // Nothing changes until the view model is Ready, so the notifications item keeps its menu
        // default until then.
        if (status !is MainReadinessStatus.Ready) return
        bottomNavigation.menu.findItem(R.id.notificationCenterFragment).isVisible = status.isNotificationCenterEnabled
        // Every tab is visited, so a tab absent from badges, or with count 0, loses any badge it
        // had. For example, badges [(notifications, 3)] shows 3 on notifications and clears the
        // rest.
        MainScreen.values().forEach { screen ->
            val count = status.badges.firstOrNull { it.itemId == screen.itemId }?.count ?: 0
            if (count > 0) bottomNavigation.getOrCreateBadge(screen.itemId).number = count
            else bottomNavigation.removeBadge(screen.itemId)
        }
    }

    private fun handle(event: MainOutgoingUiEvent) {
        when (event) {
            is MainOutgoingUiEvent.NavigationToScreen -> changeScreen(
                when {
                    // Search wins regardless of the user. Any other screen goes to Profile when
                    // hasUser is true and to the suggested jobs tab otherwise.
                    event.screen == Screen.SEARCH -> MainScreen.SEARCH
                    event.hasUser -> MainScreen.PROFILE
                    else -> MainScreen.SUGGESTED_JOBS
                }
            )
            is MainOutgoingUiEvent.OpenGoogleStore -> openStore(event.link)
            // Not cancelable, and its button has no listener, so accepting is the only way out and
            // just closes the dialog.
            MainOutgoingUiEvent.ShowTerms -> AlertDialog.Builder(this)
                .setTitle(R.string.main_terms_title)
                .setMessage(R.string.main_terms_message)
                .setPositiveButton(R.string.main_terms_accept, null)
                .setCancelable(false)
                .show()
            is MainOutgoingUiEvent.ShowAppUpdate -> showAppUpdate(event.isForceUpdate)
            is MainOutgoingUiEvent.OpenUrlWithinApp -> navController.navigate(
                R.id.global_to_defaultWebViewFragment,
                bundleOf("url" to event.url),
            )
        }
    }

    /**
     * A forced update can't be dismissed: the dialog stays until the app is updated.
     */
    private fun showAppUpdate(isForceUpdate: Boolean) {
        // A prompt already on screen is kept, so onResume and the view model's event cannot stack
        // two dialogs.
        if (updateDialog?.isShowing == true) return
        // The button passes the package name to the view model, which answers with an
        // OpenGoogleStore event for the market link.
        updateDialog = AlertDialog.Builder(this)
            .setTitle(R.string.main_update_title)
            .setMessage(if (isForceUpdate) R.string.main_update_forced_message else R.string.main_update_message)
            .setPositiveButton(R.string.main_update_button) { _, _ -> viewModel.onUpdateClick(packageName) }
            .apply { if (!isForceUpdate) setNegativeButton(R.string.main_update_later, null) }
            .setCancelable(!isForceUpdate)
            .show()
    }

    private fun openStore(link: String) {
        try {
            // Tries the link as given first. With no app to handle it, the catch opens the store's
            // web page for this package instead.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    /**
     * The forced prompt comes back when the user returns without updating.
     */
    override fun onResume() {
        super.onResume()
        // Reads the StateFlow's current value synchronously. Before Ready nothing shows, and the
        // view model's own event covers the first prompt.
        val ready = viewModel.readiness.value
        if (ready is MainReadinessStatus.Ready && ready.isForcingUpdate) showAppUpdate(isForceUpdate = true)
    }

    /**
     * Matches the extra against enum names; an absent or unknown name gives null and leaves the
     * tab as it is.
     */
    private fun Intent.mainScreen(): MainScreen? =
        getStringExtra(EXTRA_MAIN_SCREEN)?.let { name -> MainScreen.values().firstOrNull { it.name == name } }

    /**
     * The main screen opens on Home unless mainScreen says otherwise. With clearTask (the default)
     * it starts a new task, so nothing stays under it; without, an open main screen comes to the
     * front and switches tab.
     */
    class Builder {
        /**
         * Null means no extra is written, so the activity keeps its default tab.
         */
        private var mainScreen: MainScreen? = null

        fun mainScreen(mainScreen: MainScreen): Builder {
            this.mainScreen = mainScreen
            return this
        }

        @JvmOverloads
        fun build(context: Context, clearTask: Boolean = true): Intent =
            Intent(context, MainActivity::class.java).apply {
                // Stored by enum name, the form mainScreen() matches back.
                mainScreen?.let { putExtra(EXTRA_MAIN_SCREEN, it.name) }
                // With clearTask a new instance is created and reads the extra in onCreate.
                // Otherwise an instance already on top receives it through onNewIntent.
                flags = if (clearTask) {
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                } else {
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
            }
    }

    companion object {
        /**
         * The one key shared by Builder, which writes the extra, and mainScreen(), which reads it.
         */
        private const val EXTRA_MAIN_SCREEN = "main_screen"
    }
}
