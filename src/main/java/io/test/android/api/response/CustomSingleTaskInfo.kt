/*
 * Describes one task as decoded by kotlinx.serialization, with three snake_case JSON keys mapped
 * to URL fields and with nested objects for status, pricing, precondition, reservation and
 * execution.
 */
package io.test.android.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a JSON object that lacks any of these keys
 * still decodes, and each missing key becomes null.
 */
@Serializable
data class CustomSingleTaskInfo(
    val id: String? = null,
    val type: String? = null,
    val title: String? = null,
    val description: String? = null,
    val instructions: String? = null,
    @SerialName("icon_url") val iconUrl: String? = null,
    @SerialName("external_submission_url") val externalSubmissionUrl: String? = null,
    @SerialName("url_info") val urlInfo: String? = null,
    val status: SingleTaskStatusInfo? = null,
    val pricing: SingleTaskPricingInfo? = null,
    val precondition: SingleTaskPreconditionInfo? = null,
    val reservation: SingleTaskReservationInfo? = null,
    val execution: SingleTaskExecutionInfo? = null,
)
