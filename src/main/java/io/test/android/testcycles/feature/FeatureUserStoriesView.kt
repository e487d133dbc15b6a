/*
 * Shows a feature's user stories in a list, with at most one status banner above it.
 * bindUserStories hides all banners, then picks the first case that matches in a fixed order. That
 * case's status replaces the status of each story not already PASSED, FAILED or BLOCKED, and the
 * list is then handed to the adapter. The activity supplies the tap listener through
 * setUserStoryActionListener, which forwards it to the adapter.
 */
package io.test.android.testcycles.feature

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.support.ErrorDialogs
import io.test.android.R
import io.test.android.data.model.TestCycleStatus
import io.test.android.data.model.TestInvitationStatus
import io.test.android.data.model.UserStoryData
import io.test.android.data.model.UserStoryStatus

/**
 * Custom view used to show information about user stories
 */
class FeatureUserStoriesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttrs) {
    /**
     * Assigned in init, after the layout is inflated into this view.
     */
    private val lockedLayout: View
    private val inactiveLayout: View
    private val statusText: AppCompatTextView
    private val storiesRecycler: RecyclerView
    private val storyAdapter: UserStoryAdapter = UserStoryAdapter()

    init {
        orientation = VERTICAL
        // The layout must be inflated before the findViewById calls below, or they would find
        // nothing.
        View.inflate(context, R.layout.view_feature_user_stories, this)
        lockedLayout = findViewById(R.id.testingLockedLayout)
        inactiveLayout = findViewById(R.id.testingInactiveLayout)
        statusText = findViewById(R.id.testNotRunningTv)
        storiesRecycler = findViewById(R.id.userStoriesRv)
        storiesRecycler.layoutManager = LinearLayoutManager(context)
        storiesRecycler.adapter = storyAdapter
        // The locked banner's action opens a fixed web page through ErrorDialogs.openUrl.
        findViewById<TextView>(R.id.testingLockedAction).setOnClickListener {
            openTesterSite(context, it)
        }
    }

    /**
     * Open tester info site in browser.
     */
    private fun openTesterSite(context: Context, v: View) {
        ErrorDialogs.openUrl(context, "https://portal.example/")
    }

    /**
     * Bind user stories to adapter.
     *
     *  @param userStories user stories to bind
     *  @param userStoryTestingAllowed flag indicating if user story testing is allowed
     *  @param readConfirmed flag indicating if feature reading has been confirmed by user
     *  @param invitationStatus current test invitation status, see [TestInvitationStatus]
     *  @param testCycleStatus status of current test cycle, see [TestCycleStatus] for details
     */
    fun bindUserStories(
        userStories: List<UserStoryData>,
        userStoryTestingAllowed: Boolean,
        readConfirmed: Boolean,
        invitationStatus: TestInvitationStatus,
        testCycleStatus: TestCycleStatus
    ) {
        // Every banner is reset, so only the case chosen below is visible.
        lockedLayout.visibility = View.GONE
        inactiveLayout.visibility = View.GONE
        statusText.visibility = View.GONE
        // For example, testing not allowed with the invitation not ACCEPTED is restricted. Not
        // allowed, ACCEPTED and LOCKED is not restricted, and falls through to the completed
        // message.
        val showRestrictedAccess = (!userStoryTestingAllowed
                &&
                (invitationStatus != TestInvitationStatus.ACCEPTED
                        || (testCycleStatus != TestCycleStatus.LOCKED
                        && testCycleStatus != TestCycleStatus.ARCHIVED)))
        val showReadConfirmation = !readConfirmed
                && testCycleStatus == TestCycleStatus.RUNNING
        // The first matching branch wins. For example, a RUNNING cycle with the read not confirmed
        // gives NOT_READY, even when the invitation is NONE.
        val defaultStatus: UserStoryStatus? = if (showRestrictedAccess) {
            lockedLayout.visibility = View.VISIBLE
            UserStoryStatus.NOT_ALLOWED
        } else if (showReadConfirmation) {
            inactiveLayout.visibility = View.VISIBLE
            UserStoryStatus.NOT_READY
        } else if (testCycleStatus == TestCycleStatus.INITIALIZED
            || testCycleStatus == TestCycleStatus.CUSTOMER_FINALIZED
            || testCycleStatus == TestCycleStatus.WAITING
        ) {
            statusText.setText(R.string.user_story_testing_not_started_message)
            statusText.visibility = View.VISIBLE
            UserStoryStatus.TEST_NOT_STARTED
        } else if (testCycleStatus == TestCycleStatus.LOCKED
            || testCycleStatus == TestCycleStatus.ARCHIVED
        ) {
            statusText.setText(R.string.user_story_testing_completed_message)
            statusText.visibility = View.VISIBLE
            UserStoryStatus.TEST_FINISHED
        } else if (invitationStatus == TestInvitationStatus.NONE
            || testCycleStatus == TestCycleStatus.NONE
        ) {
            statusText.setText(R.string.user_story_testing_broken_message)
            statusText.visibility = View.VISIBLE
            UserStoryStatus.TEST_BROKEN
        } else {
            // With no banner case, stories keep their own statuses.
            null
        }

        val finalStories = if (defaultStatus != null) {
            userStories.map {
                // Final outcomes are kept: a FAILED story stays FAILED while other stories become,
                // for example, TEST_FINISHED.
                val status: UserStoryStatus? = if (it.status in listOf(
                        UserStoryStatus.PASSED, UserStoryStatus.FAILED,
                        UserStoryStatus.BLOCKED
                    )
                ) it.status
                else defaultStatus
                // copy builds a new item, leaving the caller's list items unchanged.
                it.copy(status = status)
            }
        } else userStories
        // The adapter receives either the remapped list or the original list.
        storyAdapter.replaceStories(finalStories)
    }

    /**
     * Set listener for user story actions.
     *
     *  @param itemActionListener listener instance to set
     */
    fun setUserStoryActionListener(itemActionListener: UserStoryAdapter.UserStoryActionListener) {
        // Can be called before or after bindUserStories, since the listener is held by the
        // adapter.
        storyAdapter.setActionListener(itemActionListener)
    }
}
