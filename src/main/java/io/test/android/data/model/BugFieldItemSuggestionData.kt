/*
 * Holds one suggestion for the input of a bug field and passes it between Android components
 * through a Parcel. The secondary constructor builds it from an API suggestion response, turning
 * missing values into blanks. writeToParcel and CREATOR must write and read the fields in the same
 * fixed order.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable

import io.test.android.api.response.BugFieldSingleSuggestionInfo

data class BugFieldItemSuggestionData(
    val inputValue: String = "",
    val suggestion: String = "",
    val improvementHint: String = "",
    val suggestionApplied: Boolean = false,
    val feedbackValue: Boolean? = null
) : Parcelable {
    /**
     * A null response or null properties become blank strings, and the copy starts as not applied
     * with no feedback given.
     */
    constructor(bugFieldItemSuggestionInfo: BugFieldSingleSuggestionInfo?) :
            this(
                bugFieldItemSuggestionInfo?.input ?: "",
                bugFieldItemSuggestionInfo?.suggestion ?: "",
                bugFieldItemSuggestionInfo?.improvementHint ?: "",
                false,
                null
            )

    /**
     * This is true only when the suggestion was applied, is not blank, and matches the given text
     * exactly. A null argument therefore always gives false.
     */
    fun checkApplied(suggestion: String?): Boolean =
        suggestionApplied && !this.suggestion.isBlank() && this.suggestion == suggestion

    fun isNotEmpty(): Boolean = !suggestion.isBlank()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(inputValue)
            writeString(suggestion)
            writeString(improvementHint)
            writeInt(if (suggestionApplied) 1 else 0)
            // The nullable feedback goes out as a presence marker. A null writes 0 and returns at
            // once. A value writes 1 followed by 1 for true or 0 for false.
            if (feedbackValue == null) run { writeInt(0); return }
            writeInt(1)
            writeInt(if (feedbackValue) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BugFieldItemSuggestionData> =
            object : Parcelable.Creator<BugFieldItemSuggestionData> {
                // The reads mirror writeToParcel. A 0 marker means null and nothing more is read,
                // so a skipped or extra readInt would shift every later value.
                override fun createFromParcel(parcel: Parcel) =
                    BugFieldItemSuggestionData(
                        parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                        (parcel.readInt() != 0),
                        if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
                    )

                override fun newArray(size: Int) = arrayOfNulls<BugFieldItemSuggestionData>(size)
            }
    }
}
