@file:JvmName("UiJobCardKt")

package com.valsatix.android.pojos.jobcards

import com.valsatix.android.pojos.BenefitsAndPerks
import com.valsatix.android.pojos.EmploymentType
import com.valsatix.android.pojos.Job
import com.valsatix.model.Company

/**
 * A filled-in card for previews.
 */
val sampleUiJobCard = UiJobCard(
    job = Job(
        listingKey = "sample-listing",
        listingVersionKey = "sample-listing-version",
        name = "Barista",
        jobDescription = "<p>Make coffee and keep the counter tidy.</p>",
        hiringCompany = Company(name = "Corner Coffee", description = "A small coffee shop."),
        jobLocation = "Austin, TX",
        jobCity = "Austin",
        jobState = "TX",
        compensation = "$18",
        compensationInterval = "hour",
        employmentType = EmploymentType.PART_TIME,
        benefitsPerks = BenefitsAndPerks(medical = true, dental = true),
        quickApply = true,
    ),
    userLoggedIn = true,
)
