/*
 * Inflates every navigation graph in R.navigation with a NavInflater whose fragment and activity
 * navigators only create plain destinations. It then checks that each id named in USED is either a
 * destination id or an action on some destination in any graph. Ids are looked up by reflection on
 * R.id. A name missing from R.id fails the size check, and an id that no graph knows fails the
 * last assertion, which lists the unresolved names.
 */
package io.test.android.res

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavInflater
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import androidx.navigation.NavGraphNavigator
import androidx.test.core.app.ApplicationProvider
import io.test.android.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Every action id the code navigates by is an action (or destination) of one of the graphs. */
@RunWith(RobolectricTestRunner::class)
class NavigationGraphsTest {
    /**
     * Creates destinations of the given kind and nothing more, which is enough for inflation
     * without real fragment or activity navigators.
     */
    private class Plain(val kind: String) : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(kind)
    }

    @Test
    fun graphsResolveTheCodesActions() {
        val provider = NavigatorProvider().apply {
            // NavGraphNavigator lets nested navigation elements be inflated.
            addNavigator(NavGraphNavigator(this))
            addNavigator("fragment", Plain("fragment"))
            addNavigator("activity", Plain("activity"))
        }
        val inflater = NavInflater(ApplicationProvider.getApplicationContext(), provider)
        // Every field of R.navigation is read as a resource id and inflated.
        val graphs = R.navigation::class.java.fields.map { inflater.inflate(it.getInt(null)) }
        val nodes = graphs.flatMap { g -> g.nodes() }
        // An id resolves if any node has it as its own id or holds an action with that id.
        fun resolves(id: Int) = nodes.any { it.id == id || it.getAction(id) != null }
        val ids = R.id::class.java.fields.filter { it.name in USED }.associate { it.name to it.getInt(null) }
        // The sizes match only if every name in USED exists as a field of R.id; on failure the
        // message lists the names that were found.
        assertTrue(ids.keys.toString(), ids.size == USED.size)
        val missing = ids.filterValues { !resolves(it) }.keys
        assertTrue("unresolved: $missing", missing.isEmpty())
    }

    /**
     * Returns the graph itself followed by all its descendants; a nested graph adds itself and its
     * children through the recursive call.
     */
    private fun NavGraph.nodes(): List<NavDestination> =
        listOf(this) + iterator().asSequence().flatMap { if (it is NavGraph) it.nodes() else listOf(it) }

    companion object {
        /**
         * Adding a name here makes the test require that it exists in R.id and resolves in some
         * graph.
         */
        val USED = setOf(
            "actionSearchDevice", "actionSearchOsVersion", "actionSelectDeviceFromSearch", "actionSelectMatchingDevice",
            "actionShowAllBadges", "actionViewBadgeDetails", "action_badgesFragment_to_badgeDetailFragment",
            "action_dashboardFragment_to_addLanguageFragment", "action_dashboardFragment_to_singleTaskRoot",
            "action_exploreFragment_to_addLanguageFragment", "action_exploreFragment_to_singleTaskRoot",
            "action_meFragment_to_badgeDetailFragment", "action_meFragment_to_badgesFragment",
            "action_meFragment_to_inviteFragment", "action_meFragment_to_levelsFragment",
            "action_meFragment_to_settingsFragment",
            "action_notificationGroupSettingsFragment_to_notificationItemSettingsFragment",
            "action_profileFragment_to_editProfileFragment", "action_settingsFragment_to_accountManagement",
            "action_settingsFragment_to_experienceSettingsFragment",
            "action_settingsFragment_to_notificationGroupSettingsFragment",
            "action_settingsFragment_to_pauseNotificationsFragment", "action_settingsFragment_to_paymentTestingFragment",
            "action_settingsFragment_to_personalSettingsFragment",
            "exploreTab", "learnTab", "meTab", "connectDevice", "matchingDevices", "device_registration",
        )
    }
}
