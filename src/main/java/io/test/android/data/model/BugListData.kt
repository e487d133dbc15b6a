/*
 * Builds a bug-list screen model from either the full or the similar-bugs response and marks it as
 * fetched. Helpers read that state for empty-state texts, the selected language and emptiness
 * checks.
 */
package io.test.android.data.model

import io.test.android.R
import io.test.android.api.response.BugListResponse
import io.test.android.api.response.BugReport
import io.test.android.api.response.SimilarBugsResponse

// Data class for a list of bugs
data class BugListData(
        val bugs: List<BugData> = emptyList(),
        val availableLanguages: List<LanguageData> = emptyList(),
        val count: Int = 0,
        val bugsFetched: Boolean = false,
        val fetchFailed: Boolean = false
) {
    constructor(bugListResponse: BugListResponse?) : this(
            bugs = bugListResponse?.bugs?.map {
                // Items from the full list are wrapped in BugReport first, while the similar-bugs
                // constructor passes its items to BugData directly.
                BugData(BugReport(it))
            } ?: emptyList(),
            availableLanguages = bugListResponse?.meta?.let { meta ->
                meta.availableLanguages?.map {
                    // Every language option gets the same currentLanguage as its selectedKey.
                    LanguageData(
                            response = it,
                            selectedKey = meta.currentLanguage
                    )
                }
            } ?: emptyList(),
            count = bugListResponse?.meta?.count ?: 0,
            bugsFetched = true,
            fetchFailed = false
    )

    constructor(similarBugsResponse: SimilarBugsResponse?) : this(
            bugs = similarBugsResponse?.bugs?.map { BugData(it) }
                    ?: emptyList(),
            availableLanguages = similarBugsResponse?.meta?.let { meta ->
                meta.availableLanguages?.map {
                    LanguageData(
                            response = it,
                            selectedKey = meta.currentLanguage
                    )
                }
            } ?: emptyList(),
            count = similarBugsResponse?.meta?.count ?: 0,
            bugsFetched = true,
            fetchFailed = false
    )

    /**
     * Both response constructors set fetchFailed to false, so an error state comes only from the
     * primary constructor or copy.
     */
    fun getEmptyStateHeaderId(): Int =
            if (fetchFailed) R.string.header_empty_state_error
            else R.string.label_no_known_bugs

    fun getEmptyStateMessageId(): Int =
            if (fetchFailed) R.string.message_empty_state_error else 0

    fun getSelectedLanguage(): String? = availableLanguages.firstOrNull {
        it.selected
    }?.code

    /**
     * Both checks must pass: for example, two bugs with count 0 from missing meta still count as
     * empty.
     */
    fun isNotEmpty(): Boolean = bugs.isNotEmpty() && count > 0

    /**
     * False for the default instance, which is not yet fetched. True after building from a null
     * response, because bugs is then empty.
     */
    fun noBugsFetched(): Boolean = bugsFetched && bugs.isEmpty()
}
