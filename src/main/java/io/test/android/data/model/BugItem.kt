package io.test.android.data.model

import json.JsonName

data class BugItem(
        @field:JsonName(name = "id")
        val id: String = ""
)
