/*
 * Models the recorded result of one test-case step, built from a nullable API response object and
 * flattened into an Android Parcel by hand. The secondary constructor maps each response field to
 * a default when it is missing, and it merges bug reports and bug reproductions into one list. The
 * status helpers read that state. writeToParcel and CREATOR must keep the same field order.
 */
package io.test.android.data.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import io.test.android.api.response.TestCaseStepExecutionInfo
import app.upload.UploadFileData

data class TestCaseStepExecutionData(
    val id: String = "",
    val stepExecutionStatus: TestCaseStepExecutionStatus = TestCaseStepExecutionStatus.NONE,
    val testerAnswer: String = "",
    val testCaseExecution: TestCaseExecutionData = TestCaseExecutionData(),
    val bugs: List<TestCaseShortBugData> = listOf(),
    val attachments: List<AttachmentData> = listOf(),
) : Parcelable {

    /**
     * A null info or null field falls back to the defaults. Direct bugs come first, then
     * reproductions. For example, 2 bugs and 1 reproduction give a 3-entry list.
     */
    constructor(info: TestCaseStepExecutionInfo?) : this(
        id = info?.id ?: "",
        stepExecutionStatus = TestCaseStepExecutionStatus.findType(info?.status),
        testerAnswer = info?.testerAnswer ?: "",
        testCaseExecution = TestCaseExecutionData(info?.testCaseExecution),
        bugs = (info?.bugs?.map { TestCaseShortBugData(it) } ?: listOf()) +
                (info?.bugReproductions?.map { TestCaseShortBugData(it) } ?: listOf()),
        attachments = info?.attachments?.map { AttachmentData(it) } ?: listOf()
    )

    /**
     * Wraps each attachment as an UploadFileData in the same order, so no attachments gives an
     * empty list.
     */
    fun getUploadedAttachmentFiles(): List<UploadFileData> = attachments.map { UploadFileData(it) }

    fun isBlockedStatus(): Boolean = stepExecutionStatus == TestCaseStepExecutionStatus.CAN_NOT_TEST

    /**
     * A step with no recorded status but at least one linked bug counts as failed. NONE with one
     * bug returns true, while NONE with no bugs returns false.
     */
    fun isFailedStatus(): Boolean = stepExecutionStatus == TestCaseStepExecutionStatus.FAILED
            || (stepExecutionStatus == TestCaseStepExecutionStatus.NONE && bugs.isNotEmpty())

    fun isPassedStatus(): Boolean = stepExecutionStatus == TestCaseStepExecutionStatus.PASSED

    override fun describeContents(): Int = 0

    /**
     * The status is written by its enum name, not its API string. Each list is preceded by its
     * size so CREATOR knows how many items to read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(id)
            writeString(stepExecutionStatus.name)
            writeString(testerAnswer)
            testCaseExecution.writeToParcel(this, flags)
            writeInt(bugs.size)
            bugs.forEach { it.writeToParcel(this, flags) }
            writeInt(attachments.size)
            attachments.forEach { it.writeToParcel(this, flags) }
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<TestCaseStepExecutionData> {

            // Reads fields in exactly the order writeToParcel wrote them. valueOf throws if the
            // stored name is not a constant, and !! throws on a null string.
            override fun createFromParcel(parcel: Parcel): TestCaseStepExecutionData = TestCaseStepExecutionData(
                id = parcel.readString()!!,
                stepExecutionStatus = TestCaseStepExecutionStatus.valueOf(parcel.readString()!!),
                testerAnswer = parcel.readString()!!,
                testCaseExecution = parcelableCreator<TestCaseExecutionData>().createFromParcel(parcel),
                bugs = parcel.run {
                    // A size of 0 yields an empty list, because the loop body never runs.
                    val listSize = readInt()
                    ArrayList<TestCaseShortBugData>(listSize).apply {
                        for (i in 0..<listSize) {
                            add(parcelableCreator<TestCaseShortBugData>().createFromParcel(parcel))
                        }
                    }
                },
                attachments = parcel.run {
                    val listSize = readInt()
                    ArrayList<AttachmentData>(listSize).apply {
                        for (i in 0..<listSize) {
                           add(AttachmentData.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )

            override fun newArray(size: Int): Array<TestCaseStepExecutionData?> = arrayOfNulls(size)
        }
    }
}
