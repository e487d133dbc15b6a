package ui.profile.edit

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import io.test.android.data.model.TesterProfileDetailsData
import io.test.android.data.model.TesterProfileUpdateData

/**
 * Lazy list item showing the profile bio and forwarding its edits
 */
internal fun BioItemContent(
    profile: TesterProfileDetailsData,
    editedProfile: TesterProfileUpdateData,
    onUpdateBioValue: (String) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
        val profileBio = profile.profileBio
        // Reuse the remembered callback unless the passed one changed
        val bioChange = remember(onUpdateBioValue) { { bio: String -> onUpdateBioValue(bio) } }
        ProfileBioView(profileBio, editedProfile, bioChange)
}
