package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class TesterProfileDetailsInfo(
    @field:SerializedName(name = "avatar") val avatar: TesterProfileAvatarInfo? = null,
    @field:SerializedName(name = "bio") val bio: TesterProfileBioInfo? = null,
    @field:SerializedName(name = "screenname") val screenName: TesterProfileScreenNameInfo? = null
)
