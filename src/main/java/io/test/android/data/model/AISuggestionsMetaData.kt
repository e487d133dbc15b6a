/*
 * Holds the AI suggestion card settings as a Parcelable value, built from optional API meta with
 * missing fields falling back to false or empty text.
 */
package io.test.android.data.model

import android.os.Parcelable
import io.test.android.api.response.BugReportAISuggestionMeta
import kotlinx.parcelize.Parcelize

@Parcelize
data class AISuggestionsMetaData(
    val suggestionsAvailable: Boolean = false,
    val suggestionsCardTitle: String = "",
    val suggestionsCardContent: String = "",
    val suggestionsNote: String = ""
) : Parcelable {

    /**
     * A null meta or any null nested field gives the defaults.
     */
    constructor(meta: BugReportAISuggestionMeta?) : this(
        suggestionsAvailable = meta?.aiSuggestionsAllowed ?: false,
        suggestionsCardTitle = meta?.aiCardInfo?.title ?: "",
        suggestionsCardContent = meta?.aiCardInfo?.description ?: "",
        suggestionsNote = meta?.aiSuggestionNote ?: ""
    )

    /**
     * Needs suggestions allowed and card content that isn't only whitespace; a title alone is not
     * enough.
     */
    fun isNotEmpty() = suggestionsAvailable && suggestionsCardContent.isNotBlank()
}
