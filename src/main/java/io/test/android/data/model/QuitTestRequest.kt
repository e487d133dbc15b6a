package io.test.android.data.model

import com.squareup.moshi.Json as e_2

data class QuitTestRequest(
    @e_2(name = "quit_reason") var reason: String,
)
