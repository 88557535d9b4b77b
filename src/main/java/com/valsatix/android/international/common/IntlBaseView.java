/*
 * View contract for international screens. render draws a whole State, while handle receives
 * one-off UI effects. Extending LifecycleOwner lets observers bind to the view's lifecycle.
 */
package com.valsatix.android.international.common;

import androidx.lifecycle.LifecycleOwner;

import com.valsatix.android.international.model.IntlOneOffUiEffect;

import org.jetbrains.annotations.NotNull;

public interface IntlBaseView<State> extends LifecycleOwner {
    void render(State state);
    void handle(@NotNull IntlOneOffUiEffect effect);
}
