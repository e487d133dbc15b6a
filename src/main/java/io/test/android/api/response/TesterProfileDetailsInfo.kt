/*
 * Groups the avatar, bio and screen name parts of a tester profile, each read as its own nested
 * JSON object.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

/**
 * The screenname key maps to screenName, and any part may be null.
 */
data class TesterProfileDetailsInfo(
    @SerializedName(name = "avatar") val avatar: TesterProfileAvatarInfo? = null,
    @SerializedName(name = "bio") val bio: TesterProfileBioInfo? = null,
    @SerializedName(name = "screenname") val screenName: TesterProfileScreenNameInfo? = null
)
