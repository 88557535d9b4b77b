/*
 * Moves a contact stored as JSON in a file named user into the app, and tracks completion with a
 * boolean in private SharedPreferences named after this class. Callers check isMigrationComplete,
 * read the contact with extractContactFromUserManager, then call completeMigration, which deletes
 * the file and sets the flag.
 */
package com.valsatix.android.features.login.repository

import android.content.Context
import androidx.core.content.edit
import com.google.gson.Gson
import com.valsatix.android.pojos.Contact
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import javax.inject.Inject

class UserManagerMigratorImpl @Inject constructor(
    @ApplicationContext context: Context,
    private val gson: Gson
) : UserManagerMigrator {
    private val userFile by lazy { File(context.filesDir, "user") }
    private val migrationPrefs = context.getSharedPreferences(
        UserManagerMigratorImpl::class.java.simpleName,
        Context.MODE_PRIVATE
    )

    override fun isMigrationComplete() =
        migrationPrefs.getBoolean(MIGRATION_COMPLETE_KEY, false)

    override fun extractContactFromUserManager(): Contact? {
        if (!userFile.exists()) { return null }

        var contact: Contact? = null
        // Any error thrown while opening, reading or parsing is swallowed, so the result is null.
        try {
            val reader = BufferedReader(FileReader(userFile))
            contact = gson.fromJson(reader, Contact::class.java)
        } catch (ignore: Throwable) {}
        return contact
    }

    override fun completeMigration() {
        userFile.delete()
        // The edit is applied asynchronously, so the flag may reach disk after this returns.
        migrationPrefs.edit {
            putBoolean(MIGRATION_COMPLETE_KEY, true)
        }
    }

    companion object {
        const val MIGRATION_COMPLETE_KEY = "migration_complete_key"
    }
}
