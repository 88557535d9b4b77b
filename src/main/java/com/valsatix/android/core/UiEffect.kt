package com.valsatix.android.core

/**
 * A one-off thing a screen must do once (navigate, open a dialog...). View models push them
 * through a [UiEffectsController]; the screen handles each one and reports it consumed.
 */
abstract class UiEffect
