/*
 * Builds a mail-compose intent and reads bundled asset files as text; a missing asset throws
 * IOException and the readers close their stream when done. The line reader filters and collects
 * inside useLines because the lazy sequence can't be read after the reader closes.
 */
package com.valsatix.android.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Intents and helpers the screens share.
 */
object Utils {

    /**
     * An e-mail to [toAddress], for the user's mail app to write (ACTION_SENDTO with a mailto:
     * address, so only mail apps answer); a null subject or body is left out.
     */
    @JvmStatic
    fun newEmailIntent(toAddress: String, subject: String?, body: String?): Intent =
        Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            // EXTRA_EMAIL expects an array of addresses, not a single string.
            putExtra(Intent.EXTRA_EMAIL, arrayOf(toAddress))
            subject?.let { putExtra(Intent.EXTRA_SUBJECT, it) }
            body?.let { putExtra(Intent.EXTRA_TEXT, it) }
        }

    /**
     * The whole text of an asset file (UTF-8).
     */
    @JvmStatic
    fun readAsset(context: Context, fileName: String): String =
        context.assets.open(fileName).bufferedReader().use { it.readText() }

    /**
     * An asset file's lines, blank ones left out.
     */
    @JvmStatic
    fun readAssetLineByLine(context: Context, fileName: String): List<String> =
        context.assets.open(fileName).bufferedReader().useLines { lines -> lines.filter { it.isNotBlank() }.toList() }
}
