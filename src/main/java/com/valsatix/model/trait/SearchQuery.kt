/*
 * Lets implementing types expose a search string through query(), which may return null.
 */
package com.valsatix.model.trait

interface SearchQuery {
    fun query(): String?
}
