/*
 * Fetches the tester's level info and wraps the whole response object in TesterCurrentLevelData
 * inside executeApiCall.
 */
package app.repository

import tester.api.TesterApi
import io.test.android.data.model.TesterCurrentLevelData
import app.network.safeApiCall as executeApiCall

class TesterLevelsRepository(
    private val apiService: TesterApi
) {
    suspend fun fetchCurrentLevel() =
        executeApiCall {
            with(apiService.getLevelInfo()) {
                TesterCurrentLevelData(this)
            }
        }
}
