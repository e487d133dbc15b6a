/*
 * Holds a bug's permission flags and the attributes that may be updated, built from a possibly
 * null BugPermission or from a Parcel. writeToParcel and the Parcel constructor must keep the same
 * field order: seven booleans as ints, then the string list. CREATOR is how Android rebuilds
 * instances from a Parcel.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable
import io.test.android.api.response.BugPermission

data class BugPermissionData(
    val canComment: Boolean = false,
    val canReproduce: Boolean = false,
    val canDispute: Boolean = false,
    val canAccessSuggestions: Boolean = false,
    val canCreateSuggestions: Boolean = false,
    val canDelete: Boolean = false,
    val canUpdate: Boolean = false,
    val updateAttributes: List<String> = emptyList()
) : Parcelable {


    /**
     * A null permission, or any null nested permission, gives false or an empty list. canReproduce
     * reads allowedWithoutTestSession instead of isAllowed. updateAttributes comes from the same
     * update permission as canUpdate.
     */
    constructor(permission: BugPermission?) : this(
        canComment = permission?.commentPermission?.isAllowed ?: false,
        canReproduce = permission?.reproducePermission?.allowedWithoutTestSession ?: false,
        canDispute = permission?.disputePermission?.isAllowed ?: false,
        canAccessSuggestions = permission?.accessSuggestions?.isAllowed ?: false,
        canCreateSuggestions = permission?.createSuggestions?.isAllowed ?: false,
        canDelete = permission?.deletePermission?.isAllowed ?: false,
        canUpdate = permission?.updatePermission?.isAllowed ?: false,
        updateAttributes = permission?.updatePermission?.permittedAttributes ?: emptyList(),
    )

    /**
     * Reads in exactly the order writeToParcel writes, and any nonzero int counts as true. If the
     * list is missing, the non-null assertion throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.createStringArrayList()!!
    )

    /**
     * Booleans go out as 1 or 0 ints so the Parcel constructor can turn them back with a nonzero
     * test.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (canComment) 1 else 0)
        parcel.writeInt(if (canReproduce) 1 else 0)
        parcel.writeInt(if (canDispute) 1 else 0)
        parcel.writeInt(if (canAccessSuggestions) 1 else 0)
        parcel.writeInt(if (canCreateSuggestions) 1 else 0)
        parcel.writeInt(if (canDelete) 1 else 0)
        parcel.writeInt(if (canUpdate) 1 else 0)
        parcel.writeStringList(updateAttributes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BugPermissionData> {
        override fun createFromParcel(parcel: Parcel): BugPermissionData {
            return BugPermissionData(parcel)
        }

        override fun newArray(size: Int): Array<BugPermissionData?> {
            return arrayOfNulls(size)
        }
    }
}
