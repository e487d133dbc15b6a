/*
 * Maps nullable card action info to display text, an external link and a type that findType
 * resolves from a possibly null raw value.
 */
package io.test.android.data.model

import io.test.android.api.response.EPAMTesterCardActionInfo

data class EPAMTesterCardActionData(
    val actionText: String = "",
    val externalUrl: String = "",
    val actionType: EPAMTesterCardActionType = EPAMTesterCardActionType.SECONDARY
) {
    constructor(info: EPAMTesterCardActionInfo?) : this(
        actionText = info?.actionText.orEmpty(),
        externalUrl = info?.externalLink.orEmpty(),
        actionType = EPAMTesterCardActionType.findType(info?.actionType)
    )
}
