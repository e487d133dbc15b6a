/*
 * Adds four fragments built on PermissionFragment to one activity, two for each ViewModelOwner,
 * and compares the ViewModels they get with the one storedViewModel gives for the activity. Koin
 * supplies SampleViewModel through a factory, so each resolution builds a new instance. Any two
 * fragments can only hold the same instance when one ViewModel store keeps it.
 */
package app.dialog

import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.analytics2.AnalyticsTracker
import app.prefs.UserPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.emptyParametersHolder
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A PermissionFragment takes its ViewModel from the store of the owner that its ViewModelOwner names. */
@RunWith(RobolectricTestRunner::class)
class PermissionFragmentTest {

    class SampleViewModel(analytics: AnalyticsTracker) : BaseViewModel(analytics)

    /**
     * The owner passed in is the only thing that differs between the four fragments below.
     */
    class SampleFragment(owner: ViewModelOwner) : PermissionFragment<SampleViewModel>(0, SampleViewModel::class, owner) {
        val sampleViewModel get() = getViewModel()
    }

    @Before
    fun startDi() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val analytics = AnalyticsTracker(FirebaseAnalytics.getInstance(context), UserPreferences(context))
        // A factory, not a single: a single would give all four fragments one instance, and the
        // assertNotSame checks could not pass.
        startKoin { modules(module { factory { SampleViewModel(analytics) } }) }
    }

    @After
    fun stopDi() = stopKoin()

    @Test
    fun ownerDecidesWhoSharesTheViewModel() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val self1 = SampleFragment(ViewModelOwner.SELF)
        val self2 = SampleFragment(ViewModelOwner.SELF)
        val shared1 = SampleFragment(ViewModelOwner.PARENT_ACTIVITY)
        val shared2 = SampleFragment(ViewModelOwner.PARENT_ACTIVITY)
        activity.supportFragmentManager.beginTransaction()
            .add(self1, "self1").add(self2, "self2").add(shared1, "shared1").add(shared2, "shared2")
            .commitNow()
        // Whoever asks first creates the ViewModel in the activity's store, and the rest find it
        // there. The empty parameter holder fits the factory, which takes no parameters.
        val activityViewModel = storedViewModel(activity, SampleViewModel::class) { emptyParametersHolder() }

        assertSame(activityViewModel, shared1.sampleViewModel)
        assertSame(activityViewModel, shared2.sampleViewModel)
        assertNotSame(activityViewModel, self1.sampleViewModel)
        assertNotSame(self1.sampleViewModel, self2.sampleViewModel)
        // Asking one SELF fragment twice returns the same instance, so its own store caches it
        // rather than calling the factory each time.
        assertSame(self1.sampleViewModel, self1.sampleViewModel)
    }
}
