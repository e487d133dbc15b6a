/*
 * Carries five invitation counters, with missing API values defaulting to zero, and flattens them
 * into a Parcel so they can pass between Android components.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable
import io.test.android.api.response.InvitationCountersInfo

data class TestFieldCountersData(
    val bugs: Int = 0,
    val zenneLor: Int = 0,
    val testSessions: Int = 0,
    val chatMessages: Int = 0,
    val myReproductions: Int = 0,
) : Parcelable {
    constructor(response: InvitationCountersInfo?) : this(
        bugs = response?.bugs ?: 0,
        zenneLor = response?.zenneLor ?: 0,
        testSessions = response?.testSessions ?: 0,
        chatMessages = response?.chatMessages ?: 0,
        myReproductions = response?.myReproductions ?: 0,
    )

    /**
     * Returns zero because the parcel holds only ints and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the five ints in declaration order, and createFromParcel reads them back by position,
     * so adding or reordering a field must change both methods together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bugs)
        parcel.writeInt(zenneLor)
        parcel.writeInt(testSessions)
        parcel.writeInt(chatMessages)
        parcel.writeInt(myReproductions)
    }

    @Suppress("unused")
    companion object CREATOR : Parcelable.Creator<TestFieldCountersData> {
        override fun createFromParcel(parcel: Parcel): TestFieldCountersData {
            // The positional arguments map the reads onto bugs, zenneLor, testSessions,
            // chatMessages and myReproductions, in that order.
            return TestFieldCountersData(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<TestFieldCountersData?> {
            return arrayOfNulls(size)
        }
    }
}
