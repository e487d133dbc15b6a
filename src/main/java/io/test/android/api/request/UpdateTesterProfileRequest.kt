/*
 * Request body carrying a tester's optional bio and screen name as JSON.
 */
package io.test.android.api.request

import com.squareup.moshi.Json
import io.test.android.data.model.TesterProfileUpdateData

data class UpdateTesterProfileRequest(
    @Json(name = "bio")
    val bio: String? = null,
    @Json(name = "screenname")
    val screenName: String? = null,
) {
    /**
     * Copies profileBio and screenName from TesterProfileUpdateData without change.
     */
    constructor(
        profile: TesterProfileUpdateData
    ) : this(
        bio = profile.profileBio,
        screenName = profile.screenName
    )
}
