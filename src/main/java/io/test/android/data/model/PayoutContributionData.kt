/*
 * Parcelable payout contribution made of four strings, which can be filled from either of two
 * response types; in both, missing values become empty strings.
 */
package io.test.android.data.model

import android.os.Parcelable
import io.test.android.api.response.PayoutContributionInfo
import io.test.android.api.response.TesterPayout
import kotlinx.parcelize.Parcelize

@Parcelize
data class PayoutContributionData(
    val type: String = "",
    val amount: String = "",
    val iconName: String = "",
    val iconUrl: String = ""
): Parcelable {
    constructor(info: PayoutContributionInfo?): this(
        type = info?.type.orEmpty(),
        amount = info?.amount.orEmpty(),
        iconName = info?.iconName.orEmpty(),
        iconUrl = info?.iconUrl.orEmpty()
    )

    /**
     * TesterPayout supplies no icon URL here, so iconUrl always keeps its empty default when built
     * this way.
     */
    constructor(info: TesterPayout?): this(
        type = info?.type.orEmpty(),
        amount = info?.amount.orEmpty(),
        iconName = info?.iconName.orEmpty()
    )
}
