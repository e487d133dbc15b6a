/*
 * Holds a reduced copy of FeatureDetailsData, leaving out user stories, test cases and bugs, that
 * can be passed through an Android Parcel. The secondary constructor copies the summary fields and
 * turns a null active test cycle id into an empty string. writeToParcel and the nested Creator
 * must handle the same fields in the same order, and CREATOR is the field the Parcelable framework
 * uses to rebuild instances.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable

data class FeatureDetailsSubData(val id: String = "",
                                 val featureId: String = "",
                                 val testCycleId: String = "",
                                 val testLanguage: String = "",
                                 val title: String = "",
                                 val enabledBugTypes: List<String> = emptyList(),
                                 val howToFind: String = "",
                                 val description: String = "",
                                 val userStoryTestingAllowed: Boolean = false,
                                 val readConfirmationPresent: Boolean = false) : Parcelable {

    constructor(fullData: FeatureDetailsData) : this(
            id = fullData.id,
            featureId = fullData.featureId,
            testCycleId = fullData.activeTestCycleId ?: "",
            testLanguage = fullData.defaultTestLanguage,
            title = fullData.title,
            enabledBugTypes = fullData.enabledBugTypes,
            howToFind = fullData.howToFind,
            description = fullData.description,
            userStoryTestingAllowed = fullData.userStoryTestingAllowed,
            readConfirmationPresent = fullData.readConfirmationPresent)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This field order is the parcel layout, and createFromParcel reads by position, so adding,
     * removing or reordering a field needs the same change in both places or values land in the
     * wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(featureId)
        dest.writeString(testCycleId)
        dest.writeString(testLanguage)
        dest.writeString(title)
        dest.writeStringList(enabledBugTypes)
        dest.writeString(howToFind)
        dest.writeString(description)
        // Booleans are written as 1 or 0 and read back as true for any non-zero value.
        dest.writeInt(if (userStoryTestingAllowed) {
            1
        } else {
            0
        })
        dest.writeInt(if (readConfirmationPresent) {
            1
        } else {
            0
        })
    }

    class Creator : Parcelable.Creator<FeatureDetailsSubData> {
        override fun createFromParcel(parcel: Parcel): FeatureDetailsSubData {
            // Each read is non-null-asserted, which holds because every written String and list
            // property is non-null, but a parcel holding null at one of these positions would
            // throw NullPointerException.
            return FeatureDetailsSubData(
                    id = parcel.readString()!!,
                    featureId = parcel.readString()!!,
                    testCycleId = parcel.readString()!!,
                    testLanguage = parcel.readString()!!,
                    title = parcel.readString()!!,
                    enabledBugTypes = parcel.createStringArrayList()!!,
                    howToFind = parcel.readString()!!,
                    description = parcel.readString()!!,
                    userStoryTestingAllowed = parcel.readInt() != 0,
                    readConfirmationPresent = parcel.readInt() != 0)
        }

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int): Array<FeatureDetailsSubData?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeatureDetailsSubData> = Creator()
    }
}
