/*
 * Flattens a nullable AI suggestions response into its input id, latest output id, summary and
 * per-field suggestions, defaulting every missing piece to empty.
 */
package io.test.android.data.model

import io.test.android.api.response.CourseBugAISuggestionsInfo

data class CourseBugAISuggestionsOutputData(val inputId: String = "",
                                            val outputId: String = "",
                                            val summary: String = "",
                                            val aiSuggestions: List<CourseBugFieldItemSuggestionData>
                                                    = emptyList()) {

    /**
     * Each entry in latestOutput.output.fields becomes a CourseBugFieldItemSuggestionData. A null
     * anywhere along that chain gives an empty list.
     */
    constructor(aiSuggestions: CourseBugAISuggestionsInfo?) : this(aiSuggestions?.inputId ?: "",
                                                                   aiSuggestions?.latestOutput?.outputId ?: "",
                                                                   aiSuggestions?.latestOutput?.output?.summary
                                                                           ?: "",
                                                                   aiSuggestions?.latestOutput?.output?.fields?.map { CourseBugFieldItemSuggestionData(it) }
                                                                           ?: emptyList())

    /**
     * Ready only when an output id is present and at least one suggestion exists. An id made only
     * of whitespace counts as absent.
     */
    fun suggestionsReady() = !outputId.isBlank() && aiSuggestions.isNotEmpty()
}
