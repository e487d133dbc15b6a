package io.test.android.data.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable.Creator
import android.os.Parcel
import android.os.Parcelable
import io.test.android.api.response.TesterInvitation

data class TesterInvitationData(
    val id: String = "",
    val status: TestInvitationStatus = TestInvitationStatus.NONE,
    val testerInvitationAccessId: String = "",
    val invitedDeviceId: String = "",
    val campaignTest: Boolean = false,
    val counters: TestFieldCountersData = TestFieldCountersData(),
    val testCycle: TestCycleData = TestCycleData(),
    val devices: List<DevicesData> = listOf(),
) : Parcelable {

    constructor(invitation: TesterInvitation?) : this(
        id = invitation?.id ?: "",
        status = TestInvitationStatus.findStatusType(invitation?.status),
        testerInvitationAccessId = invitation?.access?.id ?: "",
        invitedDeviceId = invitation?.invitedDeviceId ?: "",
        campaignTest = invitation?.campaignTest ?: false,
        counters = TestFieldCountersData(invitation?.counters),
        testCycle = TestCycleData(invitation?.testCycle),
        devices = (invitation?.requestedDevices?.map { DevicesData(it) } ?: listOf())
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(status.name)
        dest.writeString(testerInvitationAccessId)
        dest.writeString(invitedDeviceId)
        dest.writeInt(if (campaignTest) 1 else 0)
        counters.writeToParcel(dest, flags)
        testCycle.writeToParcel(dest, flags)
        dest.writeInt(devices.size)
        devices.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Access is granted by an access id or by a test environment that allows orders
    val hasAccess: Boolean
        get() = (!testerInvitationAccessId.isNullOrBlank()) || testCycle.customerTestEnvironment.allowOrders == true

    fun isExpired(): Boolean {
        return status == TestInvitationStatus.EXPIRED
    }

    fun isPending(): Boolean {
        return status == TestInvitationStatus.PENDING
    }

    fun isAccepted(): Boolean {
        return status == TestInvitationStatus.ACCEPTED
    }

    val notStarted: Boolean
        get() = status == TestInvitationStatus.ACCEPTED &&
                getTestCycleStatus() == TestCycleStatus.WAITING

    fun isActive(): Boolean {
        return status == TestInvitationStatus.ACCEPTED &&
                (getTestCycleStatus() == TestCycleStatus.RUNNING || getTestCycleStatus() == TestCycleStatus.WAITING)
    }

    fun isRunning(): Boolean {
        return status == TestInvitationStatus.ACCEPTED &&
                getTestCycleStatus() == TestCycleStatus.RUNNING
    }

    fun isTestLockedOrArchived(): Boolean {
        return testCycle.status == TestCycleStatus.LOCKED || testCycle.status == TestCycleStatus.ARCHIVED
    }

    val unKnown: Boolean
        get() = status == TestInvitationStatus.NONE &&
                getTestCycleStatus() == TestCycleStatus.NONE

    fun isLocked(): Boolean {
        return status == TestInvitationStatus.ACCEPTED && isTestLockedOrArchived()
    }

    fun isNotEmpty(): Boolean {
        return !id.isNullOrBlank() && status != TestInvitationStatus.NONE
    }

    fun getCompanyName(): String? {
        return testCycle.companyName
    }

    fun getCompanyLogo(): String? {
        return testCycle.logo
    }

    fun getTestTitle(): String? {
        return testCycle.title
    }

    fun getTestCycleId(): String? {
        return testCycle.id
    }

    fun getTestIdWithTitle(): String {
        val testId = if (getTestCycleId().isNullOrBlank()) "" else "#${getTestCycleId()}: "
        val testTitle = getTestTitle()
        return testId + if (testTitle.isNullOrBlank()) "Test Invitation" else testTitle
    }

    fun getTestCategoryIconName(): String? {
        return testCycle.categoryIconName
    }

    fun getTestLanguage(): String? {
        return testCycle.testLanguageCode
    }

    fun getTestCycleStatus(): TestCycleStatus? {
        return testCycle.status
    }

    val infoContentAvailable: Boolean
        get() = testCycle.pricingItems.isNotEmpty() || devices.isNotEmpty()

    fun getBugCount(): Int {
        return counters.bugs
    }

    fun getChatMessageCount(): Int {
        return counters.chatMessages
    }

    fun showFeedbackCard(): Boolean {
        return testCycle.feedbackCard.isNotEmpty()
    }

    fun getAvailableLanguages(): List<LanguageData> {
        return if (testCycle.translationsEnabled) testCycle.availableLanguages else listOf()
    }

    companion object {

        @JvmField
        val CREATOR: Creator<TesterInvitationData?> = object : Creator<TesterInvitationData?> {

            override fun createFromParcel(src: Parcel): TesterInvitationData? {
                return TesterInvitationData(
                    id = src.readString()!!,
                    status = TestInvitationStatus.valueOf(src.readString()!!),
                    testerInvitationAccessId = src.readString()!!,
                    invitedDeviceId = src.readString()!!,
                    campaignTest = src.readInt() !=0,
                    counters = TestFieldCountersData.CREATOR.createFromParcel(src),
                    testCycle = TestCycleData.CREATOR.createFromParcel(src),
                    devices = ArrayList<DevicesData>().apply {
                        repeat(src.readInt()) {
                            add(parcelableCreator<DevicesData>().createFromParcel(src))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<TesterInvitationData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
