/*
 * Android View that hosts the HappySadTerminal composable and forwards its close, unsatisfied and
 * satisfied clicks to an optional HappySadListener, doing nothing when no listener is set.
 */
package com.valsatix.android.features.happysad

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

class HappySadComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Backed by Compose state, so assigning listener triggers recomposition and the click lambdas
     * read whichever listener is current at click time.
     */
    private val listenerState: MutableState<HappySadListener?> = mutableStateOf(null)

    var listener: HappySadListener?
        get() = listenerState.value
        set(value) {
            listenerState.value = value
        }

    @Composable
    override fun Content() {

        HappySadTerminal(
            onCloseClick = { listener?.onHappySadCloseClick() },
            onUnsatisfiedClick = { listener?.onHappySadUnsatisfiedClick() },
            onSatisfiedClick = { listener?.onHappySadSatisfiedClick() },
        )
    }
}
