/*
 * Maps a nullable section item response into non-null item data, resolving its key to a
 * BrineTroSectionItemType and converting each nested condition.
 */
package io.test.android.data.model

import io.test.android.api.response.BrineTroSectionItemInfo

data class BrineTroSectionItemData(
    val sectionItemType: BrineTroSectionItemType = BrineTroSectionItemType.NONE,
    val title: String = "",
    val description: String = "",
    val actionText: String = "",
    val iconUrl: String = "",
    val externalLink: String = "",
    val conditions: List<BrineTroSectionItemConditionData> = emptyList()
) {
    /**
     * A missing or unknown key resolves to NONE, missing strings become empty, and missing
     * conditions become an empty list.
     */
    constructor(info: BrineTroSectionItemInfo?) : this(
        BrineTroSectionItemType.getSectionItemType(info?.key),
        info?.title ?: "",
        info?.description ?: "",
        info?.actionText ?: "",
        info?.iconUrl ?: "",
        info?.externalLink ?: "",
        info?.sectionItemConditions?.map { BrineTroSectionItemConditionData(it) }
            ?: emptyList()
    )
}
