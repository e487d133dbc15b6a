/*
 * Moshi model of one execution, keyed by id, that combines its device, attachments, bug report and
 * payout; each field is nullable and stays null when its key is missing.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class FensaTraExecutionInfo(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "positive")
    val status: Boolean? = null,
    @Json(name = "icon_name")
    val iconName: String? = null,
    @Json(name = "device")
    val device: ReportedDevice? = null,
    @Json(name = "attachments")
    val attachments: List<AttachmentInfo>? = null,
    @Json(name = "bug")
    val bug: BugReport? = null,
    @Json(name = "payout")
    val payout: TesterBillingInfo? = null
)
