package io.test.android.api.response

import json.JsonName

data class CurrentActivityResponse(

    @field:JsonName(name = "current_activity")
    val activeTask: ActiveTaskInfo?
)
