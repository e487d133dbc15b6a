package io.test.android.dashboard

import androidx.test.core.app.ApplicationProvider
import app.di.AnalyticsModule
import app.di.ApiSettings
import app.di.AppModules
import app.di.dashboardModule
import app.di.getNetworkModule
import app.network.ApiResult
import app.repository.UserRepository
import io.test.android.api.request.OauthTokenRequest
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import tester.standin.TesterApiStandIn

// Starts the stand-in and Koin with the app's modules and the dashboard's, logged in as the seed's tester u1.
fun startDashboardKoin(standIn: TesterApiStandIn): Koin {
    ApiSettings.baseUrl = standIn.start()
    val koin = startKoin {
        androidContext(ApplicationProvider.getApplicationContext())
        modules(AppModules.getAppModule(), getNetworkModule(), AnalyticsModule.getAppModule(), dashboardModule)
    }.koin
    val users = koin.get<UserRepository>()
    val request = OauthTokenRequest("client", "secret", "web-code-1", "verifier", "io.testio.android://", "authorization_code")
    runBlocking { users.saveUser((users.fetchLogin(request) as ApiResult.Success).value) }
    return koin
}
