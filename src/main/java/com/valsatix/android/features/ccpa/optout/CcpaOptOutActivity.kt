/*
 * Hosts the opt-out screen in Compose. The view model is created through the injected assisted
 * factory with this activity's navigator, and its state flow is collected as Compose state.
 * CcpaOptOutView then draws that state at the bottom of a full-screen box, with the view model's
 * handlers wired to its callbacks.
 */
package com.valsatix.android.features.ccpa.optout

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valsatix.android.features.common.getNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The opt-out of the sale or sharing of personal information (CCPA), opened from the sign-in
 * and onboarding links and from the settings.
 */
@AndroidEntryPoint
class CcpaOptOutActivity : Hilt_CcpaOptOutActivity() {

    /**
     * Only read by the lazy view-model factory, which first runs inside setContent, after
     * super.onCreate has injected it.
     */
    @Inject
    lateinit var factory: CcpaOptOutViewModelFactory

    /**
     * viewModels calls this factory only when its store has no instance, so create runs once
     * rather than on every recreation. The factory ignores modelClass and always returns
     * CcpaOptOutViewModel, hence the unchecked cast.
     */
    private val viewModel: CcpaOptOutViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = factory.create(getNavigator()) as T
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ComposeView(this).apply {
            setContent {
                // Each new value from the flow recomposes the screen.
                val state by viewModel.state.collectAsState()
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
                    CcpaOptOutView(
                        state = state,
                        onExpand = viewModel::onExpand,
                        onToggle = viewModel::onToggle,
                        onOptOutClick = viewModel::onOptOutClick,
                    )
                }
            }
        })
    }
}
