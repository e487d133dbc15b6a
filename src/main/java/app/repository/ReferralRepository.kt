/*
 * Fetches the referral leaderboard, referral activity and referred testers through the tester API,
 * and redeems referral points, wrapping each response in its data class inside callApi. Both
 * fetchReferralActivity and redeemReferralPoints build ReferralActivityData from the response's
 * referralActivityInfo, so callers get the same result type from either. The API token is read
 * from UserPreferences rather than from the network.
 */
package app.repository

import io.test.android.api.request.RedeemReferralPointsRequest
import io.test.android.data.model.ReferralActivityData
import io.test.android.data.model.ReferralLeaderBoardData
import io.test.android.data.model.ReferralsData
import app.network.apiCall as callApi
import app.prefs.UserPreferences
import tester.api.TesterApi

/**
 * Repository for referral system API calls.
 */
class ReferralRepository(
    private val apiService: TesterApi,
    private val preferences: UserPreferences
) {
    suspend fun fetchReferralLeaderBoard(): ReferralLeaderBoardData {
        return callApi {
            val response = apiService.getReferralLeaderboard()
            ReferralLeaderBoardData(response)
        }
    }

    suspend fun fetchReferralActivity(): ReferralActivityData {
        return callApi {
            // Only the referralActivityInfo part of the referral info response is kept, and the
            // rest is dropped.
            val info = apiService.getReferralInfo().referralActivityInfo
            ReferralActivityData(info)
        }
    }

    suspend fun fetchReferralUsers(): ReferralsData {
        return callApi {
            val response = apiService.getReferredTesters()
            ReferralsData(response)
        }
    }

    fun getSessionToken(): String? {
        return preferences.getApiToken()
    }

    suspend fun redeemReferralPoints(request: RedeemReferralPointsRequest): ReferralActivityData {
        return callApi {
            // This uses the same mapping as fetchReferralActivity, applied to the redemption
            // response.
            val info = apiService.redeemReferralPoints(request).referralActivityInfo
            ReferralActivityData(info)
        }
    }
}
