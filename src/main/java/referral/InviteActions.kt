package referral

// What the invite friends tabs ask of their host (InviteFriendFragment): share the tester's invitation link.
interface InviteActions {
    fun onInviteLinkReady(invitationUrl: String)
}
