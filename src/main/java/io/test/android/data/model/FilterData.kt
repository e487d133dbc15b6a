/*
 * Parcelable set of filter option lists (features, severities, submitters, reproduction
 * availability), converted from nullable API filter options.
 */
package io.test.android.data.model

import android.os.Parcelable

import io.test.android.api.response.FilterOptionsInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterData(
    val features: List<OptionData> = emptyList(),
    val severities: List<OptionData> = emptyList(),
    val submitters: List<OptionData> = emptyList(),
    val availableForReproduction: List<OptionData> = emptyList()
) : Parcelable {

    /**
     * A null info or any null source list yields an empty list, so every property is non-null;
     * each element is wrapped in OptionData one by one, keeping the source order.
     */
    constructor(info: FilterOptionsInfo?) : this(
            features = info?.features?.map { OptionData(it) } ?: emptyList(),
            severities = info?.severities?.map { OptionData(it) } ?: emptyList(),
            submitters = info?.submitters?.map { OptionData(it) } ?: emptyList(),
            availableForReproduction = info?.availableForReproduction?.map { OptionData(it) } ?: emptyList()
    )
}
