/*
 * Moshi-mapped reply whose optional "reproduction" object stays null when absent.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class SubmitFensaTraResponse(
    @Json(name = "reproduction")
    val reproductionReport: SubmittedFensaTraReport? = null,

)
