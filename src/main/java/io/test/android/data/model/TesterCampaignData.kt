/*
 * Maps a possibly null campaign response into an immutable campaign model, filling in empty
 * strings, empty lists and false for missing fields, then derives readiness flags from the status
 * and the two acceptance flags.
 */
package io.test.android.data.model

import io.test.android.api.response.TesterCampaignInfo

data class TesterCampaignData(
    val id: String = "",
    val name: String = "",
    val description: String = "",
    val logoUrl: String = "",
    val status: CampaignStatus = CampaignStatus.PENDING,
    val languagesAccepted: Boolean = false,
    val devicesAccepted: Boolean = false,
    val requestedLanguages: String = "",
    val requestedDevices: List<RequirementData> = emptyList(),
    val languageConfigUrl: String = "",
    val deviceConfigUrl: String = "",
    val pastTests: List<ActivityTestData> = emptyList()
) {
    /**
     * A null info leaves every field at its default except status, which is whatever
     * CampaignStatus.findStatus returns for null; nested devices and past tests are converted one
     * element at a time.
     */
    constructor(info: TesterCampaignInfo?) : this(
        id = info?.id ?: "",
        name = info?.name ?: "",
        description = info?.description ?: "",
        logoUrl = info?.logoUrl ?: "",
        status = CampaignStatus.findStatus(info?.status),
        languagesAccepted = info?.languagesAccepted == true,
        devicesAccepted = info?.devicesAccepted == true,
        requestedLanguages = info?.requestedLanguages ?: "",
        requestedDevices = info?.requestedDevices?.map { RequirementData(it) } ?: emptyList(),
        languageConfigUrl = info?.languageConfigUrl ?: "",
        deviceConfigUrl = info?.deviceConfigUrl ?: "",
        pastTests = info?.pastTests?.map { it.convert() } ?: emptyList()
    )

    val isNotEmpty: Boolean get() = id.isBlank().not()
    /**
     * Active only when all three conditions hold, so READY with devicesAccepted false is not
     * active.
     */
    val isActive: Boolean get() = status == CampaignStatus.READY && languagesAccepted && devicesAccepted
    val isPending: Boolean get() = status == CampaignStatus.PENDING
    /**
     * A PENDING campaign never asks for languages or devices, even when neither is accepted.
     */
    val shouldAddLanguages: Boolean get() = isPending.not() && languagesAccepted.not()
    val shouldAddDevices: Boolean get() = isPending.not() && devicesAccepted.not()
}
