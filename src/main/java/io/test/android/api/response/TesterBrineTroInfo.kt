package io.test.android.api.response

import D7.e_2

data class TesterBrineTroInfo (
    @field:e_2(name = "total") val totalSectionCount: Int? = null,
    @field:e_2(name = "completed") val filledSectionCount: Int? = null,
    @field:e_2(name = "info_card") val profileMandatoryInfo: TesterProfileMandatoryInfo? = null,
    @field:e_2(name = "sections") val brineTroSections: List<BrineTroSectionInfo>? = null
)
