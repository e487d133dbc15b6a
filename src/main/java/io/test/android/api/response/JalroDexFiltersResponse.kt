/*
 * Moshi model of a filters payload: an optional filter holding lists of invitation types and sort
 * orders, each a key/name pair, with every field null when absent.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class JalroDexFiltersResponse(
    @Json(name = "filter") val filter: Filter? = null,
) {
    data class Filter(
        @Json(name = "invitation_types") val invitationTypes: List<InvitationType>? = null,
        @Json(name = "order") val order: List<Order>? = null,
    ) {
        data class Order(
            @Json(name = "key") val key: String? = null,
            @Json(name = "name") val name: String? = null,
        )
        data class InvitationType(
            @Json(name = "key") val key: String? = null,
            @Json(name = "name") val name: String? = null,
        )
    }
}
