package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class TestCaseInfo(
    @field:JsonName(name = "id")
    val id: String?,
    @field:JsonName(name = "title")
    val title: String?,
    @field:JsonName(name = "status")
    val status: Status?,
    @field:JsonName(name = "amount")
    val amount: String?,
    @field:JsonName(name = "test_case_steps_count")
    val stepCount: Int?,
    @field:JsonName(name = "time_to_execute")
    val totalLength: Int?,
    @field:JsonName(name = "test_case_environments")
    val deviceEnvironments: List<DeviceEnvironmentInfo>?
)
