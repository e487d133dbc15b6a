/*
 * Holds one bug report read from JSON with Moshi: each property takes its value from the
 * snake_case key in its Json annotation, which is imported under the alias SerializedName. Every
 * property is nullable and defaults to null, so a key missing from the payload leaves its property
 * null. A second constructor fills the same shape from a local Bug model.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName
import io.test.android.data.model.Author
import io.test.android.data.model.Bug

/**
 * Some keys map to property names that differ from the key: input_language becomes bugLanguage,
 * status_for_tester becomes status, custom_report becomes report, and known becomes isKnownBug.
 * Both status and bugType hold a BugType.
 */
data class BugReport(
    @SerializedName(name = "id")
    val id: String? = null,
    @SerializedName(name = "title")
    val title: String? = null,
    @SerializedName(name = "severity")
    val severity: String? = null,
    @SerializedName(name = "location")
    val location: String? = null,
    @SerializedName(name = "suggestion")
    val suggestion: String? = null,
    @SerializedName(name = "expected_result")
    val expectedResult: String? = null,
    @SerializedName(name = "actual_result")
    val actualResult: String? = null,
    @SerializedName(name = "created_at")
    val createdAt: String? = null,
    @SerializedName(name = "input_language")
    val bugLanguage: String? = null,
    @SerializedName(name = "current_language")
    val currentLanguage: String? = null,
    @SerializedName(name = "available_languages")
    val availableLanguages: List<LanguageResponse>? = null,
    @SerializedName(name = "steps")
    val steps: List<String>? = null,
    @SerializedName(name = "attachments")
    val attachments: List<AttachmentInfo>? = null,
    @SerializedName(name = "devices")
    val devices: List<ReportedDevice>? = null,
    @SerializedName(name = "positive_reproductions")
    val positiveReproductionDevices: List<DeviceWithReproductionInfo>? = null,
    @SerializedName(name = "negative_reproductions")
    val negativeReproductionDevices: List<DeviceWithReproductionInfo>? = null,
    @SerializedName(name = "test")
    val test: Test? = null,
    @SerializedName(name = "custom_report")
    val report: CustomReportInfo? = null,
    @SerializedName(name = "feature")
    val feature: Feature? = null,
    @SerializedName(name = "author")
    val author: Author? = null,
    @SerializedName(name = "status_for_tester")
    val status: BugType? = null,
    @SerializedName(name = "bug_type")
    val bugType: BugType? = null,
    @SerializedName(name = "bug_dispute")
    val bugDispute: BugDispute? = null,
    @SerializedName(name = "payout")
    val payout: TesterBillingInfo? = null,
    @SerializedName(name = "counters")
    val counters: BugCountersInfo? = null,
    @SerializedName(name = "available_for_reproduction")
    val availableForReproduction: Boolean? = null,
    @SerializedName(name = "known")
    val isKnownBug: Boolean? = null,
) {
    // Copies only some of the fields from Bug. Every property not named here keeps its null
    // default, including suggestion, the language fields, devices, both reproduction lists,
    // report, bugType, bugDispute and counters. bug.bugAttachments goes to attachments and
    // bug.statusForComments goes to status. If bug is null, every property ends up null.
    constructor(bug: Bug?) : this(
        id = bug?.id,
        title = bug?.title,
        severity = bug?.severity,
        location = bug?.location,
        expectedResult = bug?.expectedResult,
        actualResult = bug?.actualResult,
        createdAt = bug?.createdAt,
        steps = bug?.steps,
        attachments = bug?.bugAttachments,
        test = bug?.test,
        feature = bug?.feature,
        author = bug?.author,
        status = bug?.statusForComments,
        payout = bug?.payout,
        availableForReproduction = bug?.availableForReproduction,
        isKnownBug = bug?.isKnownBug
    )
}
