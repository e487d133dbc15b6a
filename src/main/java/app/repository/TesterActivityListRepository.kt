/*
 * Loads one page of a tester's activity list. The activity type string picks one of ten list
 * endpoints, the cursor and sort column pass through to that endpoint, and the response is reduced
 * to a total count and the activity items, all inside executeApiCall.
 */
package app.repository

import tester.api.TesterApi
import io.test.android.api.response.TesterActivityInfoType
import io.test.android.data.model.TesterActivityType
import app.network.safeApiCall as executeApiCall

class TesterActivityListRepository(
    private val apiService: TesterApi
) {
    // Blank cursor and sort values are sent as null.
    suspend fun fetchActivityList(activityType: String, cursor: String, sortColumn: String) =
        executeApiCall {
            with(apiService) {
                // findActivityType maps the raw string to a TesterActivityType, and each listed
                // case calls its own endpoint with the same two arguments; every branch must
                // return a type that has meta and activities for the code below to compile.
                val response = when (TesterActivityType.findActivityType(activityType)) {
                    // takeIf keeps a value only when it holds a non-whitespace character, so "" or
                    // "   " become null while "abc" passes unchanged; every branch repeats this.
                    TesterActivityType.TEST -> getActivityTests(
                        cursor = cursor.takeIf { !it.isBlank() },
                        sortColumn = sortColumn.takeIf { !it.isBlank() }
                    )
                    TesterActivityType.BUG -> getActivityBugs(
                        cursor = cursor.takeIf { !it.isBlank() },
                        sortColumn = sortColumn.takeIf { !it.isBlank() }
                    )
                    TesterActivityType.BUG_REPRODUCTION -> getActivityBugReproductions(
                        cursor = cursor.takeIf { !it.isBlank() },
                        sortColumn = sortColumn.takeIf { !it.isBlank() }
                    )
                    TesterActivityType.TEST_CASE -> getActivityTestCases(
                        cursor = cursor.takeIf { !it.isBlank() },
                        sortColumn = sortColumn.takeIf { !it.isBlank() }
                    )
                    TesterActivityType.USER_STORY -> getActivityUserStories(
                        cursor = cursor.takeIf { !it.isBlank() },
                        sortColumn = sortColumn.takeIf { !it.isBlank() }
                    )
                    TesterActivityType.BUG_FIX_CONFIRMATION -> getActivityBugFixConfirmations(
                        cursor = cursor.takeIf { !it.isBlank() },
                        sortColumn = sortColumn.takeIf { !it.isBlank() }
                    )
                    TesterActivityType.SESSION_REPORT -> getActivitySessionReports(
                        cursor = cursor.takeIf { !it.isBlank() },
                        sortColumn = sortColumn.takeIf { !it.isBlank() }
                    )
                    TesterActivityType.BUG_DISPUTE -> getActivityBugDisputes(
                        cursor = cursor.takeIf { !it.isBlank() },
                        sortColumn = sortColumn.takeIf { !it.isBlank() }
                    )
                    TesterActivityType.BUG_REPORT_CONFIRMATION -> getActivityBugReportConfirmations(
                        cursor = cursor.takeIf { !it.isBlank() },
                        sortColumn = sortColumn.takeIf { !it.isBlank() }
                    )
                    // Any other result of findActivityType falls to the else branch, which throws
                    // a plain Exception with no message inside executeApiCall.
                    TesterActivityType.SINGLE_TASKS -> getActivitySingleTasks(
                        cursor = cursor.takeIf { !it.isBlank() },
                        sortColumn = sortColumn.takeIf { !it.isBlank() }
                    )
                    else -> throw Exception()
                }
                // A missing meta or count gives 0 and missing activities give an empty list, so a
                // response with neither yields Pair(0, []).
                Pair<Int, List<TesterActivityInfoType>>(response.meta?.count ?: 0, response.activities ?: emptyList())
            }
        }
}
