/*
 * Turns a nullable MandatoryProfileItemInfo into a non-null model: missing title and link become
 * empty strings, and getSectionItemType resolves the type.
 */
package io.test.android.data.model

import io.test.android.api.response.MandatoryProfileItemInfo

data class MandatoryProfileItemData(
    val profileItemType: BrineTroSectionItemType = BrineTroSectionItemType.NONE,
    val title: String = "",
    val externalLink: String = ""
) {

    constructor(info: MandatoryProfileItemInfo?) : this(
        profileItemType = BrineTroSectionItemType.getSectionItemType(info?.type),
        title = info?.title.orEmpty(),
        externalLink = info?.externalLink.orEmpty()
    )
}
