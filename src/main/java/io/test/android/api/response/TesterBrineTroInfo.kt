/*
 * Moshi maps a JSON object to section counts, a mandatory-info card and a section list, and any
 * absent key leaves null.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class TesterBrineTroInfo (
    @Json(name = "total") val totalSectionCount: Int? = null,
    @Json(name = "completed") val filledSectionCount: Int? = null,
    @Json(name = "info_card") val profileMandatoryInfo: TesterProfileMandatoryInfo? = null,
    @Json(name = "sections") val brineTroSections: List<BrineTroSectionInfo>? = null
)
