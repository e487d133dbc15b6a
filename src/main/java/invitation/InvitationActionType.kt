package invitation

// What the tester did with an invitation (the invitation screens' result extra "key_invitation_action_type").
enum class InvitationActionType { ACCEPT, REJECT, QUIT, NO_SEATS }
