/*
 * Each call fetches or changes one single task and maps the response's singleTask into
 * CustomSingleTaskData inside safeApiCall. As a result, both network errors and mapping errors
 * come back as ApiResult.Failure.
 */
package app.repository

import app.invitations.singleTask.SingleTaskAction
import app.network.safeApiCall
import io.test.android.data.model.CustomSingleTaskData
import tester.api.TesterApi

class SingleTaskRepository(private val apiService: TesterApi) {

    suspend fun getSingleTask2(taskId: String) = safeApiCall {
        CustomSingleTaskData(apiService.getSingleTask(taskId).singleTask)
    }

    suspend fun performSingleTaskAction(taskId: String, action: SingleTaskAction) = safeApiCall {
        CustomSingleTaskData(apiService.performSingleTaskAction(taskId, action).singleTask)
    }

    suspend fun blockSingleTaskExecution(taskId: String, taskStatusId: String) = safeApiCall {
        CustomSingleTaskData(apiService.blockSingleTaskExecution(taskId, taskStatusId).singleTask)
    }
}
