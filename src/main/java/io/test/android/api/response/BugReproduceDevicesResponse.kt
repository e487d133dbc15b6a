/*
 * Moshi response holding one optional reproduction requirement, null when the key is absent.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class BugReproduceDevicesResponse(
    @Json(name = "reproduction_requirement")
    val reproductionRequirement: ReproductionRequirement? = null
)
