package ui.profile.edit

import io.test.android.data.model.TesterProfileDetailsData
import kotlinx.serialization.Serializable

// Routes of the edit profile graph (editProfileNavGraph): the graph itself, the profile form and the screen-name page.
sealed interface EditProfileDestination {
    @Serializable
    data object EditProfileRootDestination : EditProfileDestination
}

@Serializable
data object EditProfileRouteObject

@Serializable
data object ProfileEditRouteObject

// What EditProfileViewModel's `state` holds: before the profile came, the loaded profile, a failed load, saved (or left).
sealed class ProfileDetailsState {
    data object Initial : ProfileDetailsState()
    data class Loaded(val data: TesterProfileDetailsData) : ProfileDetailsState()
    data class Error(val message: String) : ProfileDetailsState()
    data object Saved : ProfileDetailsState()
}
