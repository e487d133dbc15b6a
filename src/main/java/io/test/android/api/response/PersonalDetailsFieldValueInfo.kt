package io.test.android.api.response

import com.squareup.moshi.Json as e_2

data class PersonalDetailsFieldValueInfo(
        @e_2(name = "key")
        val key: String? = null,
        @e_2(name = "label")
        val label: String? = null,
        @e_2(name = "selected")
        val selected: Boolean? = null
)
