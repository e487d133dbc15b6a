package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class TesterBrineTroInfo (
    @field:e_2(name = "total") val totalSectionCount: Int? = null,
    @field:e_2(name = "completed") val filledSectionCount: Int? = null,
    @field:e_2(name = "info_card") val profileMandatoryInfo: TesterProfileMandatoryInfo? = null,
    @field:e_2(name = "sections") val brineTroSections: List<BrineTroSectionInfo>? = null
)
