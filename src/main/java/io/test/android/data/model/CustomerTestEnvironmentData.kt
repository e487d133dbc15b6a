/*
 * Holds one customer test environment as a parcelable value. It is built either from defaults or
 * from a possibly null API response, where missing strings become empty and missing flags become
 * false. Parceling is done by hand: writeToParcel writes the fields in a fixed order and hands the
 * three nested objects to their own writers. The nested Creator then reads them back in exactly
 * that order, so both sequences must always change together.
 */
package io.test.android.data.model

import kotlinx.parcelize.parcelableCreator
import app.support.StringUtils

import android.os.Parcel
import android.os.Parcelable

import io.test.android.api.response.CustomerTestEnvironment

data class CustomerTestEnvironmentData(
        val id: String = "",
        val title: String = "",
        val url: String = "",
        val username: String = "",
        val password: String = "",
        val instructions: String = "",
        val furtherInstructions: String = "",
        val binaryApp: BinaryAppData = BinaryAppData(),
        val proxyInfo: ProxyInfoData = ProxyInfoData(),
        val environmentTestData: EnvironmentTestData = EnvironmentTestData(),
        val proxy: Boolean = false,
        val vpn: Boolean = false,
        val allowOrders: Boolean? = null
) : Parcelable {

    /**
     * Turns each nullable response field into a non-null value. Booleans use == true, so both null
     * and false become false. The nested objects are built from whatever sub-objects the response
     * has. Only allowOrders keeps null, meaning the value is unknown.
     */
    constructor(environment: CustomerTestEnvironment?)
            : this(
            id = environment?.id ?: "",
            title = environment?.title ?: "",
            url = environment?.url ?: "",
            username = environment?.username ?: "",
            password = environment?.password ?: "",
            instructions = environment?.instructions ?: "",
            furtherInstructions = environment?.furtherInstructions ?: "",
            binaryApp = BinaryAppData(environment?.binaryApp),
            proxyInfo = ProxyInfoData(environment?.proxyInfo),
            environmentTestData = EnvironmentTestData(environment?.envTestInfo),
            proxy = environment?.proxy == true,
            vpn = environment?.vpn == true,
            allowOrders = environment?.allowOrders
    )

    /**
     * Picks a warning from the binary app type. XAP, APPX, WGT and ZIP share one message, IPA gets
     * its own message, and any other type returns an empty string.
     */
    fun getBinaryAppNote(): String {
        return when(binaryApp.appType) {
            BinaryAppType.XAP, BinaryAppType.APPX, BinaryAppType.WGT, BinaryAppType.ZIP ->
                "Please note that you might need a specific app installed on your device to open the file with a testing environment."
            BinaryAppType.IPA -> "Please note that this testing environment is only available on iOS devices."
            else -> ""
        }
    }

    /**
     * True only when StringUtils reports the id as non-empty; both constructors fall back to an
     * empty id when none is supplied.
     */
    val hasData: Boolean
        get() = !StringUtils.isEmpty(id)

    /**
     * The order here is part of the format: the seven strings, then the three nested objects, then
     * proxy and vpn as 1 or 0, then allowOrders. Creator.createFromParcel must read in this same
     * sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(title)
            writeString(url)
            writeString(username)
            writeString(password)
            writeString(instructions)
            writeString(furtherInstructions)
            binaryApp.writeToParcel(dest, flags)
            proxyInfo.writeToParcel(dest, flags)
            environmentTestData.writeToParcel(dest, flags)
            writeInt(if(proxy) 1 else 0)
            writeInt(if(vpn) 1 else 0)
            // presence flag first, then the value
            if (allowOrders == null){
                writeInt(0)
            } else {
                // Example: false writes 1 then 0, true writes 1 then 1, and null writes a single
                // 0. This keeps null, false and true distinct after a round trip.
                writeInt(1)
                writeInt(if (allowOrders) 1 else 0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator: Parcelable.Creator<CustomerTestEnvironmentData> {
        override fun createFromParcel(parcel: Parcel): CustomerTestEnvironmentData {
            // Reads the fields back in the order they were written. The !! on each string throws
            // if the parcel holds null, but strings written by writeToParcel come from non-null
            // properties. For allowOrders, a second int is read only when the first (the presence
            // flag) is nonzero.
            return CustomerTestEnvironmentData(
                    id = parcel.readString()!!,
                    title = parcel.readString()!!,
                    url = parcel.readString()!!,
                    username = parcel.readString()!!,
                    password = parcel.readString()!!,
                    instructions = parcel.readString()!!,
                    furtherInstructions = parcel.readString()!!,
                    binaryApp = BinaryAppData.CREATOR.createFromParcel(parcel),
                    proxyInfo = ProxyInfoData.CREATOR.createFromParcel(parcel),
                    environmentTestData = parcelableCreator<EnvironmentTestData>().createFromParcel(parcel),
                    proxy = parcel.readInt() != 0,
                    vpn = parcel.readInt() != 0,
                    allowOrders = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )
        }

        /**
         * Returns an all-null array for the framework to fill.
         */
        override fun newArray(size: Int): Array<CustomerTestEnvironmentData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * mechanism looks it up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerTestEnvironmentData> = Creator()
    }

}
