package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class SingleTaskResponse(
    @e_2(name = "single_task") val singleTask: CustomSingleTaskInfo? = null
)
