/*
 * Holds profile display values built from a nullable MeResponse, with every field non-null, and
 * makes them Parcelable. writeToParcel and CREATOR.createFromParcel handle the same fields in the
 * same order. Each list is written as its size followed by its items. The nested badge, level,
 * achievement and perk models write and read their own parts through their writeToParcel and
 * CREATOR.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable
import io.test.android.api.response.MeResponse

/**
 * Model class for display profile data.
 */

data class MeData(
    val screenName: String = "",
    val membershipStatus: String = "",
    val avatar: String = "",
    val bio: String = "",
    val balance: String = "",
    val reliability: String = "",
    val quality: String = "",

    val billingAmount: String = "",
    val billingStatus: String = "",

    val isDeviceInfoCompleted: Boolean = false,
    val isLanguagesInfoCompleted: Boolean = false,

    val badges: List<TesterBadgeData> = emptyList(),

    val level: ProfileLevelData = ProfileLevelData(),
    val achievements: List<ProfileAchievementData> = emptyList(),

    val perks: List<ProfilePerkData> = emptyList(),

    val badgeCount: Int = 0
) : Parcelable {

    /**
     * A null response or null field falls back to an empty string, false, an empty list or 0. For
     * reliability and quality, null gives null?.toString(), which orEmpty turns into "" and
     * ifEmpty into "0". A missing balance stays "". The level is always built, even from a null
     * level.
     */
    constructor(response: MeResponse?) : this(
        screenName = response?.screenName.orEmpty(),
        membershipStatus = response?.membershipStatus.orEmpty(),
        avatar = response?.avatar.orEmpty(),
        bio = response?.bio.orEmpty(),
        balance = response?.balance?.toString().orEmpty(),
        reliability = response?.reliability?.toString().orEmpty().ifEmpty { "0" },
        quality = response?.quality?.toString().orEmpty().ifEmpty { "0" },
        billingAmount = response?.billingInfo?.amount.orEmpty(),
        billingStatus = response?.billingInfo?.status.orEmpty(),
        isDeviceInfoCompleted = response?.isDeviceInfoCompleted ?: false,
        isLanguagesInfoCompleted = response?.isLanguagesInfoCompleted ?: false,
        badges = response?.badges?.map { TesterBadgeData(it) } ?: emptyList(),
        level = ProfileLevelData(response?.level),
        achievements = response?.achievements?.map { ProfileAchievementData(it) } ?: emptyList(),
        perks = response?.perks?.map { ProfilePerkData(it) } ?: emptyList(),
        badgeCount = response?.counters?.badgeCount ?: 0
    )

    /**
     * Returning 0 declares no special objects, such as file descriptors, in the parceled content.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of these writes is the parcel layout. createFromParcel reads it back positionally,
     * so adding or moving a field means making the same change in both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(screenName)
            writeString(membershipStatus)
            writeString(avatar)
            writeString(bio)
            writeString(balance)
            writeString(reliability)
            writeString(quality)
            writeString(billingAmount)
            writeString(billingStatus)
            // Booleans are written as ints, 1 for true and 0 for false.
            writeInt(if (isDeviceInfoCompleted) 1 else 0)
            writeInt(if (isLanguagesInfoCompleted) 1 else 0)
            // The count goes before the items so the reader knows how many records follow. For
            // example, two badges give 2 and then two badge records.
            writeInt(badges.size)
            badges.forEach {
                it.writeToParcel(dest, flags)
            }
            // The level has no count prefix because there is exactly one.
            level.writeToParcel(dest, flags)
            writeInt(achievements.size)
            achievements.forEach {
                // Inside with(dest), this is dest, so this is the same target as the dest passed
                // above.
                it.writeToParcel(this, flags)
            }
            writeInt(perks.size)
            perks.forEach {
                it.writeToParcel(this, flags)
            }
            writeInt(badgeCount)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MeData> = object : Parcelable.Creator<MeData> {
            override fun createFromParcel(parcel: Parcel): MeData {
                parcel.run {
                    // The !! throws if a null string is read. The writer only writes these
                    // non-null String properties.
                    val screenName = readString()!!
                    val membershipStatus = readString()!!
                    val avatar = readString()!!
                    val bio = readString()!!
                    val balance = readString()!!
                    val reliability = readString()!!
                    val quality = readString()!!
                    val billingAmount = readString()!!
                    val billingStatus = readString()!!
                    // Any nonzero int reads as true, matching the 1/0 written.
                    val isDeviceInfoCompleted = readInt() != 0
                    val isLanguagesInfoCompleted = readInt() != 0
                    val badgesSize = readInt()
                    val badges = mutableListOf<TesterBadgeData>()
                    // The count read just before sets how many badge records to consume. If the
                    // read and write order differ, the counts and items go out of step.
                    repeat(badgesSize) {
                        badges.add(TesterBadgeData.CREATOR.createFromParcel(parcel))
                    }
                    // The level is read between the badges and the achievements, the same position
                    // it has in writeToParcel.
                    val level = ProfileLevelData.CREATOR.createFromParcel(parcel)

                    val achievementSize = readInt()
                    val achievements = mutableListOf<ProfileAchievementData>()
                    repeat(achievementSize) {
                        achievements.add(ProfileAchievementData.CREATOR.createFromParcel(parcel))
                    }

                    val perksSize = readInt()
                    val perks = mutableListOf<ProfilePerkData>()
                    repeat(perksSize) {
                        perks.add(ProfilePerkData.CREATOR.createFromParcel(parcel))
                    }

                    // badgeCount is the last value written, so it is read last.
                    val badgeCount = readInt()
                    return MeData(
                        screenName = screenName,
                        membershipStatus = membershipStatus,
                        avatar = avatar,
                        bio = bio,
                        balance = balance,
                        reliability = reliability,
                        quality = quality,
                        billingAmount = billingAmount,
                        billingStatus = billingStatus,
                        isDeviceInfoCompleted = isDeviceInfoCompleted,
                        isLanguagesInfoCompleted = isLanguagesInfoCompleted,
                        badges = badges,
                        level = level,
                        achievements = achievements,
                        perks = perks,
                        badgeCount = badgeCount
                    )
                }
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<MeData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
