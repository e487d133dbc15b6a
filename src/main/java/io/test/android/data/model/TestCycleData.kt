/*
 * Holds one test cycle as an immutable Android Parcelable value. It can be built from the nullable
 * API response TestCycle, where every missing value falls back to an empty string, false, an empty
 * list or NONE, or rebuilt from a Parcel filled by writeToParcel. The private Parcel constructor
 * must read fields in exactly the order writeToParcel writes them: plain strings, nested
 * parcelables, enum names, count-prefixed lists, then booleans stored as ints. Two derived
 * properties choose a display date from the status and resolve the name of the test language.
 */
package io.test.android.data.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import io.test.android.api.response.TestCycle

/**
 * Every property has a default, so TestCycleData() gives an all-empty instance with NONE category
 * and status.
 */
data class TestCycleData(
    val id: String = "",
    val title: String = "",
    val testingType: String = "",
    val testerPricing: String = "",
    val startAt: String = "",
    val endAt: String = "",
    val companyName: String = "",
    val teamLeaderName: String = "",
    val goal: RichTextData = RichTextData(),
    val outOfScope: RichTextData = RichTextData(),
    val additionalRequirements: RichTextData = RichTextData(),
    val logo: String = "",
    val categoryIconName: String = "",
    val categoryLabel: String = "",
    val category: TestCycleCategory = TestCycleCategory.NONE,
    val status: TestCycleStatus = TestCycleStatus.NONE,
    val customerTestEnvironment: CustomerTestEnvironmentData = CustomerTestEnvironmentData(),
    val testerPayoutDetails: TesterBillingData = TesterBillingData(),
    val pricingItems: List<PayoutContributionData> = emptyList(),
    val testerPayouts: List<PayoutContributionData> = emptyList(),
    val ownPayouts: List<PayoutContributionData> = emptyList(),
    val testFeatures: List<TestFeatureData> = emptyList(),
    val availableLanguages: List<LanguageData> = emptyList(),
    val feedbackCard: FeedbackCardData = FeedbackCardData(),
    val testFeedbackAllowed: Boolean = false,
    val activitySessionsEnabled: Boolean = false,
    val customReportsEnabled: Boolean = false,
    val userStoriesAllowed: Boolean = false,
    val translationsEnabled: Boolean = false,
    val testLanguageCode: String = "",
    val currentLanguage: String = "",
    val activitySessionsPayout: String = "",
    val attachmentData: List<AttachmentData> = emptyList(),
    ) : Parcelable {
  // Reads values strictly in writeToParcel's order, so one added, removed or reordered field
  // shifts every later read. Each readString()!! throws if a null string was written, and valueOf
  // throws IllegalArgumentException when the stored name matches no enum constant.
  private constructor(parcel: Parcel) : this(
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcelableCreator<RichTextData>().createFromParcel(parcel),
      parcelableCreator<RichTextData>().createFromParcel(parcel),
      parcelableCreator<RichTextData>().createFromParcel(parcel),
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      TestCycleCategory.valueOf(parcel.readString()!!),
      TestCycleStatus.valueOf(parcel.readString()!!),
      CustomerTestEnvironmentData.CREATOR.createFromParcel(parcel),
      TesterBillingData.CREATOR.createFromParcel(parcel),
      mutableListOf<PayoutContributionData>().apply {
        // Each list is preceded by its element count; a count of 2 reads two
        // PayoutContributionData entries in a row, and a count of 0 reads nothing and gives an
        // empty list.
        repeat(parcel.readInt()) { add(parcelableCreator<PayoutContributionData>().createFromParcel(parcel)) }
      },
      mutableListOf<PayoutContributionData>().apply {
        repeat(parcel.readInt()) { add(parcelableCreator<PayoutContributionData>().createFromParcel(parcel)) }
      },
      mutableListOf<PayoutContributionData>().apply {
        repeat(parcel.readInt()) { add(parcelableCreator<PayoutContributionData>().createFromParcel(parcel)) }
      },
      mutableListOf<TestFeatureData>().apply {
        // Uses the CREATOR field directly, while the other lists use parcelableCreator. Either
        // way, each element is read in the format its own writeToParcel produced.
        repeat(parcel.readInt()) { add(TestFeatureData.CREATOR.createFromParcel(parcel)) }
      },
      mutableListOf<LanguageData>().apply {
        repeat(parcel.readInt()) { add(parcelableCreator<LanguageData>().createFromParcel(parcel)) }
      },
      parcelableCreator<FeedbackCardData>().createFromParcel(parcel),
      parcel.readInt() != 0,
      parcel.readInt() != 0,
      parcel.readInt() != 0,
      parcel.readInt() != 0,
      parcel.readInt() != 0,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      mutableListOf<AttachmentData>().apply {
        repeat(parcel.readInt()) { add(AttachmentData.CREATOR.createFromParcel(parcel)) }
      },
  )

  // Maps the API response field by field in the primary constructor's order. Note that
  // testLanguageCode is filled from defaultLanguage, and each LanguageData also receives the
  // cycle's currentLanguage. The three rich text fields pair the plain value with its
  // formattedFields counterpart.
  constructor(testCycle: TestCycle?) : this(
      testCycle?.id ?: "",
      testCycle?.title ?: "",
      testCycle?.testingType ?: "",
      testCycle?.testerPricing ?: "",
      testCycle?.startAt ?: "",
      testCycle?.endAt ?: "",
      testCycle?.companyName ?: "",
      testCycle?.teamLeader?.name ?: "",
      RichTextData(testCycle?.goal ?: "", testCycle?.formattedFields?.goal ?: ""),
      RichTextData(testCycle?.outOfScope ?: "", testCycle?.formattedFields?.outOfScope ?: ""),
      RichTextData(testCycle?.additionalRequirements ?: "", testCycle?.formattedFields?.additionalRequirements ?: ""),
      testCycle?.logo ?: "",
      testCycle?.categoryIconName ?: "",
      testCycle?.categoryLabel ?: "",
      TestCycleCategory.findCategoryType(testCycle?.category ?: ""),
      TestCycleStatus.findStatusType(testCycle?.status),
      CustomerTestEnvironmentData(testCycle?.customerTestEnvironment),
      TesterBillingData(testCycle?.testerPayoutDetails),
      testCycle?.pricing?.map { PayoutContributionData(it) } ?: emptyList(),
      testCycle?.testerPayouts?.map { PayoutContributionData(it) } ?: emptyList(),
      testCycle?.ownPayouts?.map { PayoutContributionData(it) } ?: emptyList(),
      testCycle?.testFeatures?.map { TestFeatureData(it) } ?: emptyList(),
      testCycle?.availableLanguages?.map { LanguageData(it, testCycle.currentLanguage) } ?: emptyList(),
      FeedbackCardData(testCycle?.feedbackCard),
      testCycle?.testFeedbackAllowed ?: false,
      testCycle?.activitySessionsEnabled ?: false,
      testCycle?.customReportsEnabled ?: false,
      testCycle?.userStoriesAllowed ?: false,
      testCycle?.translationsEnabled ?: false,
      testCycle?.defaultLanguage ?: "",
      testCycle?.currentLanguage ?: "",
      testCycle?.activitySessionsPayout ?: "",
      testCycle?.attachments?.map { AttachmentData(it) } ?: emptyList(),
  )

  // The date shown for the current status: empty for NONE, startAt while the cycle has not yet
  // run, and endAt once it is running or finished. For example, RUNNING with endAt "x" returns
  // "x". The when has no else branch, so any new status constant needs a branch here.
  val statusDate: String
    get() = when (status) {
      TestCycleStatus.NONE -> ""
      TestCycleStatus.INITIALIZED,
      TestCycleStatus.CUSTOMER_FINALIZED,
      TestCycleStatus.WAITING -> startAt
      TestCycleStatus.RUNNING,
      TestCycleStatus.ARCHIVED,
      TestCycleStatus.LOCKED -> endAt
    }

  fun isTestCaseTest() = TestCycleCategory.TEST_CASE == category

  // Finds the first available language whose code equals testLanguageCode and returns its name, or
  // an empty string when none matches or the list is empty.
  val testLanguageName get() = availableLanguages.firstOrNull { it.code == testLanguageCode }?.name ?: ""

  // Defines the wire format that the private Parcel constructor reads back. Both must change
  // together, and the order of the calls below is part of that format.
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeString(title)
    parcel.writeString(testingType)
    parcel.writeString(testerPricing)
    parcel.writeString(startAt)
    parcel.writeString(endAt)
    parcel.writeString(companyName)
    parcel.writeString(teamLeaderName)
    goal.writeToParcel(parcel, flags)
    outOfScope.writeToParcel(parcel, flags)
    additionalRequirements.writeToParcel(parcel, flags)
    parcel.writeString(logo)
    parcel.writeString(categoryIconName)
    parcel.writeString(categoryLabel)
    // Enums are stored by constant name so the reader can restore them with valueOf; renaming a
    // constant makes parcels written under the old name unreadable.
    parcel.writeString(category.name)
    parcel.writeString(status.name)
    customerTestEnvironment.writeToParcel(parcel, flags)
    testerPayoutDetails.writeToParcel(parcel, flags)
    // The count is written before the elements so the reader knows how many to read with repeat.
    parcel.writeInt(pricingItems.size)
    pricingItems.forEach { it.writeToParcel(parcel, flags) }
    parcel.writeInt(testerPayouts.size)
    testerPayouts.forEach { it.writeToParcel(parcel, flags) }
    parcel.writeInt(ownPayouts.size)
    ownPayouts.forEach { it.writeToParcel(parcel, flags) }
    parcel.writeInt(testFeatures.size)
    testFeatures.forEach { it.writeToParcel(parcel, flags) }
    parcel.writeInt(availableLanguages.size)
    availableLanguages.forEach { it.writeToParcel(parcel, flags) }
    feedbackCard.writeToParcel(parcel, flags)
    // Booleans are written as 1 or 0 ints, which the reader turns back into Booleans with != 0.
    parcel.writeInt(if (testFeedbackAllowed) 1 else 0)
    parcel.writeInt(if (activitySessionsEnabled) 1 else 0)
    parcel.writeInt(if (customReportsEnabled) 1 else 0)
    parcel.writeInt(if (userStoriesAllowed) 1 else 0)
    parcel.writeInt(if (translationsEnabled) 1 else 0)
    parcel.writeString(testLanguageCode)
    parcel.writeString(currentLanguage)
    parcel.writeString(activitySessionsPayout)
    parcel.writeInt(attachmentData.size)
    attachmentData.forEach { it.writeToParcel(parcel, flags) }
  }

  // Returns 0 because none of the written values are file descriptors.
  override fun describeContents(): Int {
    return 0
  }

  // Rebuilds instances through the private Parcel constructor, which is reachable here because
  // this is a nested class.
  class Creator : Parcelable.Creator<TestCycleData> {
    override fun createFromParcel(parcel: Parcel): TestCycleData = TestCycleData(parcel)

    override fun newArray(size: Int): Array<TestCycleData?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TestCycleData> = Creator()
  }
}
