/*
 * Loads and saves the tester's profile through safeApiCall, logging analytics events after avatar
 * and text changes. updateProfile handles the avatar first. It then sends only the text fields
 * that changed, or skips the update request entirely.
 */
package app.repository

import app.analytics2.AnalyticsTracker
import app.network.ApiResult
import app.network.safeApiCall
import app.network.toRequestBody
import io.test.android.api.request.UpdateTesterProfileRequest
import io.test.android.data.model.TesterProfileDetailsData
import io.test.android.data.model.TesterProfileUpdateData
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import tester.api.TesterApi
import java.io.File

class TesterProfileRepository(
    private val apiService: TesterApi,
    private val analyticsManager: AnalyticsTracker
) {
    private fun trackProfileChangesSaved() {
        analyticsManager.logEvent("profile_changes_saved")
    }

    private fun trackProfileImageUpdated() {
        analyticsManager.logEvent("profile_image_updated")
    }

    suspend fun fetchProfile(): ApiResult<TesterProfileDetailsData> = safeApiCall {
        TesterProfileDetailsData(apiService.getTesterProfile().profile)
    }

    suspend fun updateProfile(
        profile: TesterProfileDetailsData,
        newProfile: TesterProfileUpdateData,
        image: File?
    ): ApiResult<TesterProfileDetailsData> = safeApiCall {

        var wasImageUpdated = false
        // Removal wins over a new image: with shouldRemoveAvatar set, image is ignored even if it
        // is non-null.
        if (newProfile.shouldRemoveAvatar) {
            apiService.deleteAvatar()
            wasImageUpdated = true
        } else if (image != null) {
            uploadImage(image)
            wasImageUpdated = true
        }

        if (wasImageUpdated) {
            trackProfileImageUpdated()
        }

        // No request is made when the bio is unchanged and the screen name is either unchanged or
        // not editable. The original profile is returned and no changes-saved event is logged,
        // though any avatar change above has already been applied.
        if (profile.profileBio.value == newProfile.profileBio && (!profile.screenName.editable || profile.screenName.value == newProfile.screenName)) {
            return@safeApiCall profile
        }
        // For example, changing the bio from "a" to "b" with the same screen name sends only bio.
        // A new screen name with the same bio sends only screenName, and changing both sends the
        // whole update.
        val requestBody = if (profile.profileBio.value == newProfile.profileBio) {
            UpdateTesterProfileRequest(screenName = newProfile.screenName)
        } else if (profile.screenName.value == newProfile.screenName) {
            UpdateTesterProfileRequest(bio = newProfile.profileBio)
        } else {
            UpdateTesterProfileRequest(newProfile)
        }
        val result = TesterProfileDetailsData(
            apiService.updateTesterProfile(requestBody).profile
        )
        trackProfileChangesSaved()
        return@safeApiCall result
    }


    private suspend fun uploadImage(image: File) =
        apiService.uploadAvatar(
            image.name.toRequestBody(),
            "image/*".toRequestBody(),
            MultipartBody.Part.createFormData("file", image.name, image.asRequestBody("image/*".toMediaType())),
        )

}
