/*
 * Serves as a no-argument website click callback: valid URL text opens through an effect, and
 * other text goes to the view model's header handler.
 */
package com.valsatix.android.features.profile.ui

import androidx.lifecycle.viewModelScope
import com.valsatix.android.utils.extension.isValidUrl
import kotlinx.coroutines.launch

internal class WebsiteClickAction(
    private val text: String,
    private val model: ProfileFragmentViewModel,
) : () -> Unit {
    override fun invoke() {
        if (text.isValidUrl()) {
            // push suspends, so it is launched on the view model's scope because invoke is a plain
            // function.
            model.viewModelScope.launch {
                model.effectsController.push(ProfileUiEffect.OpenUrl(text))
            }
        } else {
            model.onWebsiteHeaderClick()
        }
    }
}
