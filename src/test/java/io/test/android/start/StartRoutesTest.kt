/*
 * Calls the start's repositories, taken from the global Koin context, directly against the
 * TesterApiStandIn's tables, inside runBlocking so the suspending calls finish on the test thread.
 * Each test logs in with a code through UserRepository.fetchLogin, stores the user with saveUser,
 * then reads ProfileStatusRepository. The codes web-code-1 and web-code-2 lead to different
 * profiles.
 */
package io.test.android.start

import androidx.test.core.app.ApplicationProvider
import app.di.AnalyticsModule
import app.di.ApiSettings
import app.di.AppModules
import app.di.getNetworkModule
import app.network.ApiResult
import app.prefs.UserPreferences
import app.repository.ProfileStatusRepository
import app.repository.UserRepository
import io.test.android.api.request.OauthTokenRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import tester.standin.TesterApiStandIn

// The start's calls (ping, OAuth code login, tester state) through the Koin-built repositories to the stand-in.
@RunWith(RobolectricTestRunner::class)
class StartRoutesTest {
    private val standIn = TesterApiStandIn()
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        ApiSettings.baseUrl = standIn.start()
        koin = startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(AppModules.getAppModule(), getNetworkModule(), AnalyticsModule.getAppModule())
        }.koin
    }

    @After
    fun tearDown() {
        stopKoin()
        standIn.stop()
    }

    /**
     * Only the code differs between requests; the other OAuth fields are fixed.
     */
    private fun request(code: String) = OauthTokenRequest("client", "secret", code, "verifier", "io.testio.android://", "authorization_code")

    @Test
    fun codeLoginThenStateAndPing() = runBlocking {
        val users = koin.get<UserRepository>()
        val status = koin.get<ProfileStatusRepository>()
        assertFalse(status.isNotTester())
        val user = (users.fetchLogin(request("web-code-1")) as ApiResult.Success).value
        users.saveUser(user)
        assertTrue(koin.get<UserPreferences>().hasApiToken())
        assertFalse(status.getProfileStatus()!!.isNotAllowed())
        // The same code a second time fails, so a code is accepted only once.
        assertTrue(users.fetchLogin(request("web-code-1")) is ApiResult.Failure)
        // With maintenance set, isNotTester turns true even for the tester who just logged in, so
        // its answer also depends on the service table and not only on the profile.
        standIn.table("service")["maintenance"] = true
        assertTrue(status.isNotTester())
    }

    @Test
    fun bannedTesterIsNotAllowed() = runBlocking {
        val users = koin.get<UserRepository>()
        users.saveUser((users.fetchLogin(request("web-code-2")) as ApiResult.Success).value)
        // web-code-2 logs in a tester whose profile status reports banned.
        assertEquals(true, koin.get<ProfileStatusRepository>().getProfileStatus()?.isBanned())
    }
}
