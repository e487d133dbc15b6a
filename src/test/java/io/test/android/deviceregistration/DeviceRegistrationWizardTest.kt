/*
 * Runs RegisterDeviceActivity end to end under Robolectric against the TesterApiStandIn. setUp
 * starts the TesterApiStandIn, points ApiSettings.baseUrl at it and starts Koin with the devices
 * and me modules. It also logs in and saves the user, and writes an installation id to
 * DevicePreferences before any screen opens. The first test checks the stored registration and the
 * CREATED result the wizard returns. The second opens the wizard from the Me tab's edit button and
 * checks that rd1 is updated in place, with the UPDATED result. waitFor drives the main looper
 * between checks and throws a named AssertionError on timeout.
 */
package io.test.android.deviceregistration

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.AnalyticsModule
import app.di.ApiSettings
import app.di.AppModules
import app.di.devicesModule
import app.di.getNetworkModule
import app.di.meModule
import app.network.ApiResult
import app.repository.UserRepository
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.test.android.R
import io.test.android.login.LandingActivity
import io.test.android.api.request.OauthTokenRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tester.standin.TesterApiStandIn
import java.time.Duration

// The wizard as LandingActivity/ProfileFragment start it: registered devices -> search (an empty query first)
// -> connect (submitted once with nothing chosen; more browsers than the list shows) -> OS versions -> registered on the
// stand-in; and the profile's registered device edited.
@RunWith(RobolectricTestRunner::class)
class DeviceRegistrationWizardTest {
    private val standIn = TesterApiStandIn()
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // Set before startKoin, so anything the network module builds from ApiSettings uses the
        // TesterApiStandIn's address.
        ApiSettings.baseUrl = standIn.start()
        val koin = startKoin {
            androidContext(context)
            modules(AppModules.getAppModule(), getNetworkModule(), AnalyticsModule.getAppModule(), devicesModule, meModule)
        }.koin
        runBlocking {
            val users = koin.get<UserRepository>()
            // The login must succeed. Otherwise the cast to ApiResult.Success throws
            // ClassCastException and setUp fails before the test runs.
            users.saveUser((users.fetchLogin(OauthTokenRequest("client", "secret", "web-code-1", "verifier", "io.testio.android://", "authorization_code")) as ApiResult.Success).value)
        }
        // this installation already registered the seed's device rd1
        context.getSharedPreferences("DevicePreferences", Context.MODE_PRIVATE).edit().putString("device_unique_id", "install-1").commit()
    }

    @After
    fun tearDown() {
        // stopKoin clears the global context, so the next test's startKoin can run.
        stopKoin()
        standIn.stop()
    }

    /**
     * Each of up to 200 tries advances the main looper 100 ms, runs what is due, checks the
     * condition, then sleeps 20 ms. That allows 20 s of looper time and about 4 s of real sleep
     * before the error names what was awaited.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun Activity.list(id: Int) = findViewById<RecyclerView>(id)

    /**
     * Measures and lays the list out at 1080 by 1920, so view holders exist for the rows that fit.
     * A position outside that area still gives null and fails the !!.
     */
    private fun RecyclerView.clickItem(position: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun registersANewDeviceThroughTheWizard() {
        // launchActivityForResult keeps the activity's result, so scenario.result can be read once
        // the activity finishes.
        val scenario = ActivityScenario.launchActivityForResult<RegisterDeviceActivity>(RegisterDeviceActivity.createIntent(context))
        lateinit var activity: RegisterDeviceActivity
        // The reference kept from onActivity is used directly for the rest of the test.
        scenario.onActivity { activity = it }

        // registered devices of this installation
        waitFor("registered devices") { activity.list(R.id.devicesRV)?.adapter?.itemCount == 1 }
        assertEquals("or", activity.findViewById<TextView>(R.id.orTxt).text.toString())
        activity.findViewById<View>(R.id.connectNewDevice).performClick()

        // search: the empty query asks nothing and shows the hint; a model name finds the device
        waitFor("search screen") { activity.findViewById<View>(R.id.typeToSearchContainer) != null }
        // Requests are counted by path suffix before the hint shows, so the equal count below
        // proves that the empty query sent no search.
        val searchesBefore = standIn.requests.count { it.path!!.endsWith("devices/search") }
        val typeToSearch = activity.findViewById<View>(R.id.typeToSearchContainer)
        waitFor("type-to-search hint") { typeToSearch.visibility == View.VISIBLE }
        assertEquals(searchesBefore, standIn.requests.count { it.path!!.endsWith("devices/search") })
        activity.findViewById<android.widget.EditText>(R.id.searchEditText).setText("pixel")
        waitFor("search results") { activity.list(R.id.devicesRV).adapter!!.itemCount == 1 }
        activity.list(R.id.devicesRV).clickItem(0)

        // connect: submitting with no OS version and no browser shows both errors
        waitFor("OS browsers") { activity.list(R.id.browsersRv)?.adapter?.itemCount == 6 }
        // Clicking connect with nothing chosen must leave the activity open and show both error
        // views.
        activity.findViewById<View>(R.id.actionConnectDevice).performClick()
        assertTrue(activity.findViewById<View>(R.id.osVersionError).visibility == View.VISIBLE)
        assertTrue(activity.findViewById<View>(R.id.browsersError).visibility == View.VISIBLE)
        // the list shows one browser row at a time: Firefox picked, the list scrolled to the end (rows recycled), Brave picked
        val browsers = activity.list(R.id.browsersRv)
        // Position 1 is picked while the list is 1920 tall. The first child's height then serves
        // as one row's height.
        browsers.clickItem(1)
        val row = browsers.getChildAt(0).height
        browsers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(row, View.MeasureSpec.EXACTLY))
        // Laid out one row tall, the list shows a single row, so reaching position 5 needs
        // scrolling and recycles the holder that showed position 1.
        browsers.layout(0, 0, 1080, row)
        // Five scrolls of one row each move the visible row from position 0 to 5, the last of the
        // six browsers.
        repeat(5) { browsers.scrollBy(0, row) }
        // The stored browser list checked below must still contain the pick made on the recycled
        // row, not only this one.
        browsers.findViewHolderForAdapterPosition(5)!!.itemView.performClick()

        // OS versions: pick 15 and come back
        activity.findViewById<View>(R.id.osVersion).performClick()
        // Three OS versions are expected, and clickItem(2) picks the third.
        waitFor("OS versions") { activity.list(R.id.osVersionsRV)?.adapter?.itemCount == 3 }
        activity.list(R.id.osVersionsRV).clickItem(2)
        waitFor("back on connect") { activity.findViewById<android.widget.TextView>(R.id.osVersion)?.text?.toString() == "15" }
        activity.findViewById<View>(R.id.actionConnectDevice).performClick()

        // The seed's rd1 plus the new device make two entries in registered_devices.
        waitFor("registration") { standIn.table("registered_devices").size == 2 }
        @Suppress("UNCHECKED_CAST")
        val stored = standIn.table("registered_devices").values.map { it as Map<String, Any?> }.single { it["id"] != "rd1" }
        val config = stored["device_configuration"] as Map<*, *>
        // Must equal the id written to DevicePreferences in setUp.
        assertEquals("install-1", stored["installation_token"])
        assertEquals("d-pixel8", (config["device"] as Map<*, *>)["id"])
        assertEquals("v15", (config["operating_system_version"] as Map<*, *>)["id"])
        // The list is compared in order: Firefox, then Brave, the order they were picked.
        assertEquals(listOf("br-firefox", "br-brave"), (config["browsers"] as List<*>).map { (it as Map<*, *>)["id"] })
        waitFor("finish") { activity.isFinishing }
        // scenario.result waits for the finish, which the waitFor above has already driven the
        // looper to.
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        assertEquals(LandingActivity.DeviceRegistrationState.CREATED, scenario.result.resultData.getSerializableExtra("key_device_registration_state"))
    }

    // Me tab: the profile's registered device (rd1, Chrome) opens the wizard's connect page in edit mode; Firefox added.
    @Test
    fun editsTheProfilesRegisteredDevice() {
        // Keeping the controller lets finally pause, stop and destroy LandingActivity.
        val landing = Robolectric.buildActivity(LandingActivity::class.java).setup()
        try {
            landing.get().findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.meTab
            // The registration card going GONE is taken as the sign that the profile's device has
            // loaded.
            waitFor("the profile's device") { landing.get().findViewById<View>(R.id.deviceRegistrationCard)?.visibility == View.GONE }
            landing.get().findViewById<View>(R.id.editDeviceBtn).performClick()
            // Robolectric records the start without launching it, so the edit button's intent is
            // taken from the shadow and launched as its own scenario.
            val scenario = ActivityScenario.launchActivityForResult<RegisterDeviceActivity>(shadowOf(landing.get()).nextStartedActivity)
            lateinit var activity: RegisterDeviceActivity
            scenario.onActivity { activity = it }

            waitFor("OS browsers") { activity.list(R.id.browsersRv)?.adapter?.itemCount == 6 }
            // The form must open with rd1's OS version 14 already filled in.
            assertEquals("14", activity.findViewById<android.widget.TextView>(R.id.osVersion).text.toString())
            // Only Firefox is clicked; Chrome is expected to come from rd1's stored configuration.
            activity.list(R.id.browsersRv).clickItem(1)
            activity.findViewById<View>(R.id.actionConnectDevice).performClick()

            @Suppress("UNCHECKED_CAST")
            val config = { (standIn.table("registered_devices")["rd1"] as Map<String, Any?>)["device_configuration"] as Map<*, *> }
            // Two browsers in the stored configuration means the edit has reached the
            // TesterApiStandIn.
            waitFor("the edit") { (config()["browsers"] as List<*>).size == 2 }
            // Still one entry: the edit must update rd1, not add a device.
            assertEquals(1, standIn.table("registered_devices").size)
            assertEquals("d-galaxy", (config()["device"] as Map<*, *>)["id"])
            assertEquals(listOf("br-chrome", "br-firefox"), (config()["browsers"] as List<*>).map { (it as Map<*, *>)["id"] })
            waitFor("finish") { activity.isFinishing }
            assertEquals(LandingActivity.DeviceRegistrationState.UPDATED, scenario.result.resultData.getSerializableExtra("key_device_registration_state"))
        } finally {
            // Runs even when an assertion fails, and tears LandingActivity down before tearDown
            // stops Koin.
            landing.pause().stop().destroy()
        }
    }
}
