/*
 * Describes one bug fix confirmation execution read from JSON: status, time left, comment, icon
 * and creation time, plus nested device, bug, external bug and payout objects. Each property
 * defaults to null, so absent keys stay null.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class BugFixConfirmationExecutionInfo(
    @Json(name = "id")
    val id: String? = null,

    @Json(name = "status")
    val status: String? = null,

    @Json(name = "time_left")
    val timeLeft: Int? = null,

    @Json(name = "comment")
    val comment: String? = null,

    @Json(name = "icon_name")
    val iconName: String? = null,

    @Json(name = "created_at")
    val createdAt: String? = null,

    @Json(name = "device")
    val device: ReportedDevice? = null,

    @Json(name = "additional_requirement")
    val additionalRequirement: String? = null,

    @Json(name = "bug")
    val bug: BugReport? = null,

    @Json(name = "external_bug")
    val externalBug: ExternalBug? = null,

    @Json(name = "payout")
    val payout: TesterBillingInfo? = null
)
