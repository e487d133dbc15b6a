/*
 * Holds a tester's screen name and avatar URL from the screenname and avatar_url keys.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class TesterInfo(
  @Json(name = "screenname")
  val screenName: String? = null,

  @Json(name = "avatar_url")
  val avatarUrl: String? = null
)
