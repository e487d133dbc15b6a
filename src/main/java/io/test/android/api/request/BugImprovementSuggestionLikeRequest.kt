/*
 * Moshi request body holding one reaction string under the JSON key action.
 */
package io.test.android.api.request

import com.squareup.moshi.Json as JsonName
import io.test.android.data.model.BugImprovementSuggestionReactionType

data class BugImprovementSuggestionLikeRequest(
    @JsonName(name = "action") val action: String? = null
) {
    constructor(wasPressed: Boolean?) : this(
        when {
            // A null flag leaves action null; true picks the LIKE reaction and false picks
            // DISLIKE.
            wasPressed == null -> null
            wasPressed -> BugImprovementSuggestionReactionType.LIKE.reaction
            else -> BugImprovementSuggestionReactionType.DISLIKE.reaction
        }
    )
}
