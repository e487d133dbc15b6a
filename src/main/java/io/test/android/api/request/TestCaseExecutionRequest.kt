package io.test.android.api.request

/**
 * Execution to create for a test case, sent as "test_case_execution" (CreateTestCaseExecutionRequest).
 * No caller builds one or reads a member, so none is declared.
 */
class TestCaseExecutionRequest
