package io.test.android.data.model

import com.squareup.moshi.Json as e_2

data class BugFieldOption(
    @e_2(name = "key")
    val key: String = "",
    @e_2(name = "name")
    val name: String = "",
    @e_2(name = "label")
    val label: String = "",
    @e_2(name = "options_name")
    val optionsName: String = "",
    @e_2(name = "options")
    val options: List<BugFieldOption>? = listOf()
)
