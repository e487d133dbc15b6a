package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class TestCycleResponse(@e_2(name = "test_cycle")
                             val testCycle: TestCycle? = null)
