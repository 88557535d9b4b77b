/*
 * Wraps a possibly absent value as Some or the single None object; of() and toOption() choose
 * between them by a null check.
 */
package com.valsatix.android.utility

/**
 * A value that may be absent, for streams (RxJava 2) that cannot carry null.
 */
sealed class Option<out T : Any> {

    object None : Option<Nothing>()

    data class Some<out T : Any>(val value: T) : Option<T>()

    val isDefined: Boolean
        get() = this is Some

    val isEmpty: Boolean
        get() = this is None

    /** The value; throws [NoSuchElementException] on [None]. */
    fun get(): T = when (this) {
        is Some -> value
        // Callers should check isDefined first, or use orNull(), which returns null instead of
        // throwing.
        None -> throw NoSuchElementException("Option.None has no value")
    }

    fun orNull(): T? = (this as? Some)?.value

    /**
     * of(null) gives None and of(x) gives Some(x); none() is typed for Java callers, which cannot
     * name Nothing.
     */
    companion object {
        @JvmStatic
        fun <T : Any> of(value: T?): Option<T> = if (value == null) None else Some(value)

        @JvmStatic
        fun <T : Any> none(): Option<T> = None
    }
}

fun <T : Any> T?.toOption(): Option<T> = Option.of(this)
