/*
 * Holds one bug record read from JSON through Moshi, whose @Json annotation is imported as
 * JsonName so that each Kotlin property can be bound to a JSON key with a different name. Nested
 * parts such as the product, test, feature, author, payout and last comment are kept as their own
 * types. Timestamps stay as raw strings and are not parsed here.
 */
package io.test.android.data.model

import io.test.android.api.request.Comment
import io.test.android.api.response.AttachmentInfo
import io.test.android.api.response.BugType
import io.test.android.api.response.Feature
import io.test.android.api.response.Test
import io.test.android.api.response.TesterBillingInfo
import com.squareup.moshi.Json as JsonName

/**
 * Every property is nullable and has a default, so callers must handle absent values. The key
 * status_for_tester fills status, while the key status fills statusForComments.
 */
data class Bug(
    @JsonName(name = "id")
    val id: String? = null,

    @JsonName(name = "title")
    val title: String? = null,

    @JsonName(name = "severity")
    val severity: String? = null,

    @JsonName(name = "language")
    val language: String? = null,

    @JsonName(name = "location")
    val location: String? = null,

    @JsonName(name = "expected_result")
    val expectedResult: String? = null,

    @JsonName(name = "actual_result")
    val actualResult: String? = null,

    @JsonName(name = "status_for_tester")
    val status: String? = null,

    @JsonName(name = "created_at")
    val createdAt: String? = null,

    @JsonName(name = "expire_at")
    val expireAt: String? = null,

    @JsonName(name = "information_request_expire_at")
    val commentExpiresAt: String? = null,

    @JsonName(name = "steps")
    val steps: List<String>? = null,

    @JsonName(name = "attachments")
    val bugAttachments: List<AttachmentInfo>? = null,

    @JsonName(name = "product")
    val product: Product? = null,

    @JsonName(name = "test")
    val test: Test? = null,

    @JsonName(name = "feature")
    val feature: Feature? = null,

    @JsonName(name = "author")
    val author: Author? = null,

    @JsonName(name = "status")
    val statusForComments: BugType? = null,

    @JsonName(name = "payout")
    val payout: TesterBillingInfo? = null,

    @JsonName(name = "test_cycle_id")
    val testCycleId: String? = "",

    @JsonName(name = "last_comment")
    val lastComment: Comment? = null,

    @JsonName(name = "available_for_reproduction")
    val availableForReproduction: Boolean? = null,

    @JsonName(name = "known")
    val isKnownBug: Boolean? = null
)
