/*
 * Gathers the invitation list response: count, permission, tester status and course come from the
 * response metadata with fallbacks, and each invitation is converted into TesterInvitationData.
 */
package io.test.android.data.model

import io.test.android.api.response.TesterInvitationsResponse

data class TesterInvitationsData(
    val count: Int = 0,
    val accessAllowed: Boolean = false,
    val testerAttrs: TesterProfileAttributesData = TesterProfileAttributesData(),
    val course: AcademyCourseData = AcademyCourseData(),
    val invitations: List<TesterInvitationData> = listOf()
) {

    constructor(response: TesterInvitationsResponse?) : this(
        count = response?.invitationMeta?.count ?: 0,
        accessAllowed = response?.invitationMeta?.permission?.isAllowed ?: false,
        testerAttrs = TesterProfileAttributesData(response?.invitationMeta?.testerStatus),
        course = AcademyCourseData(response?.invitationMeta?.courseInfo),
        invitations = response?.invitations?.map { TesterInvitationData(it) } ?: listOf()
    )

    /**
     * Invitations are hidden when access is not allowed, even if the list has entries.
     */
    val hasInvitations: Boolean
        get() = accessAllowed && invitations.isNotEmpty()

    /**
     * Only testers flagged for campaign onboarding get the course; everyone else gets a new
     * default course object.
     */
    fun getCampaignOnboardingCourse(): AcademyCourseData {
        return if (testerAttrs.isCampaignOnboarding) course else AcademyCourseData()
    }
}
