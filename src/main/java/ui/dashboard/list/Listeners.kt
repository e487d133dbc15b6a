package ui.dashboard.list

import io.test.android.data.model.TestCycleCategory

// The dashboard lists' click listeners, written from their adapters' calls (CampaignAdapter, CommentAdapter,
// InvitationAdapter) and their implementers (CurrentActivityFragment; TestListFragment takes TestInvitationListener).
interface CampaignClickListener {
    fun onCampaignClicked(campaignId: String, campaignName: String)
}

interface CommentClickListener {
    fun onCommentClicked(bugId: String, testCycleId: String, commentStatus: String)
}

interface TestInvitationListener {
    fun onInvitationClicked(invitationId: String, testCycleId: String, testTitle: String, category: TestCycleCategory)
}
