/*
 * Wraps the skills and experience endpoints in safeApiCall and maps each response to a data class.
 * Field-value calls return SkillsAndExperienceSettingFieldValuesData, while settings and
 * employment-history calls return SkillsAndExperienceData.
 */
package app.repository

import app.network.safeApiCall
import io.test.android.api.request.AddEmploymentDetailsRequest
import io.test.android.api.request.UpdateSkillsAndExperienceRequest
import io.test.android.data.model.SkillsAndExperienceData
import io.test.android.data.model.SkillsAndExperienceSettingFieldValuesData
import tester.api.TesterApi

class SkillsAndExperienceRepository(private val apiService: TesterApi) {

    /**
     * A null or blank query is sent as null, so "  " becomes null.
     */
    suspend fun getSkillsAndExperienceFieldValues(fieldKey: String, query: String?) = safeApiCall {
        SkillsAndExperienceSettingFieldValuesData(
            apiService.getSkillsAndExperienceFieldValues(fieldKey, query?.takeIf { it.isNotBlank() })
        )
    }

    suspend fun updateSkillsAndExperience(fieldKey: String, values: Collection<String>, isMultiSelect: Boolean) = safeApiCall {
        // Any collection, such as a set of selected keys, is copied to a list in its iteration
        // order for the request.
        val request = UpdateSkillsAndExperienceRequest(fieldKey, values.toList(), isMultiSelect)
        SkillsAndExperienceSettingFieldValuesData(apiService.updateSkillsAndExperience(request))
    }

    suspend fun fetchSkillsAndExperienceSettings() = safeApiCall {
        SkillsAndExperienceData(apiService.getSkillsAndExperienceSettings())
    }

    suspend fun deleteEmploymentHistory(employmentHistoryId: String) = safeApiCall {
        SkillsAndExperienceData(apiService.deleteEmploymentHistory(employmentHistoryId))
    }

    suspend fun addEmploymentHistory(position: String, experienceYears: Int) = safeApiCall {
        SkillsAndExperienceData(apiService.addEmploymentHistory(AddEmploymentDetailsRequest(position, experienceYears)))
    }
}
