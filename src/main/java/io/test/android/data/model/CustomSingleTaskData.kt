/*
 * Turns a nullable API task response into a model whose text fields are never null, falling back
 * field by field to empty strings. Nested parts (status, pricing, precondition, reservation,
 * execution) are handed, possibly null, to their own model constructors.
 */
package io.test.android.data.model

import io.test.android.api.response.CustomSingleTaskInfo

/**
 * Every property has a default, so a no-argument call builds an all-empty instance, and copy() can
 * change single fields.
 */
data class CustomSingleTaskData(
    val id: String = "",
    val type: String = "",
    val title: String = "",
    val description: String = "",
    val instructions: String = "",
    val iconUrl: String = "",
    val externalSubmissionUrl: String = "",
    val urlInfo: String = "",
    val status: SingleTaskStatusData = SingleTaskStatusData(),
    val pricing: SingleTaskPricingData = SingleTaskPricingData(),
    val precondition: SingleTaskPreconditionData = SingleTaskPreconditionData(),
    val reservation: SingleTaskReservationData = SingleTaskReservationData(),
    val execution: SingleTaskExecutionData = SingleTaskExecutionData()
) {
    /**
     * A null info or a null field yields "" for that string, e.g. a response with title null gives
     * title "".
     */
    constructor(info: CustomSingleTaskInfo?): this(
        id = info?.id ?: "",
        type = info?.type ?: "",
        title = info?.title ?: "",
        description = info?.description ?: "",
        instructions = info?.instructions ?: "",
        iconUrl = info?.iconUrl ?: "",
        externalSubmissionUrl = info?.externalSubmissionUrl ?: "",
        urlInfo = info?.urlInfo ?: "",
        status = SingleTaskStatusData(info?.status),
        pricing = SingleTaskPricingData(info?.pricing),
        precondition = SingleTaskPreconditionData(info?.precondition),
        reservation = SingleTaskReservationData(info?.reservation),
        execution = SingleTaskExecutionData(info?.execution)
    )
}
