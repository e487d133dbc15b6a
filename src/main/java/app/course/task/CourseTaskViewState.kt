/*
 * Holds the immutable state of a course bug task: its fields, an AI summary, a feedback value and
 * a notifyChanges flag. Every mutator returns a copy in which the fields are rebuilt through
 * clone, so callers must keep the returned state. setAiMode, clearErrors and applyAiSuggestions
 * set notifyChanges to true, and updateFieldValue takes it from the caller. The two validate
 * methods leave it as it was. The derived flags are recomputed from fields on each read.
 */
package app.course.task

import io.test.android.data.model.BugField
import io.test.android.data.model.BugFieldType
import io.test.android.data.model.CourseBugAISuggestionsOutputData
import io.test.android.data.model.CourseBugFieldData

data class CourseTaskViewState(
    val aiSummary: String = "",
    val fields: List<CourseBugFieldData> = emptyList(),
    val feedbackValue: Boolean? = null,
    val notifyChanges: Boolean = false,
) {

    /**
     * all returns true for an empty list, so a state with no fields reports true.
     */
    val isAllInAiGeneratingMode: Boolean get() = fields.all { it.inAIGeneratingMode() }

    val hasAiMode: Boolean get() = fields.any { it.aiMode }

    val hasAiValue: Boolean get() = fields.any { it.aiValue != null }

    // True when there are fields and none of them shows an error.
    val hasOnlyErrors: Boolean get() = fields.isNotEmpty() && fields.none { it.showError }

    /**
     * When AI mode is turned off, null is passed as each field's aiValue. When it is turned on,
     * the existing aiValue is passed through.
     */
    fun setAiMode(aiMode: Boolean): CourseTaskViewState {
        return copy(
            fields = fields.map {
                it.clone(
                    aiMode = aiMode,
                    aiValue = if (aiMode) it.aiValue else null
                )
            },
            notifyChanges = true
        )
    }

    fun clearErrors(): CourseTaskViewState {
        return copy(
            fields = fields.map { it.clone(showError = false) },
            notifyChanges = true
        )
    }

    /**
     * Only fields whose type matches get the new value and showError set to false. If no field
     * matches, the list keeps the same contents.
     */
    fun updateFieldValue(
        bugFieldType: BugFieldType,
        value: Any?,
        notifyChanges: Boolean,
    ): CourseTaskViewState {
        return copy(
            fields = fields.map { field ->
                if (field.bugFieldType == bugFieldType) {
                    field.clone(
                        value = value,
                        showError = false
                    )
                } else field
            },
            notifyChanges = notifyChanges
        )
    }

    /**
     * Each field takes the first suggestion of its type. A field with no matching suggestion is
     * cloned with a null aiValue.
     */
    fun applyAiSuggestions(aiOutput: CourseBugAISuggestionsOutputData): CourseTaskViewState {
        return copy(
            aiSummary = aiOutput.summary,
            fields = fields.map { field ->
                val aiValue =
                    aiOutput.aiSuggestions.firstOrNull { field.bugFieldType == it.type }
                field.clone(aiValue = aiValue)
            },
            notifyChanges = true
        )
    }

    /**
     * Returns -1 when no field shows an error.
     */
    fun indexOfFirstError() = fields.indexOfFirst { it.showError }

    /**
     * Only fields whose type is in courseBugAIFieldsList are validated, and the others are kept as
     * they are.
     */
    fun validateAiFields(): CourseTaskViewState {
        return copy(fields = fields.map {
            if (BugField.courseBugAIFieldsList.contains(it.bugFieldType)) {
                it.validateValue()
            } else it
        })
    }

    fun validateAllFields(): CourseTaskViewState {
        return copy(fields = fields.map { it.validateValue() })
    }
}
