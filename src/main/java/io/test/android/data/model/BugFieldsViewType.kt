package io.test.android.data.model

/** Row layout of a bug form field; [id] is its RecyclerView view type. */
enum class BugFieldsViewType(val id: Int) {
    DROP_DOWN(1),
    SEVERITY(2),
    INPUT(3),
    STEPS(4),
    ATTACHMENTS(5),
    MULTI_CHOICE(6)
}
