/*
 * Holds the tester profile read from the "tester" key, null by default.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class GetCoTesterProfileResponse(
    @Json(name = "tester")
    val coTesterProfile: CoTesterProfileInfo? = null
)
