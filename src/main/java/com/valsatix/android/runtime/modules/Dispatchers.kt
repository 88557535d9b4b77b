package com.valsatix.android.runtime.modules

import javax.inject.Qualifier

/** Marks the [kotlinx.coroutines.CoroutineDispatcher] for blocking work (disk, network). */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher

/** Marks the [kotlinx.coroutines.CoroutineDispatcher] of the main thread. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainDispatcher

/** Marks the [kotlinx.coroutines.CoroutineDispatcher] for CPU-bound work. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher
