package io.test.android.api.request

import com.squareup.moshi.Json as e_2

data class DeleteAccountRequest(
    @e_2(name = "leave_reasons") val reasons: List<String> = emptyList()
)
