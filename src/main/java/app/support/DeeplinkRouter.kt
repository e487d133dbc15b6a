/*
 * Turns the parsed content of a deeplink into the Intent for the screen that should open.
 * buildIntent first settles the session: a blank tester id leads to login, empty content leads to
 * the landing screen, and content whose tester differs from the logged-in one restarts the landing
 * screen with a message. Only when all three checks pass does it read the destination type. It
 * then calls the factory of the matching screen and passes on just the content fields that screen
 * uses. Landing destinations that name a tab are marked so the activity stack above the landing
 * screen is cleared.
 */
package app.support

import android.content.Context
import android.content.Intent
import io.test.android.R
import io.test.android.common.DeeplinkDestinationFragmentActivity
import io.test.android.confirmations.BugFixConfirmationDetailsActivity
import io.test.android.confirmations.report.BugReportConfirmationActivity
import io.test.android.courses.AcademyCoursesActivity
import io.test.android.data.model.AcademyCourseData
import io.test.android.data.model.DeeplinkDestinationContentData
import io.test.android.data.model.DestinationType
import io.test.android.data.model.TestCaseData
import io.test.android.data.model.TestCaseStatus
import io.test.android.invitations.singleTask.CustomSingleTaskActivity
import io.test.android.invitations.test.StartDestination
import io.test.android.invitations.test.TestInvitationDetailsActivity
import io.test.android.login.LandingActivity
import io.test.android.login.LoginActivity
import io.test.android.reproductions.FensaTraDetailsActivity
import io.test.android.testcase.execution.TestCaseExecutionActivity
import io.test.android.testcase.overview.execution.FeatureTestCasesActivity
import io.test.android.testcycles.BugReportActivity

object DeeplinkRouter {
    
