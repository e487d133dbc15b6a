/*
 * Turns a nullable learning-activity response into non-null display data, and derives completion
 * and emptiness from its condition items.
 */
package io.test.android.data.model

import io.test.android.api.response.LearningActivityInfo

data class LearningActivityData(
    val title: String = "",
    val label: String = "",
    val iconUrl: String = "",
    val externalLink: String = "",
    val conditionsDescription: String = "",
    val conditionItems: List<LearningActivityItemData> = emptyList()
) {

    /**
     * all() over an empty list returns true, so an activity with no condition items counts as
     * completed.
     */
    val isCompleted: Boolean
        get() = this.conditionItems.all { it.completed }

    val isNotEmpty: Boolean
        get() = this.title.isNotBlank() && this.conditionItems.isNotEmpty()

    /**
     * Each nested item is converted on its own, and a null info or missing conditions gives an
     * empty list.
     */
    constructor(info: LearningActivityInfo?) : this(
        title = info?.title ?: "",
        label = info?.label ?: "",
        iconUrl = info?.iconUrl ?: "",
        externalLink = info?.externalLink ?: "",
        conditionsDescription = info?.activityConditions?.description ?: "",
        conditionItems = info?.activityConditions?.conditionItems?.map { LearningActivityItemData(it) }
            ?: emptyList()
    )
}
