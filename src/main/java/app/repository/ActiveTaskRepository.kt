/*
 * Loads the tester's current activity inside safeApiCall. The test cycle is fetched only when the
 * task is an accepted invitation or a test case execution, and session lengths are fetched only if
 * they were also requested.
 */
package app.repository

import app.network.safeApiCall
import io.test.android.data.model.ActiveTaskData
import io.test.android.data.model.ActiveTaskType
import io.test.android.data.model.OptionData
import io.test.android.data.model.TestCycleData
import tester.api.TesterApi

class ActiveTaskRepository(private val apiService: TesterApi) {

    suspend fun fetchCurrentActivity(fetchSessionLengths: Boolean = false) = safeApiCall {

        val response = apiService.getCurrentActivity()
        val activeTaskData = ActiveTaskData(response.activeTask)

        // Other task types return with testCycleData and sessionLengths as ActiveTaskData sets
        // them.
        if (activeTaskData.taskType == ActiveTaskType.ACCEPTED_TEST_INVITATION ||
            activeTaskData.taskType == ActiveTaskType.TEST_CASE_EXECUTION) {
            val testCycleData = TestCycleData(apiService.getTestCycle(activeTaskData.initialTestCycleId).testCycle)
            activeTaskData.testCycleData = testCycleData

            if (fetchSessionLengths) {
                // This call is keyed by the cycle id fetched just above, so it has to run after
                // that fetch.
                activeTaskData.sessionLengths = apiService.getTestSessionDetails(testCycleData.id).run {
                    testSession.availableSessionMinutes.map { OptionData(it) }
                }
            }
        }

        activeTaskData
    }
}
