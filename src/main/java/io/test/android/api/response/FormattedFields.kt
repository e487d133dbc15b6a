/*
 * Text fields goal, out_of_scope and additional_requirements read from JSON; each is nullable but
 * defaults to an empty string.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class FormattedFields(
    @SerializedName(name = "goal")
    val goal: String? = "",

    @SerializedName(name = "out_of_scope")
    val outOfScope: String? = "",

    @SerializedName(name = "additional_requirements")
    val additionalRequirements: String? = ""

)
