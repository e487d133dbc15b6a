/*
 * Reads and changes the user's personal settings through TesterApi, running each method's calls
 * inside safeApiCall and returning an ApiResult. The read, both update methods and the
 * language-delete path all end by wrapping the response's personalData in PersonalSettingsData, so
 * callers get the current settings after a change. Adding a language returns only the raw call
 * result, typed as ApiResult<*>.
 */
package app.repository

import io.test.android.api.request.AddLanguageSettingRequest
import io.test.android.api.request.UpdatePersonalSettingsRequest
import io.test.android.data.model.PersonalSettingFieldValuesData
import io.test.android.data.model.PersonalSettingsData
import io.test.android.data.model.PersonalSettingsField
import app.network.ApiResult
import app.network.safeApiCall
import personal.selectable.PersonalSettingValue
import tester.api.TesterApi

class PersonalSettingsRepository(private val apiService: TesterApi) {
    suspend fun addLanguageSetting(
        code: String,
        delete: Boolean,
    ): ApiResult<*> {
        return safeApiCall {
            // The delete flag goes in the request together with the code, and the call's return
            // value is passed through without a typed model.
            val addLanguageSettingRequest = AddLanguageSettingRequest(code, delete)
            apiService.addLanguageSetting(addLanguageSettingRequest)
        }
    }

    // Deletes the language setting, then reloads the personal data in the same call.
    suspend fun getPersonalSettings2(code: String): ApiResult<PersonalSettingsData> {
        return safeApiCall {
            // The delete response is ignored, and if this call throws, the reload below does not
            // run.
            apiService.deleteLanguageSetting(code)
            val response = apiService.getPersonalDetails()
            val data = response.personalData
            PersonalSettingsData(data)
        }
    }

    suspend fun getPersonalData2(): ApiResult<PersonalSettingsData> {
        return safeApiCall {
            val response = apiService.getPersonalDetails()
            val data = response.personalData
            PersonalSettingsData(data)
        }
    }

    suspend fun getPersonalSettingFieldValues(
        type: String,
        field: String,
    ): ApiResult<PersonalSettingFieldValuesData> {
        return safeApiCall {
            // Type and field are passed through unchanged, and the result pairs the type given
            // back in the response with its field values.
            val response = apiService.getPersonalDetailsFieldValues(type, field)
            PersonalSettingFieldValuesData(
                response.type,
                response.fieldValues
            )
        }
    }

    suspend fun updatePersonalSettingValue(
        id: PersonalSettingValue,
        value: Any,
    ): ApiResult<PersonalSettingsData> {
        return safeApiCall {
            // Builds the same request and calls the same endpoint as updatePersonalSettingField,
            // differing only in the id type. Because value is Any, nothing here checks that it
            // suits the setting.
            val updatePersonalSettingsRequest = UpdatePersonalSettingsRequest(id, value)
            val response = apiService.updatePersonalDetails(updatePersonalSettingsRequest)
            val data =
                response.personalData
            PersonalSettingsData(data)
        }
    }

    suspend fun updatePersonalSettingField(
        id: PersonalSettingsField,
        value: Any,
    ): ApiResult<PersonalSettingsData> {
        return safeApiCall {
            // The personal data comes from the update response itself, so no separate reload call
            // is made.
            val updatePersonalSettingsRequest = UpdatePersonalSettingsRequest(id, value)
            val response = apiService.updatePersonalDetails(updatePersonalSettingsRequest)
            val data =
                response.personalData
            PersonalSettingsData(data)
        }
    }
}
