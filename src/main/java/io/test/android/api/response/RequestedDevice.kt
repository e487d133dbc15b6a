/*
 * Requested device from JSON that is also Parcelable: writeToParcel writes the requirement id,
 * then a 0 or 1 flag, then the requirement's own fields, and Creator reads them back in that same
 * order.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as JsonName
import android.os.Parcel
import android.os.Parcelable

data class RequestedDevice(
    @JsonName(name = "test_scenario_requirement_id")
    val requirementId : String? = null,
    @JsonName(name = "requirement")
    val requirement : DeviceRequirementInfo? = null) : Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestedDevice> = Creator()
    }

    class Creator : Parcelable.Creator<RequestedDevice> {
        // A leading int flag tells whether a requirement follows
        override fun createFromParcel(parcel: Parcel): RequestedDevice = RequestedDevice(
            parcel.readString(),
            if (parcel.readInt() == 0) null else DeviceRequirementInfo.CREATOR.createFromParcel(parcel)
        )
        override fun newArray(size: Int): Array<RequestedDevice?> = arrayOfNulls(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(requirementId)
        // A local copy lets the compiler smart-cast the property.
        val requirement = this.requirement
        // Stopping after the 0 flag matches createFromParcel, which reads no requirement when it
        // sees 0; writing more would shift later reads.
        if (requirement == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        requirement.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
