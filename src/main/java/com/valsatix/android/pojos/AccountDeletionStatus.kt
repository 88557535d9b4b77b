/*
 * Two singleton states that the account repository maps the server's deletion status onto.
 */
package com.valsatix.android.pojos

/**
 * Whether an account deletion can be requested or one is already pending.
 */
sealed class AccountDeletionStatus

object NewDeletionRequest : AccountDeletionStatus()

object PendingDeletionRequest : AccountDeletionStatus()
