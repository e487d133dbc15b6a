package io.test.android.data.model

import io.test.android.R

/**
 * Field of a bug report form. [key] is the field's name in the API (bug type fields, permitted
 * attributes); [labelId] and [hintId] are string ids (0: no hint), [viewType] the row it is shown in.
 */
enum class BugFieldType(
    val key: String,
    val labelId: Int,
    val hintId: Int,
    val viewType: BugFieldsViewType
) {
    BUG_FIELD_LANGUAGE("input_language", R.string.label_language, R.string.hint_please_select, BugFieldsViewType.DROP_DOWN),
    BUG_FIELD_FEATURE_ID("test_feature_id", R.string.feature, R.string.hint_please_select, BugFieldsViewType.DROP_DOWN),
    BUG_FIELD_BUG_TYPE("bug_type", R.string.label_bug_type, R.string.hint_please_select, BugFieldsViewType.DROP_DOWN),
    BUG_FIELD_TITLE("title", R.string.label_bug_title, R.string.hint_bug_title, BugFieldsViewType.INPUT),
    BUG_FIELD_URL("location", R.string.label_url, R.string.hint_bug_url, BugFieldsViewType.INPUT),
    BUG_FIELD_SEVERITY("severity", R.string.label_severity, R.string.hint_please_select, BugFieldsViewType.SEVERITY),
    BUG_FIELD_STEPS("steps", R.string.label_steps_to_reproduce, R.string.hint_bug_steps, BugFieldsViewType.STEPS),
    BUG_FIELD_ACTUAL_RESULT("actual_result", R.string.label_actual_result, R.string.hint_bug_actual_result, BugFieldsViewType.INPUT),
    BUG_FIELD_EXPECTED_RESULT("expected_result", R.string.label_expected_result, R.string.hint_bug_expected_result, BugFieldsViewType.INPUT),
    BUG_FIELD_ATTACHMENTS("attachments", R.string.label_attachments, 0, BugFieldsViewType.ATTACHMENTS),
    BUG_FIELD_DEVICES("device_configurations", R.string.label_devices, 0, BugFieldsViewType.MULTI_CHOICE);

    companion object {
        fun findItem(key: String?): BugFieldType? = entries.firstOrNull { it.key == key }
    }
}
