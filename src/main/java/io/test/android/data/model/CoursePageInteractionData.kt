/*
 * Turns an API CoursePageInteractionInfo into a read-only model that can be sent through Android
 * Parcels. The secondary constructor maps a possibly null response to non-null fields, using empty
 * strings and an empty list as fallbacks. It also wraps each answer option as
 * CoursePageAnswerOptionData. writeToParcel and CREATOR.createFromParcel must stay in step: id,
 * then nextPageId, then the option count, then each option's own record.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable
import io.test.android.api.response.CoursePageInteractionInfo

data class CoursePageInteractionData(
    val id: String = "",
    val nextPageId: String = "",
    val selectedAnswerOptions: List<CoursePageAnswerOptionData> = emptyList(),
) : Parcelable {

    /**
     * A null info, or a null nextPage inside it, gives an empty nextPageId instead of null.
     */
    constructor(info: CoursePageInteractionInfo?) : this(
        id = info?.id ?: "",
        nextPageId = info?.nextPage?.id ?: "",
        selectedAnswerOptions = info?.answerOptions?.map { CoursePageAnswerOptionData(it) } ?: emptyList(),
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(nextPageId)
            // The count comes first so the reader knows how many option records follow; for
            // example, two options give 2, then two records.
            writeInt(selectedAnswerOptions.size)
            for (selectedOption in selectedAnswerOptions) {
                selectedOption.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<CoursePageInteractionData> {
        override fun createFromParcel(parcel: Parcel): CoursePageInteractionData {
            val id = parcel.readString()!!
            val nextPageId = parcel.readString()!!
            val selectedAnswerOptionsCount = parcel.readInt()
            val selectedAnswerOptions = ArrayList<CoursePageAnswerOptionData>(selectedAnswerOptionsCount)
            for (selectedOption in 0 until selectedAnswerOptionsCount) {
                selectedAnswerOptions += CoursePageAnswerOptionData.CREATOR.createFromParcel(parcel)
            }
            return CoursePageInteractionData(
                id = id,
                nextPageId = nextPageId,
                selectedAnswerOptions = selectedAnswerOptions
            )
        }

        override fun newArray(size: Int): Array<CoursePageInteractionData?> {
            return arrayOfNulls(size)
        }
    }
}
