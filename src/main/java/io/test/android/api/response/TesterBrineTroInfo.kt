package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class TesterBrineTroInfo (
    @e_2(name = "total") val totalSectionCount: Int? = null,
    @e_2(name = "completed") val filledSectionCount: Int? = null,
    @e_2(name = "info_card") val profileMandatoryInfo: TesterProfileMandatoryInfo? = null,
    @e_2(name = "sections") val brineTroSections: List<BrineTroSectionInfo>? = null
)
