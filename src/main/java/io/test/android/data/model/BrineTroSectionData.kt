/*
 * Converts a nullable BrineTroSectionInfo response into non-null section data, turning each of its
 * items into BrineTroSectionItemData.
 */
package io.test.android.data.model

import io.test.android.api.response.BrineTroSectionInfo

data class BrineTroSectionData(
    val sectionHeader: String = "",
    val sectionType: BrineTroSectionType = BrineTroSectionType.OPTIONAL,
    val sectionItems: List<BrineTroSectionItemData> = emptyList()
) {
    /**
     * A null info gives an empty header, the OPTIONAL type and no items.
     */
    constructor(info: BrineTroSectionInfo?) : this(
        info?.title ?: "",
        BrineTroSectionType.getSectionType(info?.type),
        info?.sectionItems?.map { BrineTroSectionItemData(it) }
            ?: emptyList()
    )
}
