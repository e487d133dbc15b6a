/*
 * Holds a quiz question together with the tester's chosen options and the correct options, built
 * from CourseQuizResultInfo and sent through Parcels. The info constructor replaces a null info or
 * null lists with empty values and wraps each option as CoursePageAnswerOptionData. The parcel
 * holds the question, then testerAnswer as a count plus records, then correctAnswer the same way.
 * createFromParcel must read them back in exactly that order.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable
import io.test.android.api.response.CourseQuizResultInfo

data class CourseQuizResultData(
    val question: String = "",
    val testerAnswer: List<CoursePageAnswerOptionData> = emptyList(),
    val correctAnswer: List<CoursePageAnswerOptionData> = emptyList(),
) : Parcelable {

    constructor(info: CourseQuizResultInfo?) : this(
        question = info?.question ?: "",
        testerAnswer = info?.testerAnswer?.map { CoursePageAnswerOptionData(it) } ?: emptyList(),
        correctAnswer = info?.correctAnswer?.map { CoursePageAnswerOptionData(it) } ?: emptyList()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(question)
            // Each list is prefixed by its size because both lists share one parcel. Without the
            // counts the reader could not tell where testerAnswer ends; for example, sizes 1 and 2
            // are written as 1, one record, 2, two records.
            writeInt(testerAnswer.size)
            for (selectedOption in testerAnswer) {
                selectedOption.writeToParcel(dest, flags)
            }
            writeInt(correctAnswer.size)
            for (selectedOption in correctAnswer) {
                selectedOption.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<CourseQuizResultData> {
        override fun createFromParcel(parcel: Parcel): CourseQuizResultData {
            val question = parcel.readString()!!
            val testerAnswerCount = parcel.readInt()
            val testerAnswer = ArrayList<CoursePageAnswerOptionData>(testerAnswerCount)
            for (selectedOption in 0 until testerAnswerCount) {
                testerAnswer += CoursePageAnswerOptionData.CREATOR.createFromParcel(parcel)
            }
            val correctAnswerCount = parcel.readInt()
            val correctAnswer = ArrayList<CoursePageAnswerOptionData>(correctAnswerCount)
            for (selectedOption in 0 until correctAnswerCount) {
                correctAnswer += CoursePageAnswerOptionData.CREATOR.createFromParcel(parcel)
            }
            return CourseQuizResultData(
                question = question,
                testerAnswer = testerAnswer,
                correctAnswer = correctAnswer
            )
        }

        override fun newArray(size: Int): Array<CourseQuizResultData?> {
            return arrayOfNulls(size)
        }
    }
}
