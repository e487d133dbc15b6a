/*
 * Creates and lists a bug's custom reports via TesterApi, mapping each response to a data model
 * inside safeApiCall.
 */
package app.repository

import tester.api.TesterApi
import io.test.android.api.request.CreateCustomReportRequest
import io.test.android.data.model.CustomReportData
import io.test.android.data.model.CustomReportFieldData
import app.network.safeApiCall

class CustomReportRepository(private val apiService: TesterApi) {
    suspend fun createCustomReport(bugId: String, fieldId: String, message: String) =
        safeApiCall {
            val request = CreateCustomReportRequest(fieldId, message)
            val bug = apiService.createCustomReport(bugId, request).bug
            // A null bug in the response yields CustomReportData with a null report.
            CustomReportData(bug?.report)
        }

    suspend fun getCustomReports(bugId: String) =
        safeApiCall {
            // Maps field infos one to one, keeping their order.
            apiService.getCustomReportFields(bugId).map { customReportFieldInfo ->
                CustomReportFieldData(customReportFieldInfo)
            }
        }
}
