package io.test.android.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @property value is used to store value of the steps
 * @property index is used to store the index of the steps
 * @property aiValue is used to store the AI suggestion
 */
@Parcelize
data class StepsSubItem(
    val value: String = "",
    val index: Int = -1,
    val deleted: Boolean = false,
    val aiValue: BugFieldItemSuggestionData? = null
) : Parcelable
