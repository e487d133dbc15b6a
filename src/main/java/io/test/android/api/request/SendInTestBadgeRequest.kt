package io.test.android.api.request

import com.squareup.moshi.Json as e_2

/**
 * Request class to send a badge
 */
data class SendInTestBadgeRequest(
    /**
     * id of the test cycle
     */
    @e_2(name = "test_cycle_id")
    val testCycleId: String? = null,
    /**
     * Achievement
     */
    @e_2(name = "achievement")
    val testerAchievement: TesterAchievement = TesterAchievement()
) {
    constructor(testId : String,granteeId: String, badgeId: String, comment: String) : this(
        if (testId.isBlank()) null else testId,
        TesterAchievement(
            granteeId,
            badgeId,
            comment
        )
    )
}
