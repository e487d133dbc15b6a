package app.invitations.singleTask

// What the tester does with a single task.
enum class SingleTaskAction {
    /**
     * Reordering these constants changes their ordinal values and their compareTo order.
     */
    ACCEPT,
    REJECT,
    START,
    CONFIRM
}
