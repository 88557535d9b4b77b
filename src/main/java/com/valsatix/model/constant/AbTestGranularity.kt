/*
 * Lists what an A/B test is keyed on; toString gives lowercase names such as "device_id".
 */
package com.valsatix.model.constant

enum class AbTestGranularity {
    DEVICE_ID,
    ORG_ID;

    override fun toString(): String = this.name.lowercase()
}
