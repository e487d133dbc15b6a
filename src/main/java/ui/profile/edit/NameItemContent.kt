package ui.profile.edit

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import io.test.android.data.model.TesterProfileDetailsData
import io.test.android.data.model.TesterProfileUpdateData

/**
 * Lazy list item showing the screen name and opening its editor on click
 */
internal fun NameItemContent(
    profile: TesterProfileDetailsData,
    editedProfile: TesterProfileUpdateData,
    onScreenNameClicked: () -> Unit,
): @Composable LazyItemScope.() -> Unit = {
        val screenName = profile.screenName
        val editedScreenName = editedProfile.screenName
        // Reuse the remembered callback unless the passed one changed
        val clickAction = remember(onScreenNameClicked) { { onScreenNameClicked() } }
        ProfileScreenNameView(screenName, editedScreenName, clickAction)
}
