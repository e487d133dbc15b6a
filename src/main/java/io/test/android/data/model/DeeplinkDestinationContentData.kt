/*
 * Holds the values carried by a deep link or notification that tell the app which screen to open
 * and with which ids, titles and limits. An instance is built either from a JSON payload through
 * the secondary constructor or from a Parcel through the nested Creator. The same object can then
 * be passed between Android components as a Parcelable. isEmpty checks whether the ids the chosen
 * destination needs are present, and getChatMessageCountToFetch turns the chat limit into a
 * page-aligned fetch size.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

/**
 * A dataobject holding DeepLink Destination's content
 */

data class DeeplinkDestinationContentData(
        val destinationType: DestinationType = DestinationType.NONE,
        val testerId: String = "",
        val notificationTitle: String = "",
        val notificationBody: String = "",
        val invitationId: String = "",
        val testCycleId: String = "",
        val testFeatureId: String = "",
        val customTaskId: String = "",
        val customTaskTitle: String = "",
        val chatMessageId: String = "",
        val chatMessageLimit: Int = 0,
        val bugId: String = "",
        val executionId: String = "",
        val bugFixConfirmationId: String = "",
        val bugReportConfirmationId: String = "",
        val academyCourseId: String = "",
        val coursePageId: String = "",
        val testTitle: String = "",
        val featureTitle: String = "",
        val bugTitle: String = "",
        val courseTitle: String = "",
        val badgeId: String = "",
        val granteeId: String = "",
        val badgeTitle: String = "",
        val testCategory: TestCycleCategory = TestCycleCategory.NONE
) : Parcelable {

    /**
     * Reads each field from the JSON payload; optString gives "" and optInt gives 0 for a missing
     * key, so no field is ever null. Several keys differ from the property names, e.g. "course_id"
     * fills academyCourseId, "test_cycle_title" fills testTitle and "badge_name" fills badgeTitle.
     */
    constructor(params: JSONObject) : this(
            DestinationType.findType(params.optString("screen_name")),
            params.optString("tester_id"),
            params.optString("notification_title"),
            params.optString("notification_body"),
            params.optString("invitation_id"),
            params.optString("test_cycle_id"),
            params.optString("test_feature_id"),
            params.optString("custom_task_id"),
            params.optString("custom_task_title"),
            params.optString("chat_message_id"),
            params.optInt("chat_message_limit"),
            params.optString("bug_id"),
            params.optString("execution_id"),
            params.optString("bug_fix_confirmation_id"),
            params.optString("bug_report_confirmation_id"),
            params.optString("course_id"),
            params.optString("course_page_id"),
            params.optString("test_cycle_title"),
            params.optString("test_feature_title"),
            params.optString("bug_title"),
            params.optString("course_title"),
            params.optString("badge_id"),
            params.optString("grantee_id"),
            params.optString("badge_name"),
            TestCycleCategory.findCategoryType(params.optString("test_cycle_category"))
    )

    /**
     * True when testerId is blank or any id the current destination needs is blank. For example,
     * BUG_DETAILS with testCycleId "5" and bugId "" is empty. The when is used as a value with no
     * else branch, so a new DestinationType constant will not compile until it gets a branch here.
     */
    val isEmpty: Boolean
        get() = testerId.isNullOrBlank() || when (destinationType) {
            DestinationType.BUG_REPRODUCTION -> invitationId.isNullOrBlank()
            DestinationType.BUG_DETAILS -> (testCycleId.isNullOrBlank() || bugId.isNullOrBlank())
            DestinationType.INTERNAL_BFC, DestinationType.EXTERNAL_BFC -> bugFixConfirmationId.isNullOrBlank()
            DestinationType.BUG_REPORT_CONFIRMATION -> bugReportConfirmationId.isNullOrBlank()
            DestinationType.TEST_CASE_EXECUTION -> executionId.isNullOrBlank() || testCycleId.isNullOrBlank()
            DestinationType.TEST_FEATURE -> testFeatureId.isNullOrBlank() || testCycleId.isNullOrBlank()
            // Overview and chat screens also need a known test category, so a category that
            // resolved to NONE marks the data as empty even when both ids are set.
            DestinationType.TEST_OVERVIEW, DestinationType.TEST_CHAT -> (testCategory == TestCycleCategory.NONE) || testCycleId.isNullOrBlank() || invitationId.isNullOrBlank()
            DestinationType.ACADEMY_COURSE -> academyCourseId.isNullOrBlank() || coursePageId.isNullOrBlank()
            DestinationType.EXTERNAL_SINGLE_TASK -> customTaskId.isNullOrBlank()
            DestinationType.BADGE_DETAILS -> badgeId.isNullOrBlank()
            // These list and tab screens need no id beyond testerId.
            DestinationType.TEST_INVITATION_LIST, DestinationType.EXPLORE_AVAILABLE_TASKS, DestinationType.EXPLORE_TEST_INVITATIONS, DestinationType.LEARN_TAB -> false
            // A payload whose screen resolved to NONE is always treated as empty.
            DestinationType.NONE -> true
        }

    /**
     * Rounds the limit down to whole pages of 25 and adds two pages. For example, a limit of 30
     * gives (1 + 2) * 25 = 75, and a limit of 50 gives (2 + 2) * 25 = 100. A limit of zero or
     * below falls back to one page of 25.
     */
    fun getChatMessageCountToFetch(): Int {
        if (chatMessageLimit > 0) {
            return ((chatMessageLimit / 25) + 2) * 25
        }
        return 25
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in Creator.createFromParcel exactly, because
     * Parcel values have no keys. The enums are stored by their name and restored with valueOf.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(destinationType.name)
        dest.writeString(testerId)
        dest.writeString(notificationTitle)
        dest.writeString(notificationBody)
        dest.writeString(invitationId)
        dest.writeString(testCycleId)
        dest.writeString(testFeatureId)
        dest.writeString(customTaskId)
        dest.writeString(customTaskTitle)
        dest.writeString(chatMessageId)
        dest.writeInt(chatMessageLimit)
        dest.writeString(bugId)
        dest.writeString(executionId)
        dest.writeString(bugFixConfirmationId)
        dest.writeString(bugReportConfirmationId)
        dest.writeString(academyCourseId)
        dest.writeString(coursePageId)
        dest.writeString(testTitle)
        dest.writeString(featureTitle)
        dest.writeString(bugTitle)
        dest.writeString(courseTitle)
        dest.writeString(badgeId)
        dest.writeString(granteeId)
        dest.writeString(badgeTitle)
        dest.writeString(testCategory.name)
    }

    class Creator : Parcelable.Creator<DeeplinkDestinationContentData> {
        override fun createFromParcel(parcel: Parcel): DeeplinkDestinationContentData {
            // The non-null assertions hold because every string written was a non-null Kotlin
            // String. valueOf throws if the stored name is no longer a constant of the enum.
            return DeeplinkDestinationContentData(
                    DestinationType.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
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
                    parcel.readString()!!,
                    parcel.readString()!!,
                    TestCycleCategory.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<DeeplinkDestinationContentData?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeeplinkDestinationContentData> = Creator()
    }
}