    /**
     * Builds an Intent for the given deeplink content data
     * @param [contentData] the structured content data for the destination
     * @param [testerId] the ID of the logged-in tester
     */
    fun buildIntent(context: Context, contentData: DeeplinkDestinationContentData, testerId: String) =
        when {
            // This check comes first, so without a logged-in tester the content is never read and
            // no other branch runs.
            testerId.isBlank() -> {
                LoginActivity.createIntent(context)
            }
            // Empty content is checked before the tester comparison, so an empty payload opens the
            // plain landing screen and never the unauthorized restart.
            contentData.isEmpty -> {
                LandingActivity.createStartIntent(context)
            }
            // The content names the tester it was meant for. A mismatch restarts the landing
            // screen with the unauthorized_app_start text instead of building any destination
            // intent.
            contentData.testerId != testerId -> {
                LandingActivity.createRestartIntent(context, context.getString(R.string.unauthorized_app_start))
            }
            else -> {
                // Only the tab branches set this flag, and it is read in the apply block after the
                // inner when has produced its intent.
                var shouldClearTop = false
                // This when is used as an expression with no else branch, so it must cover every
                // DestinationType, and any new value needs a branch here before the code compiles.
                when (contentData.destinationType) {
                    DestinationType.BUG_DETAILS -> {
                        BugReportActivity.LAUNCHER.createBugIdIntent(context, contentData.testCycleId, contentData.bugId)
                    }
                    DestinationType.TEST_OVERVIEW -> {
                        // Opens the invitation details screen at its overview. TEST_CHAT below
                        // uses the same factory and the same fields, and differs only in its start
                        // destination.
                        TestInvitationDetailsActivity.createIntent(
                            context = context,
                            testInvitationId = contentData.invitationId,
                            testCycleId = contentData.testCycleId,
                            testCategory = contentData.testCategory,
                            testTitle = contentData.testTitle,
                            startDestination = StartDestination.NoDestination  // the overview, where the screen opens
                        )
                    }
                    DestinationType.TEST_CHAT -> {
                        // The chat start destination carries the message id to show and the number
                        // of messages to fetch, which comes from getChatMessageCountToFetch.
                        TestInvitationDetailsActivity.createIntent(
                            context = context,
                            testInvitationId = contentData.invitationId,
                            testCycleId = contentData.testCycleId,
                            testCategory = contentData.testCategory,
                            testTitle = contentData.testTitle,
                            startDestination = StartDestination.ChatDestination(
                                messageId = contentData.chatMessageId,
                                limit = contentData.getChatMessageCountToFetch()
                            )
                        )
                    }
                    DestinationType.BUG_REPRODUCTION -> {
                        FensaTraDetailsActivity.createIntent(context, contentData.invitationId, contentData.bugTitle)
                    }
                    DestinationType.BUG_REPORT_CONFIRMATION -> {
                        BugReportConfirmationActivity.createIntent(context, contentData.bugReportConfirmationId, contentData.bugTitle)
                    }
                    // Both list types open the landing screen on the explore-invitations tab,
                    // because the screen name is always taken from EXPLORE_TEST_INVITATIONS.
                    DestinationType.TEST_INVITATION_LIST, DestinationType.EXPLORE_TEST_INVITATIONS -> {
                        shouldClearTop = true
                        LandingActivity.createStartIntent(context, DestinationType.EXPLORE_TEST_INVITATIONS.screenName)
                    }
                    DestinationType.EXPLORE_AVAILABLE_TASKS -> {
                        shouldClearTop = true
                        LandingActivity.createStartIntent(context, DestinationType.EXPLORE_AVAILABLE_TASKS.screenName)
                    }
                    // Both confirmation kinds open the same details screen with the same two
                    // fields, and the kind itself is not passed on.
                    DestinationType.INTERNAL_BFC,
                    DestinationType.EXTERNAL_BFC -> {
                        BugFixConfirmationDetailsActivity.createIntent(context, contentData.bugFixConfirmationId, contentData.bugTitle)
                    }
                    DestinationType.EXTERNAL_SINGLE_TASK -> {
                        CustomSingleTaskActivity.createIntent(context, contentData.customTaskId, contentData.customTaskTitle)
                    }
                    DestinationType.TEST_CASE_EXECUTION -> {
                        // The execution screen starts from a TestCaseData built here with only the
                        // execution id and a RUNNING status, rather than from a test case read
                        // from the content.
                        TestCaseExecutionActivity.launcher.createIntent(
                            context = context,
                            initialTestCase = TestCaseData(status = TestCaseStatus.RUNNING, id = contentData.executionId),
                            testCycleId = contentData.testCycleId
                        )
                    }
                    DestinationType.TEST_FEATURE -> {
                        FeatureTestCasesActivity.createIntent(context, contentData.testCycleId, contentData.testFeatureId, contentData.featureTitle)
                    }
                    DestinationType.BADGE_DETAILS -> {
                        // Badge details hand over the whole content object, while every other
                        // branch picks out single fields.
                        DeeplinkDestinationFragmentActivity.createIntent(context, contentData)
                    }
                    DestinationType.ACADEMY_COURSE -> {
                        // The course id, title and page id are bundled into one AcademyCourseData,
                        // so the course screen receives the page to open along with the course.
                        AcademyCoursesActivity.createIntent(context, AcademyCourseData(
                            id = contentData.academyCourseId,
                            courseTitle = contentData.courseTitle,
                            currentPageId = contentData.coursePageId
                        ))
                    }
                    DestinationType.LEARN_TAB -> {
                        shouldClearTop = true
                        LandingActivity.createStartIntent(context, DestinationType.LEARN_TAB.screenName)
                    }
                    // NONE opens the landing screen with no tab and leaves shouldClearTop false,
                    // so the stack is not cleared.
                    DestinationType.NONE -> LandingActivity.createStartIntent(context)
                }.apply {
                    // With FLAG_ACTIVITY_CLEAR_TOP, Android closes the activities above an
                    // existing landing activity in the task. Tab destinations therefore return to
                    // that landing activity instead of stacking another copy on top.
                    if (shouldClearTop) addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
            }
        }
}
