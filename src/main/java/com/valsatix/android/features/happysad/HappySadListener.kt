/*
 * Callbacks for the three clicks HappySadComposeView forwards from HappySadTerminal.
 */
package com.valsatix.android.features.happysad

interface HappySadListener {

    fun onHappySadCloseClick()

    fun onHappySadSatisfiedClick()

    fun onHappySadUnsatisfiedClick()
}
