package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class BugReportAISuggestionMeta(
  @e_2(name = "ai_suggestion_allowed")
  val aiSuggestionsAllowed: Boolean? = null,
  @e_2(name = "ai_suggestion_card")
  val aiCardInfo: AISuggestionCardInfo? = null,
  @e_2(name = "ai_suggestion_note")
  val aiSuggestionNote: String? = null,
)
