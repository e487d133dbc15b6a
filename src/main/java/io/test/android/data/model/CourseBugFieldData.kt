/*
 * Models each field of a course bug-report form as an immutable, parcelable value that a screen
 * can hold, copy and validate. The companion's convert picks a subclass from the server field's
 * name. Each subclass constructor then fills the value, label, options and required flag from that
 * same BugTypeField. After that, edits go through clone and checks go through validateValue, and
 * both return a new copy instead of changing the receiver, so callers must keep the returned
 * instance. submitValue exposes the raw value for sending, while aiMode and aiValue track whether
 * an AI suggestion is pending or present.
 */
package io.test.android.data.model

import android.os.Parcelable
import androidx.annotation.StringRes
import io.test.android.R
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import app.upload.UploadFileData

@Parcelize
sealed class CourseBugFieldData(
    open val value: @RawValue Any?,
    open val label: String,
    open val bugFieldType: BugFieldType,
    open val options: List<BugFieldOptionData>,
    open val required: Boolean,
    open val showError: Boolean,
    open val updateDisabled: Boolean,
    open val aiMode: Boolean,
    open val aiValue: CourseBugFieldItemSuggestionData?
) : Parcelable {

    /**
     * Holds the chosen bug type as a single string. An empty string means nothing is chosen yet,
     * which validateValue treats as missing when the field is required.
     */
    @Parcelize
    data class BugTypeFieldData(
        override val value: String = "",
        override val label: String = "",
        override val bugFieldType: BugFieldType = BugFieldType.BUG_FIELD_BUG_TYPE,
        override val options: List<BugFieldOptionData> = listOf(),
        override val required: Boolean = false,
        override val showError: Boolean = false,
        override val updateDisabled: Boolean = false,
        override val aiMode: Boolean = false,
        override val aiValue: CourseBugFieldItemSuggestionData? = null
    ) : CourseBugFieldData(
        value = value,
        label = label,
        bugFieldType = bugFieldType,
        options = options,
        required = required,
        showError = showError,
        updateDisabled = updateDisabled,
        aiMode = aiMode,
        aiValue = null
    ) {

        /**
         * A non-null value that is not a String becomes an empty string, so clone(value = 5)
         * clears the field, while clone(value = null) keeps the current text. aiValue can only
         * become null by passing aiMode = false; a null aiValue otherwise keeps the old
         * suggestion.
         */
        override fun clone(
            value: Any?,
            updateDisabled: Boolean?,
            showError: Boolean?,
            aiMode: Boolean?,
            aiValue: CourseBugFieldItemSuggestionData?
        ): CourseBugFieldData = this.copy(
            value = if (value != null) value as? String ?: "" else this.value,
            showError = showError ?: this.showError,
            updateDisabled = updateDisabled ?: this.updateDisabled,
            aiMode = aiMode ?: this.aiMode,
            aiValue = if (aiMode == false) null else (aiValue ?: this.aiValue)
        )

        /**
         * Sends the selected string unchanged, including an empty one.
         */
        override val submitValue: Any get() = value

        /**
         * Only required fields can show an error, and a value of spaces counts as blank, so "  "
         * fails while "x" passes.
         */
        override fun validateValue(): CourseBugFieldData = copy(showError = required && value.isBlank())

        /**
         * Builds from the server field's single value. A null field gives an empty, optional field
         * with the fallback type BUG_FIELD_BUG_TYPE. required is true only when the server flag is
         * exactly true, since a null flag compares unequal to true.
         */
        constructor(field: BugTypeField?) : this(
            value = field?.value?.singleValue
                ?: "",
            label = field?.label
                ?: "",
            bugFieldType = BugFieldType.findItem(field?.name) ?: BugFieldType.BUG_FIELD_BUG_TYPE,
            options = field?.options?.map { BugFieldOptionData(it) }
                ?: listOf(),
            required = field?.required == true
        )
    }

    /**
     * Same shape as the bug type field, but it defaults to BUG_FIELD_SEVERITY and stores the
     * chosen severity as a string.
     */
    @Parcelize
    data class BugSeverityFieldData(
        override val value: String = "",
        override val label: String = "",
        override val bugFieldType: BugFieldType = BugFieldType.BUG_FIELD_SEVERITY,
        override val options: List<BugFieldOptionData> = listOf(),
        override val required: Boolean = false,
        override val showError: Boolean = false,
        override val updateDisabled: Boolean = false,
        override val aiMode: Boolean = false,
        override val aiValue: CourseBugFieldItemSuggestionData? = null
    ) : CourseBugFieldData(
        value = value,
        label = label,
        bugFieldType = bugFieldType,
        options = options,
        required = required,
        showError = showError,
        updateDisabled = updateDisabled,
        aiMode = aiMode,
        aiValue = null
    ) {
        /**
         * Same merge rules as the other string fields: null arguments keep the current state, and
         * aiMode = false also drops aiValue.
         */
        override fun clone(
            value: Any?,
            updateDisabled: Boolean?,
            showError: Boolean?,
            aiMode: Boolean?,
            aiValue: CourseBugFieldItemSuggestionData?
        ): CourseBugFieldData = this.copy(
            value = if (value != null) value as? String ?: "" else this.value,
            showError = showError ?: this.showError,
            updateDisabled = updateDisabled ?: this.updateDisabled,
            aiMode = aiMode ?: this.aiMode,
            aiValue = if (aiMode == false) null else (aiValue ?: this.aiValue)
        )

        override val submitValue: Any get() = value

        override fun validateValue(): CourseBugFieldData = copy(showError = required && value.isBlank())

        /**
         * Reads the same BugTypeField shape as the bug type field; only the fallback type used
         * when findItem finds no match differs.
         */
        constructor(field: BugTypeField?) : this(
            value = field?.value?.singleValue
                ?: "",
            label = field?.label
                ?: "",
            bugFieldType = BugFieldType.findItem(field?.name) ?: BugFieldType.BUG_FIELD_SEVERITY,
            options = field?.options?.map { BugFieldOptionData(it) }
                ?: listOf(),
            required = field?.required == true
        )
    }

    /**
     * Stores the chosen language as a string; unlike its siblings, its submitValue is declared as
     * String.
     */
    @Parcelize
    data class BugLanguageFieldData(
        override val value: String = "",
        override val label: String = "",
        override val bugFieldType: BugFieldType = BugFieldType.BUG_FIELD_LANGUAGE,
        override val options: List<BugFieldOptionData> = listOf(),
        override val required: Boolean = false,
        override val showError: Boolean = false,
        override val updateDisabled: Boolean = false,
        override val aiMode: Boolean = false,
        override val aiValue: CourseBugFieldItemSuggestionData? = null
    ) : CourseBugFieldData(
        value = value,
        label = label,
        bugFieldType = bugFieldType,
        options = options,
        required = required,
        showError = showError,
        updateDisabled = updateDisabled,
        aiMode = aiMode,
        aiValue = null
    ) {
        override fun clone(
            value: Any?,
            updateDisabled: Boolean?,
            showError: Boolean?,
            aiMode: Boolean?,
            aiValue: CourseBugFieldItemSuggestionData?
        ): CourseBugFieldData = this.copy(
            value = if (value != null) value as? String ?: "" else this.value,
            showError = showError ?: this.showError,
            updateDisabled = updateDisabled ?: this.updateDisabled,
            aiMode = aiMode ?: this.aiMode,
            aiValue = if (aiMode == false) null else (aiValue ?: this.aiValue)
        )

        /**
         * Narrows the return type to String, which the base Any? declaration allows.
         */
        override val submitValue: String get() = value

        override fun validateValue(): CourseBugFieldData = copy(showError = required && value.isBlank())

        constructor(field: BugTypeField?) : this(
            value = field?.value?.singleValue
                ?: "",
            label = field?.label
                ?: "",
            bugFieldType = BugFieldType.findItem(field?.name) ?: BugFieldType.BUG_FIELD_BUG_TYPE,
            options = field?.options?.map { BugFieldOptionData(it) }
                ?: listOf(),
            required = field?.required == true
        )
    }

    /**
     * Holds reproduction steps as an ordered list of StepsSubItem, each with a text and a 1-based
     * index. The default is one empty step numbered 1, so the form starts with an input row.
     */
    @Parcelize
    data class BugStepsFieldData(
        override val value: List<StepsSubItem> = listOf(
            StepsSubItem(
                value = "",
                index = 1
            )
        ),
        override val label: String = "",
        override val bugFieldType: BugFieldType = BugFieldType.BUG_FIELD_STEPS,
        override val options: List<BugFieldOptionData> = listOf(),
        override val required: Boolean = false,
        override val showError: Boolean = false,
        override val updateDisabled: Boolean = false,
        override val aiMode: Boolean = false,
        override val aiValue: CourseBugFieldItemSuggestionData? = null
    ) : CourseBugFieldData(
        value = value,
        label = label,
        bugFieldType = bugFieldType,
        options = options,
        required = required,
        showError = showError,
        updateDisabled = updateDisabled,
        aiMode = aiMode,
        aiValue = null
    ) {
        /**
         * Only a List replaces the steps, and only its StepsSubItem entries are kept; any other
         * value, including null, keeps the current list. If the result is empty, it is reset to a
         * single blank step with index 1. For example, clone(value = listOf("a")) has no
         * StepsSubItem entry, so it ends with that one blank step.
         */
        override fun clone(
            value: Any?,
            updateDisabled: Boolean?,
            showError: Boolean?,
            aiMode: Boolean?,
            aiValue: CourseBugFieldItemSuggestionData?
        ): CourseBugFieldData = this.copy(
            value = (if (value is List<*>) value.filterIsInstance<StepsSubItem>() else this.value)
                .let { it.ifEmpty { listOf(StepsSubItem("", 1)) } },
            showError = showError ?: this.showError,
            updateDisabled = updateDisabled ?: this.updateDisabled,
            aiMode = aiMode ?: this.aiMode,
            aiValue = if (aiMode == false) null else (aiValue ?: this.aiValue)
        )

        /**
         * Submits the StepsSubItem list itself, not just the texts.
         */
        override val submitValue: Any get() = value

        /**
         * A required step list is valid only when it has at least one step and no step is blank,
         * so steps ["Open app", " "] show an error. An optional list never shows one, and this
         * branch also clears any earlier error.
         */
        override fun validateValue(): CourseBugFieldData {
            return if (required) {
                val valid = if (value.isNotEmpty()) {
                    // any returns true on the first blank step, so one empty row makes the whole
                    // field invalid.
                    !value.any { it.value.isBlank() }
                } else {
                    false
                }
                copy(showError = !valid)
            } else {
                copy(showError = false)
            }
        }

        /**
         * Numbers the server values from 1 in list order, so ["a", "b"] becomes steps 1 and 2.
         * Only a null values list falls back to one blank step. An empty list stays empty here,
         * and validateValue then rejects it when the field is required.
         */
        constructor(field: BugTypeField?) : this(
            value = field?.value?.values
                ?.mapIndexed { index, value ->
                    StepsSubItem(
                        value = value,
                        index = 1 + index
                    )
                }
                ?: listOf(StepsSubItem("", 1)),
            label = field?.label
                ?: "",
            bugFieldType = BugFieldType.findItem(field?.name) ?: BugFieldType.BUG_FIELD_STEPS,
            options = field?.options?.map { BugFieldOptionData(it) }
                ?: listOf(),
            required = field?.required == true
        )
    }

    /**
     * Holds uploaded files as UploadFileData, and the list starts empty.
     */
    @Parcelize
    data class BugAttachmentsFieldData(
        override val value: List<UploadFileData> = listOf(),
        override val label: String = "",
        override val bugFieldType: BugFieldType = BugFieldType.BUG_FIELD_ATTACHMENTS,
        override val options: List<BugFieldOptionData> = listOf(),
        override val required: Boolean = false,
        override val showError: Boolean = false,
        override val updateDisabled: Boolean = false,
        override val aiMode: Boolean = false,
        override val aiValue: CourseBugFieldItemSuggestionData? = null
    ) : CourseBugFieldData(
        value = value,
        label = label,
        bugFieldType = bugFieldType,
        options = options,
        required = required,
        showError = showError,
        updateDisabled = updateDisabled,
        aiMode = aiMode,
        aiValue = null
    ) {
        /**
         * Keeps only the UploadFileData entries of a List, and a non-list value keeps the current
         * files. Unlike the steps field, an empty result stays empty.
         */
        override fun clone(
            value: Any?,
            updateDisabled: Boolean?,
            showError: Boolean?,
            aiMode: Boolean?,
            aiValue: CourseBugFieldItemSuggestionData?
        ): CourseBugFieldData = this.copy(
            value = if (value is List<*>) value.filterIsInstance<UploadFileData>() else this.value,
            showError = showError ?: this.showError,
            updateDisabled = updateDisabled ?: this.updateDisabled,
            aiMode = aiMode ?: this.aiMode,
            aiValue = if (aiMode == false) null else (aiValue ?: this.aiValue)
        )

        override val submitValue: Any get() = value

        /**
         * When required, at least one file is needed and every file needs a non-blank
         * attachmentId. An optional field always clears its error.
         */
        override fun validateValue(): CourseBugFieldData =
            if (required) {
                val valid = if (value.isNotEmpty()) {
                    !value.any { it.attachmentId.isBlank() }
                } else {
                    false
                }
                copy(showError = !valid)
            } else {
                copy(showError = false)
            }

        /**
         * Ignores any value the server field carries, so attachments always start empty and are
         * added later through clone.
         */
        constructor(field: BugTypeField?) : this(
            value = listOf(),
            label = field?.label
                ?: "",
            bugFieldType = BugFieldType.findItem(field?.name) ?: BugFieldType.BUG_FIELD_ATTACHMENTS,
            options = field?.options?.map { BugFieldOptionData(it) }
                ?: listOf(),
            required = field?.required == true
        )
    }

    /**
     * Serves several free-text fields. bugFieldType tells them apart and picks the hint text, with
     * BUG_FIELD_TITLE as the default.
     */
    @Parcelize
    data class BugTextInputFieldData(
        override val value: String = "",
        override val label: String = "",
        override val bugFieldType: BugFieldType = BugFieldType.BUG_FIELD_TITLE,
        override val options: List<BugFieldOptionData> = listOf(),
        override val required: Boolean = false,
        override val showError: Boolean = false,
        override val updateDisabled: Boolean = false,
        override val aiMode: Boolean = false,
        override val aiValue: CourseBugFieldItemSuggestionData? = null
    ) : CourseBugFieldData(
        value = value,
        label = label,
        bugFieldType = bugFieldType,
        options = options,
        required = required,
        showError = showError,
        updateDisabled = updateDisabled,
        aiMode = aiMode,
        aiValue = null
    ) {
        /**
         * String handling matches the other single-value fields: a non-String value clears the
         * text and a null value keeps it.
         */
        override fun clone(
            value: Any?,
            updateDisabled: Boolean?,
            showError: Boolean?,
            aiMode: Boolean?,
            aiValue: CourseBugFieldItemSuggestionData?
        ): CourseBugFieldData = this.copy(
            value = if (value != null) value as? String ?: "" else this.value,
            showError = showError ?: this.showError,
            updateDisabled = updateDisabled ?: this.updateDisabled,
            aiMode = aiMode ?: this.aiMode,
            aiValue = if (aiMode == false) null else (aiValue ?: this.aiValue)
        )

        override val submitValue: Any get() = value

        override fun validateValue(): CourseBugFieldData = copy(showError = required && value.isBlank())

        /**
         * Returns a string resource id. Four known text types map to their own hint strings, and
         * any other type uses the hintId stored on the enum value.
         */
        @StringRes
        fun getHintId() = when (bugFieldType) {
            BugFieldType.BUG_FIELD_TITLE -> R.string.hint_course_task_bug_title
            BugFieldType.BUG_FIELD_URL -> R.string.hint_course_task_bug_url
            BugFieldType.BUG_FIELD_ACTUAL_RESULT -> R.string.hint_course_task_bug_actual_result
            BugFieldType.BUG_FIELD_EXPECTED_RESULT -> R.string.hint_course_task_bug_expected_result
            else -> bugFieldType.hintId
        }

        /**
         * The type comes from the server name, so one class serves title, URL, actual result and
         * expected result. A name that findItem does not match falls back to BUG_FIELD_TITLE.
         */
        constructor(field: BugTypeField?) : this(
            value = field?.value?.singleValue
                ?: "",
            label = field?.label
                ?: "",
            bugFieldType = BugFieldType.findItem(field?.name) ?: BugFieldType.BUG_FIELD_TITLE,
            options = field?.options?.map { BugFieldOptionData(it) }
                ?: listOf(),
            required = field?.required == true
        )
    }

    // Copies the field, replacing only the non-null arguments; aiMode = false drops the AI suggestion.
    abstract fun clone(
        value: Any? = null,
        updateDisabled: Boolean? = null,
        showError: Boolean? = null,
        aiMode: Boolean? = null,
        aiValue: CourseBugFieldItemSuggestionData? = null
    ): CourseBugFieldData

    /**
     * The value as it should be sent: a String for the single-value fields, and the list itself
     * for steps and attachments.
     */
    abstract val submitValue: Any?

    fun inAIGeneratingMode(): Boolean {
        // True while AI mode is on but no suggestion has arrived yet. Once aiValue is set, or
        // aiMode is turned off, this is false.
        return aiMode && aiValue == null
    }

    /**
     * Returns a copy with showError set from required and the current value, and leaves the
     * receiver unchanged.
     */
    abstract fun validateValue(): CourseBugFieldData

    companion object {

        /**
         * Resolves the field's name once to choose the subclass. It returns null for a null field,
         * an unmatched name, or any type not handled in these nine cases.
         */
        fun convert(field: BugTypeField?): CourseBugFieldData? {
            return when (BugFieldType.findItem(field?.name)) {
                BugFieldType.BUG_FIELD_BUG_TYPE -> BugTypeFieldData(field)
                BugFieldType.BUG_FIELD_SEVERITY -> BugSeverityFieldData(field)
                BugFieldType.BUG_FIELD_LANGUAGE -> BugLanguageFieldData(field)
                BugFieldType.BUG_FIELD_STEPS -> BugStepsFieldData(field)
                BugFieldType.BUG_FIELD_ATTACHMENTS -> BugAttachmentsFieldData(field)
                // These four types share BugTextInputFieldData, whose constructor resolves the
                // name again to keep the exact type.
                BugFieldType.BUG_FIELD_TITLE, BugFieldType.BUG_FIELD_URL, BugFieldType.BUG_FIELD_ACTUAL_RESULT, BugFieldType.BUG_FIELD_EXPECTED_RESULT -> BugTextInputFieldData(
                    field
                )
                else -> null
            }
        }
    }
}
