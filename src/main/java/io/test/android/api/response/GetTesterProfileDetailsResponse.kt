/*
 * Maps the "profile_data" JSON key to profile, which is null if the key is absent.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class GetTesterProfileDetailsResponse(
    @SerializedName(name = "profile_data")
    val profile: TesterProfileDetailsInfo? = null
)
