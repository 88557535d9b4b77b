/*
 * Scope for bindings held once per MavericksViewModelComponent instance.
 */
package com.valsatix.android.app.core.mavericks

import javax.inject.Scope

@Scope
annotation class MavericksViewModelScoped
