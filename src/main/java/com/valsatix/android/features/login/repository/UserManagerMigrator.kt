/*
 * Declares how a stored contact is checked, extracted and marked as migrated.
 */
package com.valsatix.android.features.login.repository

import com.valsatix.android.pojos.Contact

interface UserManagerMigrator {
    fun isMigrationComplete(): Boolean
    fun extractContactFromUserManager(): Contact?
    fun completeMigration()
}
