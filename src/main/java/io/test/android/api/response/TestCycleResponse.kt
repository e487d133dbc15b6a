package io.test.android.api.response

import D7.e_2

data class TestCycleResponse(@e_2(name = "test_cycle")
                             val testCycle: TestCycle? = null)
