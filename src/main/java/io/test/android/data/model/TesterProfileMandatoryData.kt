/*
 * Holds a titled list of mandatory profile items built from an API response. It falls back to
 * empty text and an empty list when the response or its parts are null.
 */
package io.test.android.data.model

import io.test.android.api.response.TesterProfileMandatoryInfo

data class TesterProfileMandatoryData(
        val title: String = "",
        val description: String = "",
        val mandatoryItems: List<MandatoryProfileItemData> = listOf()
        ) {

    constructor(testerProfileMandatoryInfo: TesterProfileMandatoryInfo?) : this(
            testerProfileMandatoryInfo?.title ?: "",
            testerProfileMandatoryInfo?.description ?: "",
            testerProfileMandatoryInfo?.mandatoryItems?.map { MandatoryProfileItemData(it) } ?: listOf()
    )

    fun isNotEmpty() = mandatoryItems.isNotEmpty()

}
