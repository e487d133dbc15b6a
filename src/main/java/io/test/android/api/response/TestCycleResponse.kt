/*
 * Holds the test_cycle JSON object, which defaults to null when absent.
 */
package io.test.android.api.response

import com.squareup.moshi.Json

data class TestCycleResponse(@Json(name = "test_cycle")
                             val testCycle: TestCycle? = null)
