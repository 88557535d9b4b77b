/*
 * Defines the contract for obtaining a parsed profile as an RxJava Maybe, plus a blocking helper
 * and two fixed implementations. Callers either subscribe to parse or call result, which blocks
 * the current thread until parse emits or completes and then casts the value to the requested
 * ParsedResult subtype. TESTING_SIMPLE and TESTING never touch the network: they build a Profile
 * in memory and emit it wrapped in Succeeded, so code that consumes the result can run against
 * known job and school entries.
 */
package com.valsatix.android.features.parseprofile.manager

import com.valsatix.android.features.parseprofile.model.ParsedResult
import com.valsatix.android.pojos.JobHistory
import com.valsatix.android.pojos.Profile
import com.valsatix.android.pojos.SchoolHistory
import com.valsatix.android.pojos.YearMonthModel
import io.reactivex.Maybe

interface ParseProfileManager {

    /**
     * T is erased, so the cast is not checked here, and the caller must ask for the subtype parse
     * actually emits. blockingGet returns null when parse completes empty.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T: ParsedResult> result(): T = parse().blockingGet() as T

    /**
     * DefaultParseProfileManager completes empty when no contact is logged in.
     */
    fun parse(): Maybe<ParsedResult>

    companion object {
        // Sample managers returning fixed profiles
        val TESTING_SIMPLE: ParseProfileManager = object : ParseProfileManager {

            // The profile is built fresh on each call, so every subscription gets a new Profile.
            override fun parse(): Maybe<ParsedResult> {

                val profile = Profile(
                    "id",
                    false,
                    null,
                    null,
                    listOf(
                        JobHistory(
                            true,
                            "Student",
                            "Moorpark College 1",
                            "Teacher Assistant",
                            null,
                            null,
                            YearMonthModel.from(5, 2013).clientFormat()
                        )
                    ),
                    listOf(
                        SchoolHistory(
                            "Hello Moorpark",
                            "I studied some math over here",
                            "Math",
                            "Moorpark College",
                            null,
                            YearMonthModel.from(4, 2015).clientFormat(),
                            YearMonthModel.from(4, 2014).clientFormat(),
                            null,
                            null,
                            false
                        )
                    )
                )
                return Maybe.just(ParsedResult.Succeeded(profile))
            }
        }

        // Has the same shape as TESTING_SIMPLE but with three jobs and two schools. The entries
        // differ in their leading boolean flag and in which date slots are null.
        val TESTING: ParseProfileManager = object : ParseProfileManager {

            override fun parse(): Maybe<ParsedResult> {
                // Each job and school places null and formatted dates in different positions, so
                // consumers see several combinations of present and absent values.
                val profile = Profile(
                    "id",
                    false,
                    null,
                    null,
                    listOf(
                        JobHistory(
                            true,
                            "Student",
                            "Moorpark College 1",
                            "Teacher Assistant",
                            null,
                            null,
                            YearMonthModel.from(5, 2013).clientFormat()
                        ),
                        JobHistory(
                            false,
                            "Android...",
                            "ZR 2",
                            "Sr. Software Engineer",
                            YearMonthModel.from(5, 2015).clientFormat(),
                            null,
                            YearMonthModel.from(4, 2014).clientFormat()
                        ),
                        JobHistory(
                            true,
                            "Android...",
                            "ZR 3",
                            "Software Engineer",
                            null,
                            null,
                            YearMonthModel.from(5, 2014).clientFormat()
                        )
                    ),
                    listOf(
                        SchoolHistory(
                            "Hello Moorpark",
                            "I studied some math over here",
                            "Math",
                            "Moorpark College",
                            null,
                            YearMonthModel.from(4, 2015).clientFormat(),
                            YearMonthModel.from(4, 2014).clientFormat(),
                            null,
                            null,
                            false
                        ),
                        SchoolHistory(
                            "Hello CSUN",
                            "Programming-ish",
                            "Computer Science",
                            "CSUN",
                            null,
                            null,
                            YearMonthModel.from(4, 2016).clientFormat(),
                            null,
                            null,
                            true
                        )
                    )
                )


                // Maybe.just emits once and completes, so result() on this manager returns
                // immediately without waiting.
                return Maybe.just(
                    ParsedResult.Succeeded(profile)
                )
            }
        }
    }
}
