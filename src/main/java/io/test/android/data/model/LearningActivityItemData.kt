/*
 * Holds one activity condition's description and completion flag.
 */
package io.test.android.data.model

import io.test.android.api.response.LearningActivityItemInfo

data class LearningActivityItemData(
    val description: String = "",
    val completed: Boolean = false
) {
    /**
     * A null info or a null completed value counts as not completed.
     */
    constructor(info: LearningActivityItemInfo?) : this(
        description = info?.description ?: "",
        completed = info?.completed == true
    )
}
