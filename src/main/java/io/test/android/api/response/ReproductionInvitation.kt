/*
 * Describes one invitation to reproduce a bug, read from JSON under the annotated keys. When
 * arguments are left out, Kotlin defaults make the non-null strings empty and build fresh
 * requirement and test-environment objects, so those fields are never null. The bug, payout, time
 * left and timestamp fields stay null when absent.
 */
package io.test.android.api.response

import com.squareup.moshi.Json as SerializedName

data class ReproductionInvitation(
        @SerializedName(name = "id")
        val id: String = "",
        @SerializedName(name = "bug_id")
        val bugId: String = "",
        @SerializedName(name = "icon_name")
        val iconName: String = "",
        @SerializedName(name = "status")
        val status: String = "",
        @SerializedName(name = "bug")
        val bug: BugReport? = null,
        @SerializedName(name = "requirements")
        val deviceRequirements: DeviceRequirementsInfo = DeviceRequirementsInfo(),
        @SerializedName(name = "customer_test_environment")
        val customerTestEnvironment: CustomerTestEnvironment = CustomerTestEnvironment(),
        @SerializedName(name = "bug_reproduction_payout")
        val payout: String? = null,
        @SerializedName(name = "expire_at")
        val expireAt: String? = null,
        @SerializedName(name = "time_left")
        val timeLeft: Int? = null,
        @SerializedName(name = "accepted_at")
        val acceptedAt: String? = null,
        @SerializedName(name = "declined_at")
        val declinedAt: String? = null,
        @SerializedName(name = "reset_at")
        val resetAt: String? = null
)
