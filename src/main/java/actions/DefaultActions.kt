package actions

/** Actions used where a caller passes none. */
object DefaultActions {
    val noAction: () -> Unit = {}
}
