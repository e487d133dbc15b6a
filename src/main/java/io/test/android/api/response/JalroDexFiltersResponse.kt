package io.test.android.api.response

import com.squareup.moshi.Json

data class JalroDexFiltersResponse(
    @field:Json(name = "filter") val filter: Filter? = null,
) {
    data class Filter(
        @field:Json(name = "invitation_types") val invitationTypes: List<InvitationType>? = null,
        @field:Json(name = "order") val order: List<Order>? = null,
    ) {
        data class Order(
            @field:Json(name = "key") val key: String? = null,
            @field:Json(name = "name") val name: String? = null,
        )
        data class InvitationType(
            @field:Json(name = "key") val key: String? = null,
            @field:Json(name = "name") val name: String? = null,
        )
    }
}
