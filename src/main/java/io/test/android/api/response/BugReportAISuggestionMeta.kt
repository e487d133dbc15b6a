/*
 * Moshi maps AI suggestion JSON keys to these fields, each null when its key is absent.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class BugReportAISuggestionMeta(
  @Json(name = "ai_suggestion_allowed")
  val aiSuggestionsAllowed: Boolean? = null,
  @Json(name = "ai_suggestion_card")
  val aiCardInfo: AISuggestionCardInfo? = null,
  @Json(name = "ai_suggestion_note")
  val aiSuggestionNote: String? = null,
)
