/*
 * Represents one AI suggestion for a bug field, pairing an optional field type with guidance and
 * observation text. It is parcelled with a presence flag so that a null type survives the round
 * trip through Creator.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable
import io.test.android.api.response.BugFieldGuidanceObservationInfo

data class CourseBugFieldItemSuggestionData(val type: BugFieldType? = null,
                                            val guidance: String = "",
                                            val observation: String = ""): Parcelable {
    /**
     * The type comes from BugFieldType.findItem on the item's name, which is passed even when
     * null. Guidance and observation default to empty strings.
     */
    constructor(item: BugFieldGuidanceObservationInfo?) : this(BugFieldType.findItem(item?.name),
                                                               item?.guidance ?: "",
                                                               item?.observation ?: "")

    val isNotEmpty: Boolean
        get() = !guidance.isBlank() || !observation.isBlank()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes 0 for a missing type, or 1 followed by the enum name. Creator reads the int first
        // and reads a name only when the int is nonzero.
        if(type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(type.name)
        }

        dest.writeString(guidance)
        dest.writeString(observation)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CourseBugFieldItemSuggestionData> {
        override fun createFromParcel(parcel: Parcel): CourseBugFieldItemSuggestionData {
            // A nonzero flag means a name follows. valueOf throws if that name is not a
            // BugFieldType constant.
            return CourseBugFieldItemSuggestionData(if (parcel.readInt() == 0) null else BugFieldType.valueOf(parcel.readString()),
                                                    parcel.readString(),
                                                    parcel.readString())
        }

        override fun newArray(size: Int): Array<CourseBugFieldItemSuggestionData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CourseBugFieldItemSuggestionData> = Creator()
    }
}
