/*
 * One-off effects the association screen emits; Finish carries no data.
 */
package com.valsatix.android.features.profile.feature.association

import com.valsatix.android.core.UiEffect

sealed class AssociationUiEffect : UiEffect() {

    object Finish : AssociationUiEffect()
}
