/*
 * Moshi-mapped team leader; the JSON "screenname" value fills name, both nullable.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class TeamLeaderInfo(
    @Json(name = "id") val id: String? = null,
    @Json(name = "screenname") val name: String? = null,

)
