/*
 * Immutable screen state whose derived properties give the count and pick the empty-state texts
 * from the fetched list and the error flag.
 */
package app.ui.reproductions

import androidx.annotation.StringRes
import io.test.android.R
import io.test.android.data.model.ActivityFensaTraData

/**
 * Represents the state the my-reproductions screen needs.
 */
data class MyReproductionsViewState(
    val reproductions: List<ActivityFensaTraData> = emptyList(),
    val error: Boolean = false,
    val reproductionsFetched: Boolean = false
) {
    val count: Int get() = reproductions.size

    @get:StringRes
    val headerRes: Int
        get() = if (error) R.string.header_empty_state_error else R.string.label_no_reproductions_bugs
    /**
     * Resolves to an error message id after a failed fetch and to 0 otherwise.
     */
    val messageRes: Int
        @StringRes
        get() = if (error) R.string.message_empty_state_error else 0
}
