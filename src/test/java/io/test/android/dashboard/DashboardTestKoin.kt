package io.test.android.dashboard

import androidx.test.core.app.ApplicationProvider
import app.di.AnalyticsModule
import app.di.ApiSettings
import app.di.AppModules
import app.di.bugsModule
import app.di.getNetworkModule
import app.network.ApiResult
import app.repository.UserRepository
import io.test.android.api.request.OauthTokenRequest
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import tester.standin.TesterApiStandIn
import android.view.MotionEvent
import android.view.View
import app.tester.ui.StatusAdapter
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import io.test.android.R
import io.test.android.login.LandingActivity
import io.test.android.login.ui.dashboard.history.activities.ActivityListFragment
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowLooper

// Starts the stand-in and Koin with the app's modules (the dashboard's included, and the bug screen's), logged in as the
// seed's tester u1.
fun startDashboardKoin(standIn: TesterApiStandIn): Koin {
    ApiSettings.baseUrl = standIn.start()
    val koin = startKoin {
        androidContext(ApplicationProvider.getApplicationContext())
        modules(AppModules.getAppModule(), getNetworkModule(), AnalyticsModule.getAppModule(), bugsModule)
    }.koin
    val users = koin.get<UserRepository>()
    val request = OauthTokenRequest("client", "secret", "web-code-1", "verifier", "io.testio.android://", "authorization_code")
    // The cast throws when the login fails, so setup breaks here rather than in a later screen.
    // saveUser keeps the session for later requests.
    runBlocking { users.saveUser((users.fetchLogin(request) as ApiResult.Success).value) }
    return koin
}

fun idleUntil(until: () -> Boolean) {
    // Checks first, so a true condition returns at once. Otherwise it runs the paused main looper,
    // up to 200 × 20 ms, about 4 s. It returns quietly on timeout, leaving the failure to the
    // caller's next assertion.
    repeat(200) { if (until()) return; Thread.sleep(20); ShadowLooper.idleMainLooper() }
}

// Landing's Dashboard tab, its history page, and there the row of the activity type [title]: the list of that type.
fun openActivityList(landing: LandingActivity, title: String): ActivityListFragment {
    landing.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.dashboardTab
    idleUntil { landing.findViewById<TabLayout>(R.id.dashboardTabLayout) != null }
    // Tab 1 of the Dashboard is the history page.
    landing.findViewById<TabLayout>(R.id.dashboardTabLayout).getTabAt(1)!!.select()
    // the page's rows lie below the visible window under Robolectric, so a row is bound here as the list binds it
    idleUntil { (landing.findViewById<RecyclerView>(R.id.activityDataWithProgressRv)?.adapter?.itemCount ?: 0) > 0 }
    val rows = landing.findViewById<RecyclerView>(R.id.activityDataWithProgressRv)
    assertEquals(View.GONE, landing.findViewById<View>(R.id.emptyActivityView).visibility)  // only the binding names it
    val adapter = rows.adapter as StatusAdapter
    // Every row is bound to find the one named [title]; first() throws when no row has that name.
    val row = (0 until adapter.itemCount).map { position ->
        adapter.createViewHolder(rows, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
    }.first { it.findViewById<TextView>(R.id.activityNameTv).text.toString() == title }
    row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
    val host = landing.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_landing) as NavHostFragment
    // Navigation commits later, so the wait is for the nav host's primary fragment to become the
    // list.
    idleUntil { host.childFragmentManager.primaryNavigationFragment is ActivityListFragment }
    return host.childFragmentManager.primaryNavigationFragment as ActivityListFragment
}
