/*
 * Holds text in forms a view model can keep without a Context, resolved by get when shown. The
 * forms are literal text, a string or plural resource with arguments, several joined resources, or
 * a callback.
 */
package com.valsatix.android.core.wrapper

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * Text that is resolved against a [Context] only when shown, so view models can hold it without a
 * context. Arguments that are themselves wrappers are resolved first.
 */
sealed class StringWrapper {

    abstract fun get(context: Context): String

    data class Plain(val message: String) : StringWrapper() {
        override fun get(context: Context): String = message
    }

    /**
     * Not a data class, because a vararg array would compare by identity. equals and hashCode are
     * written here to compare args by content instead.
     */
    class Resource(@StringRes val resId: Int, vararg val args: Any?) : StringWrapper() {
        /**
         * Without args, getString returns the text as stored, so a percent sign in it is not read
         * as a format specifier.
         */
        override fun get(context: Context): String =
            if (args.isEmpty()) context.getString(resId)
            else context.getString(resId, *resolveArgs(context, args))

        override fun equals(other: Any?): Boolean =
            other is Resource && other.resId == resId && other.args.contentEquals(args)

        override fun hashCode(): Int = 31 * resId + args.contentHashCode()

        override fun toString(): String = "Resource(resId=$resId, args=${args.contentToString()})"
    }

    class Plural(@PluralsRes val resId: Int, val quantity: Int, vararg val args: Any?) : StringWrapper() {
        /**
         * quantity only picks the plural form and the args fill its placeholders, so the count
         * must also be passed in args if the text shows it.
         */
        override fun get(context: Context): String =
            context.resources.getQuantityString(resId, quantity, *resolveArgs(context, args))

        override fun equals(other: Any?): Boolean =
            other is Plural && other.resId == resId && other.quantity == quantity && other.args.contentEquals(args)

        override fun hashCode(): Int = (31 * resId + quantity) * 31 + args.contentHashCode()
    }

    /** Several string resources joined with [separator], e.g. "Remote, In-person". */
    data class ResourceJoin(val resIds: List<Int>, val separator: String = ", ") : StringWrapper() {
        override fun get(context: Context): String = resIds.joinToString(separator) { context.getString(it) }
    }

    /** Text computed by [callback] at display time. */
    class Callback(val callback: (Context) -> String) : StringWrapper() {
        override fun get(context: Context): String = callback(context)
    }

    private companion object {
        /**
         * For example, args (3, Plain("x")) become (3, "x") before formatting, and other values
         * pass through untouched.
         */
        fun resolveArgs(context: Context, args: Array<out Any?>): Array<Any?> =
            args.map { if (it is StringWrapper) it.get(context) else it }.toTypedArray()
    }
}

fun String.stringWrap(): StringWrapper = StringWrapper.Plain(this)
