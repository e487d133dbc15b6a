/*
 * Holds a bug report's fields, mapped to JSON keys through Moshi annotations, and lets the report
 * pass between Android components as a Parcelable. writeToParcel and the private Parcel
 * constructor must agree field by field. Both handle eight strings first. Then, for steps,
 * attachments and devices in turn, they handle a flag that is 0 for null and 1 otherwise, followed
 * by the size and each item. CREATOR hands the platform a Creator whose createFromParcel calls
 * that constructor. isNotEmpty decides whether any content has been entered.
 */
package io.test.android.data.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * The empty primary constructor leaves every property null; both secondary constructors delegate
 * to it before assigning.
 */
class BugDetails() : Parcelable {

    @Json(name = "test_feature_id")
    var featureId: String? = null

    @Json(name = "bug_type")
    var bugType: String? = null

    @Json(name = "title")
    var title: String? = null

    @Json(name = "severity")
    var severity: String? = null

    /**
     * The JSON key is location while the Kotlin property is url, so both names refer to the same
     * value.
     */
    @Json(name = "location")
    var url: String? = null

    @Json(name = "actual_result")
    var actualResult: String? = null

    @Json(name = "expected_result")
    var expectedResult: String? = null

    @Json(name = "input_language")
    var inputLanguage: String? = null

    @Json(name = "bug_steps_attributes")
    var steps: MutableList<StepItem>? = null

    @Json(name = "attachments")
    var attachments: MutableList<AttachmentItem>? = null

    @Json(name = "device_configurations")
    var devices: MutableList<DeviceItem>? = null

    private constructor(parcel: Parcel) : this() {
        featureId = parcel.readString()
        bugType = parcel.readString()
        title = parcel.readString()
        severity = parcel.readString()
        url = parcel.readString()
        actualResult = parcel.readString()
        expectedResult = parcel.readString()
        inputLanguage = parcel.readString()
        // Flag 0 restores a null list; a non-null empty list was written as flag 1 and size 0, so
        // it comes back as an empty ArrayList rather than null.
        if (parcel.readInt() == 0) steps = null
        else {
            val size = parcel.readInt()
            steps = ArrayList<StepItem>(size).apply {
                repeat(size) {
                    // Each item is read directly with its type's creator because writeToParcel
                    // writes items inline, with no class name before them.
                    add(parcelableCreator<StepItem>().createFromParcel(parcel))
                }
            }
        }
        if (parcel.readInt() == 0) attachments = null
        else {
            val size = parcel.readInt()
            attachments = ArrayList<AttachmentItem>(size).apply {
                repeat(size) {
                    add(AttachmentItem.CREATOR.createFromParcel(parcel))
                }
            }
        }
        if (parcel.readInt() == 0) devices = null
        else {
            val size = parcel.readInt()
            devices = ArrayList<DeviceItem>(size).apply {
                repeat(size) {
                    add(parcelableCreator<DeviceItem>().createFromParcel(parcel))
                }
            }
        }
    }

    constructor(
        featureId: String? = null,
        bugType: String? = null,
        title: String? = null,
        severity: String? = null,
        url: String? = null,
        actualResult: String? = null,
        expectedResult: String? = null,
        inputLanguage: String? = null,
        steps: MutableList<StepItem>? = null,
        attachments: MutableList<AttachmentItem>? = null,
        devices: MutableList<DeviceItem>? = null
    ) : this() {
        this.featureId = featureId
        this.bugType = bugType
        this.title = title
        this.severity = severity
        this.url = url
        this.actualResult = actualResult
        this.expectedResult = expectedResult
        this.inputLanguage = inputLanguage
        this.steps = steps
        this.attachments = attachments
        this.devices = devices
    }

    /**
     * Example: title null, url "  " and one step with a blank description make all three checks
     * true, so this returns false; setting only title to "Crash" makes it return true.
     */
    fun isNotEmpty(): Boolean {
        // True when a title, a location or any step description has been filled in
        return !(title.isNullOrBlank() && url.isNullOrBlank() && steps?.firstOrNull { !it.description.isBlank() } == null)
    }


    /**
     * Keep this in the same order the Parcel constructor reads; adding or reordering a write
     * shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(featureId)
        parcel.writeString(bugType)
        parcel.writeString(title)
        parcel.writeString(severity)
        parcel.writeString(url)
        parcel.writeString(actualResult)
        parcel.writeString(expectedResult)
        parcel.writeString(inputLanguage)
        if (steps == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(steps!!.size)
            // The !! is needed because steps is a mutable var, which the compiler cannot
            // smart-cast after the null check.
            steps!!.forEach { it.writeToParcel(parcel, flags) }
        }
        if (attachments == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(attachments!!.size)
            attachments!!.forEach { it.writeToParcel(parcel, flags) }
        }
        if (devices == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(devices!!.size)
            devices!!.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    /**
     * 0 signals that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BugDetails> = Creator()
    }

    class Creator : Parcelable.Creator<BugDetails> {
        override fun createFromParcel(parcel: Parcel): BugDetails {
            return BugDetails(parcel)
        }

        override fun newArray(size: Int): Array<BugDetails?> {
            return arrayOfNulls(size)
        }
    }
}
