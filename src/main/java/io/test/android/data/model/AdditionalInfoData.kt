/*
 * Pairs a required title with its rich text content.
 */
package io.test.android.data.model

data class AdditionalInfoData(
    val title: String,
    val richText: RichTextData
)
