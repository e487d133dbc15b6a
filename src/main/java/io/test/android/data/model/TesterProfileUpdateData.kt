/*
 * Holds editable profile form state, seeded from profile details with the existing avatar URL and
 * the current bio and screen name values.
 */
package io.test.android.data.model

import android.net.Uri

data class TesterProfileUpdateData(
    val avatarUri: Uri? = null,
    val avatarUrl: String? = null,
    val profileBio: String = "",
    val screenName: String = "",
    val shouldRemoveAvatar: Boolean = false,
    val screenNameError: Boolean = false
) {
    constructor(profile: TesterProfileDetailsData) : this(
        avatarUri = null,
        avatarUrl = profile.avatarUrl,
        profileBio = profile.profileBio.value,
        screenName = profile.screenName.value
    )

    /**
     * The bio is valid at 140 characters or fewer.
     */
    fun isBioLengthValid(): Boolean {
        return profileBio.length <= 140
    }
}
