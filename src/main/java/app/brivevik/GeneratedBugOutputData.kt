/*
 * Holds the input and output ids of a generated result read from JSON, where missing keys come
 * back empty and so fail isValid.
 */
package app.brivevik

import org.json.JSONObject

data class GeneratedBugOutputData @JvmOverloads constructor(
    val inputId: String = "",
    val outputId: String = ""
) {
    constructor(json: JSONObject) :
        this(inputId = json.optString("prompt_input_id"), outputId = json.optString("id"))

    fun isValid() =
        inputId.isBlank().not() && outputId.isBlank().not()
}
