/*
 * Holds plain and HTML text that can be parceled, and isEmpty is true only when both are null or
 * blank.
 */
package io.test.android.data.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class RichTextData(
    val text: String? = "",
    val htmlText: String? = ""
) : Parcelable {

    fun isEmpty(): Boolean {
        return text.isNullOrBlank()
                && htmlText.isNullOrBlank()
    }
}
