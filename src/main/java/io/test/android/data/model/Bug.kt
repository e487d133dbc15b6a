package io.test.android.data.model

import io.test.android.api.request.Comment
import io.test.android.api.response.AttachmentInfo
import io.test.android.api.response.BugType
import io.test.android.api.response.Feature
import io.test.android.api.response.Test
import io.test.android.api.response.TesterBillingInfo
import com.squareup.moshi.Json as JsonName

data class Bug(
    @field:JsonName(name = "id")
    val id: String? = null,

    @field:JsonName(name = "title")
    val title: String? = null,

    @field:JsonName(name = "severity")
    val severity: String? = null,

    @field:JsonName(name = "language")
    val language: String? = null,

    @field:JsonName(name = "location")
    val location: String? = null,

    @field:JsonName(name = "expected_result")
    val expectedResult: String? = null,

    @field:JsonName(name = "actual_result")
    val actualResult: String? = null,

    @field:JsonName(name = "status_for_tester")
    val status: String? = null,

    @field:JsonName(name = "created_at")
    val createdAt: String? = null,

    @field:JsonName(name = "expire_at")
    val expireAt: String? = null,

    @field:JsonName(name = "information_request_expire_at")
    val commentExpiresAt: String? = null,

    @field:JsonName(name = "steps")
    val steps: List<String>? = null,

    @field:JsonName(name = "attachments")
    val bugAttachments: List<AttachmentInfo>? = null,

    @field:JsonName(name = "product")
    val product: Product? = null,

    @field:JsonName(name = "test")
    val test: Test? = null,

    @field:JsonName(name = "feature")
    val feature: Feature? = null,

    @field:JsonName(name = "author")
    val author: Author? = null,

    @field:JsonName(name = "status")
    val statusForComments: BugType? = null,

    @field:JsonName(name = "payout")
    val payout: TesterBillingInfo? = null,

    @field:JsonName(name = "test_cycle_id")
    val testCycleId: String? = "",

    @field:JsonName(name = "last_comment")
    val lastComment: Comment? = null,

    @field:JsonName(name = "available_for_reproduction")
    val availableForReproduction: Boolean? = null,

    @field:JsonName(name = "known")
    val isKnownBug: Boolean? = null
)
