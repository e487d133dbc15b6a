package session

// Whether the paid activity session sheet starts or ends a session (written from InvitationDetailsFragment's calls).
enum class SessionAction { START, END }
