/*
 * Text field setting parsed by Moshi: key, label, string value and hint, plus whether it is
 * editable and its position; every field defaults to null.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName

data class SelectableTextFieldSettingInfo(
    @JsonName(name = "key")
    val key : String? = null,
    @JsonName(name = "label")
    val label : String? = null,
    @JsonName(name = "value")
    val value : String? = null,
    @JsonName(name = "hint")
    val hint : String? = null,
    @JsonName(name = "editable")
    val editable : Boolean? = null,
    @JsonName(name = "position")
    val position : Int? = null)
