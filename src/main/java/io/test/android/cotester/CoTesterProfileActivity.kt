/*
 * Hosts the co-tester profile screens inside a navigation host fragment. createIntent puts the
 * tester id and screen name into the intent extras. setupViews inflates the navigation graph and
 * passes all of those extras to it, so the start destination receives them as arguments. The
 * activity registers itself as a destination listener in setupViews and removes that listener in
 * onDestroy.
 */
package io.test.android.cotester

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.dialog.BaseActivity
import app.ui.binding.CoTesterProfileActivityBinding
import io.test.android.R
import ui.testcycle.SimilarBugsViewModel

class CoTesterProfileActivity : BaseActivity<SimilarBugsViewModel>(SimilarBugsViewModel::class), NavController.OnDestinationChangedListener {
    companion object {
        fun createIntent(
            context: Context,
            testerId: String,
            screenName: String,
        ): Intent {
            return Intent(context, CoTesterProfileActivity::class.java).apply {
                putExtra("key_co_tester_id", testerId)
                putExtra("key_co_tester_screen_name", screenName)
            }
        }
    }

    /**
     * Inflated once, on first access; NONE means no locking, so this property is expected to be
     * read only from the main thread.
     */
    override val binding: CoTesterProfileActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        CoTesterProfileActivityBinding.inflate(layoutInflater)
    }

    private lateinit var navController: NavController
    private var hasDeviceData: Boolean = false

    override fun observeViewModel(viewModel: SimilarBugsViewModel) {
    }

    fun createBinding(): CoTesterProfileActivityBinding {
        return binding
    }

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // True only when the launching intent's extras contain the device-data key; the extras
        // built by createIntent do not include that key.
        hasDeviceData = intent.extras?.containsKey("key_device_data") == true

        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.coTesterProfileContainer) as NavHostFragment
        navController = navHostFragment.navController
        navController.addOnDestinationChangedListener(this)


        val navGraph = navController.navInflater.inflate(R.navigation.co_tester_profile_navigation)
        navController.setGraph(navGraph, intent.extras)
    }

    override fun onDestroy() {
        // Guards against onDestroy running before setupViews assigned the controller, because
        // reading an unassigned lateinit property would throw.
        if (::navController.isInitialized) {
            navController.removeOnDestinationChangedListener(this)
        }
        super.onDestroy()
    }
}
