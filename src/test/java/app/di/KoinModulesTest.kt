/*
 * Starts Koin with the same three modules the Application uses and asks it for four types. A
 * missing or unresolvable definition makes get throw before assertNotNull runs, so the test fails
 * at the first broken binding.
 */
package app.di

import androidx.test.core.app.ApplicationProvider
import app.analytics2.AnalyticsTracker
import app.repository.DeviceTokenRegistrar
import app.repository.ProfileStatusRepository
import app.repository.DashboardRepository
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

// The three modules the Application starts hold together: the repositories and the tracker resolve.
@RunWith(RobolectricTestRunner::class)
class KoinModulesTest {
    /**
     * Koin is global, and startKoin throws while one is already running, so every test must stop
     * it.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun theModulesResolveTheRepositoriesAndTheTracker() {
        val koin = startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(AppModules.getAppModule(), getNetworkModule(), AnalyticsModule.getAppModule())
        }.koin
        assertNotNull(koin.get<ProfileStatusRepository>())
        assertNotNull(koin.get<DashboardRepository>())
        assertNotNull(koin.get<DeviceTokenRegistrar>())
        assertNotNull(koin.get<AnalyticsTracker>())
    }
}
