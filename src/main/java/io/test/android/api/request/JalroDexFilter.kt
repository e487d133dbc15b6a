/*
 * Holds the filter for single-job queries: a sort order, ascending by default, and a list of
 * invitation type strings that starts empty.
 */
package io.test.android.api.request

import com.squareup.moshi.Json
import io.test.android.data.model.SingleJobInvitationType

/**
 * Class describing filtering options for single jobs
 */
data class JalroDexFilter(
    @Json(name = "order")
    val order: String = "asc",
    @Json(name = "invitation_types")
    val invitationTypes: List<String> = listOf()
) {
    /**
     * True only when the list holds every SingleJobInvitationType's string; extra or repeated
     * entries don't change the result.
     */
    val allFiltersIncluded
        get() = invitationTypes.containsAll(SingleJobInvitationType.entries.map { it.invitationType })
}
