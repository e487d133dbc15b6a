/*
 * Moshi model summarizing a test case: its title, status, amount, step count, run time and device
 * environments.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

/**
 * Unlike the sibling models, these parameters have no defaults, and totalLength is read from
 * time_to_execute rather than total_length.
 */
data class TestCaseInfo(
    @JsonName(name = "id")
    val id: String?,
    @JsonName(name = "title")
    val title: String?,
    @JsonName(name = "status")
    val status: Status?,
    @JsonName(name = "amount")
    val amount: String?,
    @JsonName(name = "test_case_steps_count")
    val stepCount: Int?,
    @JsonName(name = "time_to_execute")
    val totalLength: Int?,
    @JsonName(name = "test_case_environments")
    val deviceEnvironments: List<DeviceEnvironmentInfo>?
)
