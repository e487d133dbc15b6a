/*
 * Logs analytics for the user story page through the tracker handed to BaseViewModel.
 */
package userstory

import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel

class UserStoryViewModel(analyticsManager: AnalyticsTracker) : BaseViewModel(analyticsManager) {
	fun trackStoryViewed(
		testCycleId: String,
		userStoryId: String,
	) {
		// A blank story id logs nothing; the story id is sent as "feature_id".
		if (!userStoryId.isBlank()) analytics.logEvent(
			"user_story_viewed", mapOf(
				"test_id" to testCycleId,
				"feature_id" to userStoryId
			)
		)
	}
}
