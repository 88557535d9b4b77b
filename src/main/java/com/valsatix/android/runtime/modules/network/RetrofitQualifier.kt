/*
 * Two Dagger qualifiers that let the graph hold separate Retrofit bindings of the same type;
 * BINARY retention keeps them in the class files for annotation processing.
 */
package com.valsatix.android.runtime.modules.network

import javax.inject.Qualifier

/**
 * Qualifiers of the app's Retrofit instances: [App] for the app's own endpoints (contact, resume,
 * references, events), [JobsApp] for those of the jobs app (suggested jobs, onboarding, parsing).
 */
class RetrofitQualifier {

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class App

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class JobsApp
}
