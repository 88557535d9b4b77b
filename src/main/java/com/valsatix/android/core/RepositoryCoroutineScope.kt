package com.valsatix.android.core

import javax.inject.Qualifier

/**
 * Marks the application-wide [kotlinx.coroutines.CoroutineScope] on the IO dispatcher in which
 * repositories run work that must outlive the screen that started it.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class RepositoryIOCoroutineScope

/**
 * Marks the application-wide [kotlinx.coroutines.CoroutineScope] on the main dispatcher.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class RepositoryMainCoroutineScope
