/*
 * Collects an invitation's test details, the invited device id and a list of ChooserOption values
 * with their option type, and passes them between Android components as a Parcelable. It is built
 * either from a TesterInvitationData or from a Parcel, and writeToParcel must write fields in the
 * same order the Parcel constructor reads them. actionText and optionsTitle are mutable string
 * resource ids declared outside the constructor.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import chooser.ChooserOption
import chooser.deviceId

data class ChooserInfo(val id: String,
                       val testTitle: String,
                       val companyName: String = "",
                       val logoUrl: String = "",
                       val categoryIconName: String = "",
                       val invitedDeviceId: String = "",
                       val options: List<ChooserOption>,
                       val optionType: ChooserOptionType) : Parcelable {

    /**
     * Copies the invitation id, the invited device id and four test cycle fields, so an invitation
     * becomes a ChooserInfo without passing each field by hand.
     */
    constructor(invitation: TesterInvitationData,
                options: List<ChooserOption>,
                optionType: ChooserOptionType) : this(invitation.id,
                    invitation.testCycle.title,
                    invitation.testCycle.companyName,
                    invitation.testCycle.logo,
                    invitation.testCycle.categoryIconName,
                    invitation.invitedDeviceId,
                    options,
                    optionType)

    /**
     * Reads in exactly the order writeToParcel writes; each !! throws if a string came back null,
     * and valueOf throws if the stored name matches no ChooserOptionType constant.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            mutableListOf<ChooserOption>().apply {
                // The count written ahead of the options says how many serialized entries follow;
                // for example 2 reads two ChooserOption objects before the type name.
                val capacity = parcel.readInt()
                for (i in 0 until capacity) {
                    add(parcel.readSerializable() as ChooserOption)
                }
            },
            ChooserOptionType.valueOf(parcel.readString()!!)) {
    }

    /**
     * Declared in the body, so equals, copy and the parcel leave these out, and both are 0 after
     * unparcelling.
     */
    @StringRes
    var actionText = 0
    @StringRes
    var optionsTitle = 0

    // Only one option, and it is the device the invitation was sent to
    val canAcceptImmediately: Boolean
        get() = !invitedDeviceId.isBlank() && options.size == 1 && options[0].deviceId == invitedDeviceId

    val optionsEmpty: Boolean
        get() = options.isEmpty()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(testTitle)
        dest.writeString(companyName)
        dest.writeString(logoUrl)
        dest.writeString(categoryIconName)
        dest.writeString(invitedDeviceId)
        // Writing the size first is what lets the Parcel constructor know how many serializable
        // options to read back.
        dest.writeInt(options.size)
        options.forEach { dest.writeSerializable(it) }
        dest.writeString(optionType.name)
    }

    override fun describeContents() = 0

    /**
     * Naming the companion object CREATOR gives the class the static CREATOR field that Parcelable
     * lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<ChooserInfo> {
        override fun createFromParcel(parcel: Parcel) = ChooserInfo(parcel)

        override fun newArray(size: Int) = arrayOfNulls<ChooserInfo?>(size)
    }
}
