/*
 * Holds a named variant and its percentage, checked at construction.
 */
package com.valsatix.android.runtime.abtest

class Variant(val name: String, val percentage: Int) {

    init {
        require(name != "")
        require(percentage in 0..100)
    }
}
