/*
 * Fetches today's rating records for one user through the view model's repository and stores how
 * many came back as todayRatingCount in its shared state.
 */
package com.telnovan.huangmei.ui.profile

import kotlinx.coroutines.flow.update
import unnamed.DateUtil

internal class LoadTodayRatingsAction(
    private val model: PViewModel,
    private val userObjectId: String
) {

    suspend operator fun invoke() {

        val viewModel = model

        viewModel.repository
            .fetchTodayRatingsByUser(
                userObjectId,
                DateUtil.today(),
                null,
                5
            )
            .onSuccess { records ->
                viewModel.state.update {
                    // On failure the previous count stays.
                    it.copy(todayRatingCount = records.size)
                }
            }
    }
}
