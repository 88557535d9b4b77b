/*
 * Defines one A/B test and assigns an entity to one of its variants by hashing the test name plus
 * the entity id with MurmurHash2, then mapping that hash onto cumulative percentage bands. Builder
 * checks the variant list before an AbTest can exist: control comes first, the other names sort
 * after it, there are no duplicates, and the percentages sum to 100. Assignments are stored
 * through AbTestData, keyed by the ptid from PreferencesManager. So setVariant or one of the force
 * methods must run before variantName, isControlVariant, isTestVariant or isVariant is read,
 * because those throw otherwise.
 */
package com.valsatix.android.runtime.abtest

import com.sangupta.murmur.Murmur2
import com.valsatix.android.app.managers.PreferencesManager
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

@Suppress("MagicNumber")
class AbTest private constructor(builder: Builder) {
    companion object {
        const val CONTROL: String = "control"

        @JvmStatic
        @Suppress("TooGenericExceptionCaught")
        fun calculateHash(testName: String, entityId: Int): Long = calculateHash(testName, entityId.toString())

        /**
         * Hashes the test name and entity id with MurmurHash2.
         *
         * @return unsigned int that is capped at 4294967295 (0xFFFFFFFF).
         */
        @JvmStatic
        @Suppress("TooGenericExceptionCaught")
        fun calculateHash(testName: String, entityId: String): Long =
            try {
                // Name and id are joined with no separator, so test "ab" with id "1" hashes the
                // same bytes as test "a" with id "b1".
                val bytes: ByteArray = (testName + entityId).toByteArray(charset("UTF-8"))
                // The seed is fixed at 0, so the same name and id always give the same hash.
                Murmur2.hash(bytes, bytes.size, 0)
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException("UTF-8 is unsupported encoding")
            }
    }

    fun calculateBucket(entityId: Int): Variant? = calculateBucket(entityId.toString())

    /**
     * Returns the Variant that the entityId should belong to for the test
     *
     * @param entityId  some unique id for the entity (device or user etc)
     *
     * @return the Variant that the device or user is bucketed into. Null if the entity is not part of the test.
     */
    fun calculateBucket(entityId: String): Variant? {
        val hash = calculateHash(name, entityId)
        // Control is left out of the scan. It receives whatever hash range the other variants
        // leave uncovered, which is signalled by the null return.
        val sortedVariants = variants.filter { it.name != CONTROL }.sortedBy { it.name }

        // Sorting by name should give us repeatability in the variant selection
        var totalPercentage = 0 // We allow the sum of percentage to be 99%
        for (variant in sortedVariants) {
            totalPercentage += variant.percentage
            // Non-control percentages may add up to at most 99. The check runs per variant, so a
            // bad config throws only if the scan reaches the overflowing variant before a match
            // returns.
            if (totalPercentage > 99) {
                throw RuntimeException(
                    "Invalid bucket configuration. Total bucket percentage " +
                        totalPercentage + " exceeds 99% in test config: " + name
                )
            }
            // Bands are cumulative. With b at 30 and c at 20, b's cap is 0.30 × 4294967295 =
            // 1288490188 and c's is 0.50 × 4294967295 = 2147483647. A hash of 1500000000 therefore
            // picks c, and a hash of 3000000000 falls through to null.
            val percentageCap = (totalPercentage / 100.0 * 0XFFFFFFFFL).toLong()

            if (hash < percentageCap) return variant
        }

        return null
    }

    val name: String
    val minInstallVersion: Int
    val variants: List<Variant>
    val abTestData: AbTestData
    val preferencesManager: PreferencesManager

    init {
        name = builder.name
        minInstallVersion = builder.minInstallVersion
        variants = builder.variants
        abTestData = builder.data
        preferencesManager = builder.preferences
    }

    fun forceControlVariant() {
        if (!abTestData.isVariantSet(ptid, name)) {
            // This writes only when nothing is stored yet, and Builder guarantees that index 0 is
            // control.
            abTestData.storeVariant(ptid, name, variants[0].name) // Control should always be first
        }
    }

    fun forceVariant(variantName: String) {
        // Overwrites any stored assignment without checking variantName against variants;
        // AbTestConfig.setVariant does that check before it writes.
        abTestData.storeVariant(ptid, name, variantName)
    }

    /**
     * Read from PreferencesManager on every access, so the storage key follows the current ptid.
     */
    val ptid: String? get() = preferencesManager.ptid

    val variantName: String
        get() {
            // Reading before setVariant or a force call has stored a value for this ptid throws
            // here.
            if (!abTestData.isVariantSet(ptid, name)) {
                throw IllegalStateException("test_participation_not_set: $name")
            }
            return abTestData.getVariantName(ptid, name)
        }

    val isControlVariant: Boolean get() = CONTROL == variantName

    val isTestVariant: Boolean get() = isControlVariant.not()

    fun isVariant(variant: String): Boolean = variantName.equals(variant)

    fun setVariant() {
        val ptid = ptid
        // An existing assignment is kept, so bucketing happens only once per test and ptid.
        if (!abTestData.isVariantSet(ptid, name)) {
            // Without a ptid no hash is computed, and the entity lands in control, stored under
            // AbTestData's no-ptid key.
            val variant: Variant? = ptid?.let { calculateBucket(it) }
            val variantName = variant?.name ?: CONTROL
            abTestData.storeVariant(this.ptid, name, variantName)
        }
    }

    override fun toString(): String = "AbTest{name='$name', variants=$variants, abTestData=$abTestData}"

    class Builder(val name: String, val minInstallVersion: Int, val data: AbTestData, val preferences: PreferencesManager) {

        init {
            // Empty test names are rejected before any variant can be added.
            if (!(name.isNotEmpty())) {
                throw IllegalArgumentException("Failed requirement.")
            }
        }

        val variants: MutableList<Variant> = ArrayList()

        fun addVariant(variant: Variant): Builder {
            // The first variant must be exactly "control". Later ones must sort after it ignoring
            // case, so "Beta" or "CONTROL" is rejected while "test" passes.
            if (variants.isEmpty()) {
                if (variant.name != CONTROL) {
                    throw IllegalArgumentException("The first variant must always be CONTROL")
                }
            } else if (variants.isNotEmpty() && variant.name.compareTo(CONTROL, true) <= 0) {
                throw IllegalArgumentException("Variant name ${variant.name} must be > '$CONTROL' (in alpha order)")
            }

            // check for duplicate variant names
            for (v in variants) {
                // Names are compared case-sensitively here, but the alphabetical check above
                // already rejects any name that case-folds to "control".
                if (v.name == variant.name) {
                    throw IllegalArgumentException("Duplicate variant name: ${v.name}")
                }
            }

            variants.add(variant)
            return this
        }

        fun build(): AbTest {
            // An empty list also means no control entry, which forceControlVariant relies on at
            // index 0.
            if (variants.isEmpty()) {
                throw IllegalArgumentException("Invalid test $name. Each test must have at least 1 variant.")
            }

            // check that total percentages add up to 100
            val total = variants.fold(0, { soFar, v -> soFar + v.percentage })
            // Control's share counts toward this 100, unlike in calculateBucket, where only the
            // other variants are summed against the 99 cap.
            if (total != 100) {
                throw IllegalArgumentException("The sum of percentages for test $name must be 100. It is $total instead")
            }
            return AbTest(this)
        }
    }
}
