/*
 * Holds one tester invitation as an immutable Parcelable model, built from defaults or from a
 * possibly null API response in which each missing string falls back to empty, the flag to false
 * and the device list to empty. Derived properties combine the invitation status with the test
 * cycle status to classify the invitation, and pass display fields through from the nested test
 * cycle and counters. writeToParcel and CREATOR must handle the fields in the same order, with
 * nested objects using their own parcel code and the device list prefixed by its size.
 */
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

    /**
     * A null invitation gives an empty id, access id and device id, false and no devices, while
     * status, counters and test cycle come from their own conversions of the null values.
     */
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

    /**
     * The write order must match createFromParcel exactly; status goes out as its enum name, which
     * the reader turns back with valueOf, and the flag goes out as 1 or 0 because the reader tests
     * it with != 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(status.name)
        dest.writeString(testerInvitationAccessId)
        dest.writeString(invitedDeviceId)
        dest.writeInt(if (campaignTest) 1 else 0)
        counters.writeToParcel(dest, flags)
        testCycle.writeToParcel(dest, flags)
        // The size comes before the items so the reader knows how many DevicesData entries to read
        // back.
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

    val isExpired: Boolean get() {
        return status == TestInvitationStatus.EXPIRED
    }

    val isPending: Boolean get() {
        return status == TestInvitationStatus.PENDING
    }

    val isAccepted: Boolean get() {
        return status == TestInvitationStatus.ACCEPTED
    }

    /**
     * Accepted but still WAITING, so this is a subset of isActive.
     */
    val notStarted: Boolean
        get() = status == TestInvitationStatus.ACCEPTED &&
                testCycleStatus == TestCycleStatus.WAITING

    val isActive: Boolean get() {
        return status == TestInvitationStatus.ACCEPTED &&
                (testCycleStatus == TestCycleStatus.RUNNING || testCycleStatus == TestCycleStatus.WAITING)
    }

    val isRunning: Boolean get() {
        return status == TestInvitationStatus.ACCEPTED &&
                testCycleStatus == TestCycleStatus.RUNNING
    }

    /**
     * Looks only at the test cycle status; isLocked below also requires an accepted invitation.
     */
    val isTestLockedOrArchived: Boolean get() {
        return testCycle.status == TestCycleStatus.LOCKED || testCycle.status == TestCycleStatus.ARCHIVED
    }

    val unKnown: Boolean
        get() = status == TestInvitationStatus.NONE &&
                testCycleStatus == TestCycleStatus.NONE

    val isLocked: Boolean get() {
        return status == TestInvitationStatus.ACCEPTED && isTestLockedOrArchived
    }

    /**
     * A blank id such as " " counts as empty, as does any NONE status, whatever the other fields
     * hold.
     */
    fun isNotEmpty(): Boolean {
        return !id.isNullOrBlank() && status != TestInvitationStatus.NONE
    }

    val companyName: String get() {
        return testCycle.companyName
    }

    val companyLogo: String get() {
        return testCycle.logo
    }

    val testTitle: String get() {
        return testCycle.title
    }

    val testCycleId: String get() {
        return testCycle.id
    }

    val testIdWithTitle: String get() {
        // For id "42" and a blank title this gives "#42: Test Invitation"; a blank id with title
        // "Demo" gives just "Demo".
        val testId = if (testCycleId.isNullOrBlank()) "" else "#${testCycleId}: "
        val testTitle = testTitle
        return testId + if (testTitle.isNullOrBlank()) "Test Invitation" else testTitle
    }

    val testCategoryIconName: String get() {
        return testCycle.categoryIconName
    }

    val testLanguage: String get() {
        return testCycle.testLanguageCode
    }

    val testCycleStatus: TestCycleStatus get() {
        return testCycle.status
    }

    val infoContentAvailable: Boolean
        get() = testCycle.pricingItems.isNotEmpty() || devices.isNotEmpty()

    val bugCount: Int get() {
        return counters.bugs
    }

    val chatMessageCount: Int get() {
        return counters.chatMessages
    }

    fun showFeedbackCard(): Boolean {
        return testCycle.feedbackCard.isNotEmpty
    }

    val availableLanguages: List<LanguageData> get() {
        // When translations are disabled the list is empty, whatever languages the test cycle
        // holds.
        return if (testCycle.translationsEnabled) testCycle.availableLanguages else listOf()
    }

    companion object {

        @JvmField
        val CREATOR: Creator<TesterInvitationData?> = object : Creator<TesterInvitationData?> {

            // Each !! throws if the string read is null, and valueOf throws for an unknown status
            // name.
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
                        // Reads the count written by writeToParcel, then that many devices through
                        // the DevicesData creator.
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
