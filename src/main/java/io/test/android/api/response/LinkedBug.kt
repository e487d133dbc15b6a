/*
 * Holds a linked bug's severity and title, both optional strings parsed by Moshi.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class LinkedBug(
    @Json(name = "severity")
    val severity:String? = null,

    @Json(name = "title")
    val title: String? = null
)
