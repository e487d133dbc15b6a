/*
 * Holds a name with its guidance and observation text, each nullable and null when its key is
 * absent.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class BugFieldGuidanceObservationInfo(
    @Json(name = "name")
    val name: String? = null,

    @Json(name = "guidance")
    val guidance: String? = null,

    @Json(name = "observation")
    val observation: String? = null
)
