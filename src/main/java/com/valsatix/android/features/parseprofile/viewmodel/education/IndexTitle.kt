/*
 * Pairs an index with a total, with value equality and copy from the data class.
 */
package com.valsatix.android.features.parseprofile.viewmodel.education

data class IndexTitle (val index: Int, val total: Int)
