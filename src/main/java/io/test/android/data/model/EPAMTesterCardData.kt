/*
 * Holds a tester card's title, description and actions, built from a possibly null response object
 * with empty defaults.
 */
package io.test.android.data.model

import io.test.android.api.response.EPAMTesterCardInfo

data class EPAMTesterCardData(
    val title: String = "",
    val description: String = "",
    val testerActions: List<EPAMTesterCardActionData> = emptyList()
) {
    constructor(info: EPAMTesterCardInfo?) : this(
        title = info?.title.orEmpty(),
        description = info?.description.orEmpty(),
        testerActions = info?.actions?.map { EPAMTesterCardActionData(it) } ?: emptyList()
    )

    /**
     * Only actions count, so a card with a title and description but no actions reports as empty.
     */
    fun isNotEmpty(): Boolean = (testerActions.isNotEmpty())
}
