/*
 * Holds a bug report's display-ready fields as an immutable value that can be passed between
 * Android components as a Parcelable. The public constructor flattens a possibly null BugReport
 * from the API into plain strings, flags, counters and child model objects, using empty strings,
 * false, zero or empty lists for anything absent. writeToParcel and the private Parcel constructor
 * form a pair that must write and read fields in exactly the same order and encoding. The CREATOR
 * companion routes unparcelling to that constructor. Computed properties derive UI values on each
 * access, such as the display id, the severity icon name and tint, and the resolved bug type key.
 */
package io.test.android.data.model

import kotlinx.parcelize.parcelableCreator
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import app.support.TimeFormatter
import io.test.android.api.response.BugReport
import io.test.android.severityStyle
import app.support.StringUtils

/**
 * BugData class represent basic and required information about current bug
 */
data class BugData(
    val id: String = "",
    val title: String  = "",
    val severity: String = "",
    val location: String = "",
    val suggestion: String = "",
    val expectedResult: String = "",
    val actualResult: String = "",
    val createdAt: String = "",
    val rawCreatedAt: String = "",
    val bugLanguage: String = "",
    val currentLanguage: String = "",
    val availableLanguages: List<LanguageData> = emptyList(),
    val steps: List<String> = emptyList(),
    val attachments: List<AttachmentData> = emptyList(),
    val customReport: CustomReportData = CustomReportData(),
    val author: String = "",
    val authorAvatar: String = "",
    val testId: String = "",
    val feature: String = "",
    val featureData: TestFeatureData? = null,
    val status: String = "",
    val statusIcon: String = "",
    val bugType: String = "",
    val bugTypeIcon: String = "",
    val bugTypeKey: String = "",
    val availableForReproduction: Boolean = false,
    val knownBug: Boolean = false,
    val devices: List<DevicesData> = emptyList(),
    val positiveReproductionDevices: List<DeviceWithReproductionData> = emptyList(),
    val negativeReproductionDevices: List<DeviceWithReproductionData> = emptyList(),
    val bugDisputeData: BugDisputeData = BugDisputeData(),
    val bugBilling: TesterBillingData = TesterBillingData(),
    val commentsCount: Int = 0,
    val suggestionsCount: Int = 0
) : Parcelable {

    /**
     * A null report, or null parts of it, yields the defaults. The child objects CustomReportData,
     * TestFeatureData, BugDisputeData and TesterBillingData are still constructed from the null
     * parts, so featureData built by this path is never null. createdAt receives the formatted
     * date while rawCreatedAt keeps the API string unchanged, and every language is tagged with
     * the report's currentLanguage.
     */
    constructor(report: BugReport?) : this(
        report?.id ?: "",
        report?.title ?: "",
        report?.severity ?: "",
        report?.location ?: "",
        report?.suggestion ?: "",
        report?.expectedResult ?: "",
        report?.actualResult ?: "",
        TimeFormatter.formatFullDate(report?.createdAt ?: ""),
        report?.createdAt ?: "",
        report?.bugLanguage ?: "",
        report?.currentLanguage ?: "",
        report?.availableLanguages?.map{lang -> LanguageData(lang, report?.currentLanguage)} ?: emptyList(),
        report?.steps?.toList() ?: emptyList(),
        report?.attachments?.map{file -> AttachmentData(file)} ?: emptyList(),
        CustomReportData(report?.report),
        report?.author?.name ?: "",
        report?.author?.avatarUrl ?: "",
        report?.test?.id ?: "",
        report?.feature?.title ?: "",
        TestFeatureData(report?.feature),
        report?.status?.name ?: "",
        report?.status?.iconName ?: "",
        report?.bugType?.name ?: "",
        report?.bugType?.iconName ?: "",
        report?.bugType?.key ?: "",
        report?.availableForReproduction ?: false,
        report?.isKnownBug ?: false,
        report?.devices?.map{device -> DevicesData(device)} ?: emptyList(),
        report?.positiveReproductionDevices?.map{device -> DeviceWithReproductionData(device)} ?: emptyList(),
        report?.negativeReproductionDevices?.map{device -> DeviceWithReproductionData(device)} ?: emptyList(),
        BugDisputeData(report?.bugDispute),
        TesterBillingData(report?.payout),
        report?.counters?.commentsCount ?: 0,
        report?.counters?.suggestionsCount ?: 0
    )

    /**
     * Reads values in the exact order writeToParcel writes them, so inserting, removing or
     * reordering a field on one side only shifts every later read. The !! on each string relies on
     * writeToParcel having written a non-null property.
     */
    private constructor(parcel: Parcel) : this(
         parcel.readString()!!,
         parcel.readString()!!,
         parcel.readString()!!,
         parcel.readString()!!,
         parcel.readString()!!,
         parcel.readString()!!,
         parcel.readString()!!,
         parcel.readString()!!,
         parcel.readString()!!,
         parcel.readString()!!,
         parcel.readString()!!,
         mutableListOf<LanguageData>().apply {
             // Each parcelable list is encoded as an item count followed by that many items,
             // matching writeInt(size) and forEach in writeToParcel.
             val size = parcel.readInt()
             repeat(size) { add(parcelableCreator<LanguageData>().createFromParcel(parcel)) }
         },
         parcel.createStringArrayList()!!,
         mutableListOf<AttachmentData>().apply {
             val size = parcel.readInt()
             repeat(size) { add(AttachmentData.CREATOR.createFromParcel(parcel)) }
         },
         CustomReportData.CREATOR.createFromParcel(parcel),
         parcel.readString()!!,
         parcel.readString()!!,
         parcel.readString()!!,
         parcel.readString()!!,
        if (parcel.readInt() == 0) null else TestFeatureData.CREATOR.createFromParcel(parcel),
         parcel.readString()!!,
         parcel.readString()!!,
         parcel.readString()!!,
         parcel.readString()!!,
         parcel.readString()!!,
         parcel.readInt() != 0,
         parcel.readInt() != 0,
         mutableListOf<DevicesData>().apply {
             val size = parcel.readInt()
             repeat(size) { add(parcelableCreator<DevicesData>().createFromParcel(parcel)) }
         },
         mutableListOf<DeviceWithReproductionData>().apply {
             val size = parcel.readInt()
             repeat(size) { add(parcelableCreator<DeviceWithReproductionData>().createFromParcel(parcel)) }
         },
         mutableListOf<DeviceWithReproductionData>().apply {
             val size = parcel.readInt()
             repeat(size) { add(parcelableCreator<DeviceWithReproductionData>().createFromParcel(parcel)) }
         },
         BugDisputeData.CREATOR.createFromParcel(parcel),
         TesterBillingData.CREATOR.createFromParcel(parcel),
         parcel.readInt(),
         parcel.readInt()
    )

    /**
     * Every write here has a matching read at the same position in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(severity)
        parcel.writeString(location)
        parcel.writeString(suggestion)
        parcel.writeString(expectedResult)
        parcel.writeString(actualResult)
        parcel.writeString(createdAt)
        parcel.writeString(rawCreatedAt)
        parcel.writeString(bugLanguage)
        parcel.writeString(currentLanguage)
        // The size goes first so the reader knows how many entries follow: two languages write 2
        // and then two LanguageData records.
        parcel.writeInt(availableLanguages.size)
        availableLanguages.forEach{ it.writeToParcel(parcel, flags) }
        // Steps use the platform string-list format, which the reader restores with
        // createStringArrayList.
        parcel.writeStringList(steps)
        parcel.writeInt(attachments.size)
        attachments.forEach{ it.writeToParcel(parcel, flags) }
        customReport.writeToParcel(parcel, flags)
        parcel.writeString(author)
        parcel.writeString(authorAvatar)
        parcel.writeString(testId)
        parcel.writeString(feature)
        // The nullable featureData is preceded by a marker: 1 followed by the object, or only 0
        // when it is null. The reader checks this marker before creating anything.
        featureData?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(status)
        parcel.writeString(statusIcon)
        parcel.writeString(bugType)
        parcel.writeString(bugTypeIcon)
        parcel.writeString(bugTypeKey)
        // Booleans are stored as ints, and the reader treats any non-zero value as true.
        parcel.writeInt(if (availableForReproduction) 1 else 0)
        parcel.writeInt(if (knownBug) 1 else 0)
        parcel.writeInt(devices.size)
        devices.forEach{ it.writeToParcel(parcel, flags) }
        parcel.writeInt(positiveReproductionDevices.size)
        positiveReproductionDevices.forEach{ it.writeToParcel(parcel, flags)  }
        parcel.writeInt(negativeReproductionDevices.size)
        negativeReproductionDevices.forEach{ it.writeToParcel(parcel, flags) }
        bugDisputeData.writeToParcel(parcel, flags)
        bugBilling.writeToParcel(parcel, flags)
        // The two counters are written last and must stay the last two reads.
        parcel.writeInt(commentsCount)
        parcel.writeInt(suggestionsCount)
    }

    /**
     * Returns 0 because none of the written content is flagged as a special object such as a file
     * descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    val bugIdDisplayText: String
        get() {
            // An id of "42" gives "#42", and an empty id still gives "#".
            return "#${id}"
        }

    val bugTypeKeyType: BugTypeKey
        get() {
            // Resolved from the raw key string through BugTypeKey.findBugType each time it is
            // read.
            return BugTypeKey.findBugType(bugTypeKey)
        }

    /**
     * Single-value fields are wrapped in one-element lists so callers can handle them the same way
     * as the multi-entry steps. NONE returns an empty list.
     */
    fun getFieldValue(fieldType: BugSuggestionFieldType): List<String> =
        when(fieldType) {
            BugSuggestionFieldType.ACTUAL_RESULT_FIELD -> listOf(actualResult)
            BugSuggestionFieldType.EXPECTED_RESULT_FIELD -> listOf(expectedResult)
            BugSuggestionFieldType.STEPS_FIELD -> steps
            BugSuggestionFieldType.TITLE_FIELD -> listOf(title)
            BugSuggestionFieldType.NONE -> emptyList()
        }


    val severityIconId: String
        get() {
            // severityStyle returns a pair whose first part feeds the icon name and whose second
            // part is a colour string. It is recomputed on every access.
            val style: Pair<String, String> = severityStyle(this.severity)
            // A first part of "high" would give "ic_high".
            return "ic_${style.first}"
        }

    val severityIconTint: Int
        get() {
            val style: Pair<String, String> = severityStyle(this.severity)
            // Color.parseColor throws IllegalArgumentException when the second part is not a
            // colour string it recognises, such as "#RRGGBB".
            return Color.parseColor(style.second)
        }

    val isCustomBugReport: Boolean
        get() {
            // Any one of three conditions makes this true: the key resolves to CUSTOM_REPORT, or
            // the custom report has a non-empty create link or a non-empty update link. Identity
            // comparison works here because enum constants are singletons.
            return this.bugTypeKeyType === BugTypeKey.CUSTOM_REPORT ||
                    StringUtils.isEmpty(this.customReport.createReportLink).not() ||
                    StringUtils.isEmpty(this.customReport.updateReportLink).not()
        }

    val isNotEmpty: Boolean
        get() {
            // Both id and title must be non-empty, so a BugData built with all defaults counts as
            // empty.
            return StringUtils.isEmpty(this.id).not() && StringUtils.isEmpty(this.title).not()
        }

    /**
     * Android locates a Parcelable's creator through a static CREATOR field. Naming the companion
     * CREATOR supplies that field.
     */
    companion object CREATOR : Parcelable.Creator<BugData> {
        override fun createFromParcel(parcel: Parcel): BugData {
            return BugData(parcel)
        }

        override fun newArray(size: Int): Array<BugData?> {
            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            return arrayOfNulls(size)
        }
    }
}
