/*
 * Maps a nullable condition response into non-null data with empty defaults.
 */
package io.test.android.data.model

import io.test.android.api.response.BrineTroSectionItemConditionInfo

data class BrineTroSectionItemConditionData(
    val description: String = "",
    val hint: String = "",
    val filled: Boolean = false
) {
    /**
     * A null filled value becomes false.
     */
    constructor(info: BrineTroSectionItemConditionInfo?) : this(
        info?.description ?: "",
        info?.hint ?: "",
        info?.filled == true
    )
}
