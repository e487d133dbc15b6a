/*
 * Models a bug dispute parsed from JSON by Moshi, with each @Json name mapping a snake_case key to
 * its property; the request and the response each carry a description and a message.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class BugDispute(
    @Json(name = "accepted_at")
    val acceptedAt: String?,
    @Json(name = "created_at")
    val createdAt: String?,
    @Json(name = "id")
    val id: Int?,
    @Json(name = "rejected_at")
    val rejectedAt: String?,
    @Json(name = "request")
    val request: Request?,
    @Json(name = "response")
    val response: Response?,
    @Json(name = "status")
    val status: String?
) {
    /**
     * Request and Response have the same two fields but stay separate types, so each nested object
     * is typed by where it sits.
     */
    data class Request(
        @Json(name = "description")
        val description: String?,
        @Json(name = "message")
        val message: String?
    )

    data class Response(
        @Json(name = "description")
        val description: String?,
        @Json(name = "message")
        val message: String?
    )
}
