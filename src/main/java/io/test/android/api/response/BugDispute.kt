package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class BugDispute(
    @e_2(name = "accepted_at")
    val acceptedAt: String?,
    @e_2(name = "created_at")
    val createdAt: String?,
    @e_2(name = "id")
    val id: Int?,
    @e_2(name = "rejected_at")
    val rejectedAt: String?,
    @e_2(name = "request")
    val request: Request?,
    @e_2(name = "response")
    val response: Response?,
    @e_2(name = "status")
    val status: String?
) {
    data class Request(
        @e_2(name = "description")
        val description: String?,
        @e_2(name = "message")
        val message: String?
    )

    data class Response(
        @e_2(name = "description")
        val description: String?,
        @e_2(name = "message")
        val message: String?
    )
}
