package io.test.android.data.model

import D7.e_2

data class QuitTestRequest(
    @field:e_2(name = "quit_reason") var reason: String,
)
