/*
 * Carries a resume-manager error code so subscribers can tell failure causes apart.
 */
package com.valsatix.android.international.app

class IntlResumeManagerException(val error: IntlResumeManagerError) : Exception()
