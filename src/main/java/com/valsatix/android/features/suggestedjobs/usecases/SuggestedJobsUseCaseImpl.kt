/*
 * Lets other features refetch suggested jobs through the singleton repository's fetch, with the
 * recent listing key left null.
 */
package com.valsatix.android.features.suggestedjobs.usecases

import com.valsatix.android.features.suggestedjobs.SuggestedJobsRepository
import javax.inject.Inject

class SuggestedJobsUseCaseImpl @Inject constructor(
    private val suggestedJobsRepository: SuggestedJobsRepository,
) : SuggestedJobsUseCase {
    override suspend fun refreshSuggestedJobs() = suggestedJobsRepository.fetch()
}
