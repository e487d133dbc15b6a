package io.test.android.api.request

import com.squareup.moshi.Json
import io.test.android.data.model.TesterProfileUpdateData

data class UpdateTesterProfileRequest(
    @field:Json(name = "bio")
    val bio: String? = null,
    @field:Json(name = "screenname")
    val screenName: String? = null,
) {
    constructor(
        profile: TesterProfileUpdateData
    ) : this(
        bio = profile.profileBio,
        screenName = profile.screenName
    )
}
