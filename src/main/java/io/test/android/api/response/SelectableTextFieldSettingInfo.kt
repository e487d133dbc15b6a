package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class SelectableTextFieldSettingInfo(
    @field:JsonName(name = "key")
    val key : String? = null,
    @field:JsonName(name = "label")
    val label : String? = null,
    @field:JsonName(name = "value")
    val value : String? = null,
    @field:JsonName(name = "hint")
    val hint : String? = null,
    @field:JsonName(name = "editable")
    val editable : Boolean? = null,
    @field:JsonName(name = "position")
    val position : Int? = null)
