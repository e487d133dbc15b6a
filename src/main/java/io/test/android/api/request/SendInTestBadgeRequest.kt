package io.test.android.api.request

import com.squareup.moshi.Json

/**
 * Request class to send a badge
 */
data class SendInTestBadgeRequest(
    /**
     * id of the test cycle
     */
    @Json(name = "test_cycle_id")
    val testCycleId: String? = null,
    /**
     * Achievement
     */
    @Json(name = "achievement")
    val testerAchievement: TesterAchievement = TesterAchievement()
) {
    /**
     * A blank testId, such as "  ", becomes a null test_cycle_id; granteeId, badgeId and comment
     * pass through unchecked.
     */
    constructor(testId : String,granteeId: String, badgeId: String, comment: String) : this(
        if (testId.isBlank()) null else testId,
        TesterAchievement(
            granteeId,
            badgeId,
            comment
        )
    )
}
