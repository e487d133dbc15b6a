package io.test.android.data.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import actions.ActionType
import io.test.android.R
import io.test.android.api.response.TestCaseStepInfo

data class TestCaseStepData constructor(
    val id: String="",
    val title: String="",
    val position: Int=-1,
    val description: String="",
    val testerQuestion: String = "",
    val needAttachment: Boolean=false,
    val attachmentData: AttachmentData = AttachmentData(),
    var hasCantTestOption: Boolean=false,
    var isPreCondition: Boolean=false,
    var stepsCount: Int=0,
    var executionId:String="",
    var actionType: ActionType? = null,
    var testCaseBugs: MutableList<TestCaseShortBugData> = mutableListOf(),
): Parcelable {
    constructor(info: TestCaseStepInfo?) : this(
        id=info?.id ?: "",
        // the title is filled from the step description
        title=info?.description ?: "",
        position=info?.position ?: -1,
        description=info?.description ?: "",
        testerQuestion = info?.testerQuestion?:"",
        needAttachment = info?.needAttachment ?: false,
        testCaseBugs = (bugsOf(info) + reproductionsOf(info)).toMutableList()
    )

    fun isCantTestButtonSelected():Boolean {
        return ActionType.CAN_NOT_TEST == actionType
    }
    fun isNoButtonSelected():Boolean {
        return ActionType.FAILED == actionType
    }
    fun isNotEmpty(): Boolean {
        return !id.isBlank()
    }
    fun isYesButtonSelected():Boolean {
        return ActionType.PASSED == actionType
    }
    fun getDisplayTitle():String {
        return if (isPreCondition) "Precondition" else title
    }
    val getIcon: Int
        get() {
            return if (isPreCondition) R.drawable.ic_orange_circle else R.drawable.ic_clock_filled
        }

    companion object CREATOR : Parcelable.Creator<TestCaseStepData> {
        override fun createFromParcel(parcel: Parcel): TestCaseStepData {
            return TestCaseStepData(
                parcel.readString()!!,
                parcel.readString()!!,
            position=parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()!=0,
            AttachmentData.CREATOR.createFromParcel(parcel),
                parcel.readInt()!=0,
                parcel.readInt()!=0,
                parcel.readInt(),
            parcel.readString()!!,
            if(parcel.readInt()==0)null else ActionType.valueOf(parcel.readString()!!),
            ArrayList(MutableList(parcel.readInt()){
                parcelableCreator<TestCaseShortBugData>().createFromParcel(parcel)
            })
        )
        }

        override fun newArray(size: Int): Array<TestCaseStepData?> {
            return arrayOfNulls(size)
        }

        private fun bugsOf(info: TestCaseStepInfo?): List<TestCaseShortBugData> {
            return info?.bugs?.map {
                TestCaseShortBugData(
                    id = it.id?:"",
                    title = it.title?:"",
                    iconName = it.bugType?.iconName?:"",
                    type = TestCaseBugType.BUG
                )
            } ?: emptyList()
        }
        private fun reproductionsOf(info: TestCaseStepInfo?): List<TestCaseShortBugData> {
            return info?.bugReproductions?.map {
                TestCaseShortBugData(
                    id = it.bug?.id?:"",
                    reproductionId = it.id?:"",
                    title = it.bug?.title?:"",
                    iconName = it.iconName?:"",
                    type = TestCaseBugType.BUG_REPRODUCTION,
                    attachments = it.attachments?.map { AttachmentData(it) }?: emptyList()
                )
            } ?: emptyList()
        }

    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeInt(position)
        dest.writeString(description)
        dest.writeString(testerQuestion)
        dest.writeInt(if(needAttachment)1 else 0)
        attachmentData.writeToParcel(dest,flags)
        dest.writeInt(if(hasCantTestOption)1 else 0)
        dest.writeInt(if(isPreCondition)1 else 0)
        dest.writeInt(stepsCount)
        dest.writeString(executionId)
        if (actionType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(actionType!!.name)
        }
        dest.writeInt(testCaseBugs.size)
        testCaseBugs.forEach {
            it.writeToParcel(dest, flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }
}
