package io.test.android.data.model

/** Reaction to a bug improvement suggestion; [reaction] is the API's "action" value. */
enum class BugImprovementSuggestionReactionType(val reaction: String) {
    LIKE("like"),
    DISLIKE("dislike")
}
