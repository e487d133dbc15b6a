package io.test.android.api.request

import com.squareup.moshi.Json as e_2
import io.test.android.data.model.SingleJobInvitationType

/**
 * Class describing filtering options for single jobs
 */
data class JalroDexFilter(
    @e_2(name = "order")
    val order: String = "asc",
    @e_2(name = "invitation_types")
    val invitationTypes: List<String> = listOf()
) {
    val allFiltersIncluded
        get() = invitationTypes.containsAll(SingleJobInvitationType.entries.map { it.invitationType })
}
