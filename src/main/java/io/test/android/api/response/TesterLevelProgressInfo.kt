/*
 * Decodes progress toward a tester level; progress arrives as a string while the total and
 * required counts are integers, each null when its key is absent.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class TesterLevelProgressInfo(
    @SerializedName(name = "title") val title: String? = null,
    @SerializedName(name = "label") val label: String? = null,
    @SerializedName(name = "progress") val progress: String? = null,
    @SerializedName(name = "total") val totalCount: Int? = null,
    @SerializedName(name = "required") val requiredCount: Int? = null
)
