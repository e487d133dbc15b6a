package io.test.android.api.request

import com.squareup.moshi.Json as e_2

data class TestReadConfirmationData(
        @e_2(name = "tester_read_confirmation")
        val testerReadConfirmation: TesterReadConfirmation?
)
