/*
 * Groups the field values of a course task submission, identified by page, task and task type,
 * with each value held by a CourseBugFieldData in taskFields. Each getter finds the first field of
 * its bugFieldType and returns its submitValue only when it has the expected runtime type and
 * content; in every other case it returns null, so null stands for "not filled in". isNotEmpty
 * checks only that the identifying parts and some fields are present.
 */
package io.test.android.data.model

data class CourseTaskSubmissionData(
  val coursePageId: String = "",
  val courseTaskId: String = "",
  val courseTaskType: CourseTaskVersionType? = null,
  val taskFields: List<CourseBugFieldData> = listOf()
) {

  /**
   * Only the first field of a type is read, so duplicates are ignored. A submitValue that is not a
   * String, or that is blank such as "  ", returns null, the same as a missing field; the other
   * single-value getters below follow this same rule.
   */
  fun getSelectedTitle(): String? {
    val titleField: CourseBugFieldData? =
      taskFields.find { it.bugFieldType == BugFieldType.BUG_FIELD_TITLE }
    val selectedTitle: String? = titleField?.submitValue as? String
    return if (selectedTitle.isNullOrBlank()) {
      null
    } else {
      selectedTitle
    }
  }

  fun getSelectedLanguage(): String? {
    val languageField: CourseBugFieldData? =
      taskFields.find { it.bugFieldType == BugFieldType.BUG_FIELD_LANGUAGE }
    val selectedLanguage: String? = languageField?.submitValue as? String
    return if (selectedLanguage.isNullOrBlank()) {
      null
    } else {
      selectedLanguage
    }
  }

  fun getSelectedBugType(): String? {
    val bugTypeField: CourseBugFieldData? =
      taskFields.find { it.bugFieldType == BugFieldType.BUG_FIELD_BUG_TYPE }
    val selectedBugType: String? = bugTypeField?.submitValue as? String
    return if (selectedBugType.isNullOrBlank()) {
      null
    } else {
      selectedBugType
    }
  }

  fun getSelectedSeverity(): String? {
    val severityField: CourseBugFieldData? =
      taskFields.find { it.bugFieldType == BugFieldType.BUG_FIELD_SEVERITY }
    val selectedSeveirty: String? = severityField?.submitValue as? String
    return if (selectedSeveirty.isNullOrBlank()) {
      null
    } else {
      selectedSeveirty
    }
  }

  fun getSelectedUrl(): String? {
    val urlField: CourseBugFieldData? =
      taskFields.find { it.bugFieldType == BugFieldType.BUG_FIELD_URL }
    val selectedUrl: String? = urlField?.submitValue as? String
    return if (selectedUrl.isNullOrBlank()) {
      null
    } else {
      selectedUrl
    }
  }

  fun getSelectedExpectedResult(): String? {
    val expectedResultField: CourseBugFieldData? =
      taskFields.find { it.bugFieldType == BugFieldType.BUG_FIELD_EXPECTED_RESULT }
    val selectedExpectedResult: String? = expectedResultField?.submitValue as? String
    return if (selectedExpectedResult.isNullOrBlank()) {
      null
    } else {
      selectedExpectedResult
    }
  }

  fun getSelectedActualResult(): String? {
    val actualResultField: CourseBugFieldData? =
      taskFields.find { it.bugFieldType == BugFieldType.BUG_FIELD_ACTUAL_RESULT }
    val selectedActualResult: String? = actualResultField?.submitValue as? String
    return if (selectedActualResult.isNullOrBlank()) {
      null
    } else {
      selectedActualResult
    }
  }

  /**
   * Steps are read as a list: a missing field or a submitValue that is not a List returns null.
   */
  fun getSelectedSteps(): List<String>? {
    val stepsField: CourseBugFieldData? =
      taskFields.find { it.bugFieldType == BugFieldType.BUG_FIELD_STEPS }
    val selectedSteps: List<*>? = stepsField?.submitValue as? List<*>
    return if (selectedSteps == null) {
      null
    } else {
      // Entries that are not steps are skipped
      val selectedStepValues: List<String> = selectedSteps.filterIsInstance<StepsSubItem>().map { it.value }
      // A list with no StepsSubItem entries, including an empty list, is reported as null rather
      // than as an empty list.
      if (selectedStepValues.isEmpty()) {
        null
      } else {
        selectedStepValues
      }
    }
  }

  /**
   * courseTaskId is not checked, and the fields themselves may still hold blank values; only
   * whether the list has any entries matters here.
   */
  fun isNotEmpty(): Boolean =
    coursePageId.isNotBlank() && courseTaskType != null && taskFields.isNotEmpty()

}
