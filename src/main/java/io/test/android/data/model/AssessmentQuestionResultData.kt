package io.test.android.data.model

/**
 * Result of an assessment question, passed along when a course page moves on. Its only user
 * (AcademyCoursesActivity.onNextPageClick) reads no member, so none is declared.
 */
class AssessmentQuestionResultData
