/*
 * Sealed root type for one-off UI effects, with no members of its own.
 */
package com.valsatix.android.international.model

sealed class IntlOneOffUiEffect
