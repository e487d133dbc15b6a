package io.test.android.cycle

import android.app.Activity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.di.ApiSettings
import app.di.cycleListsModule
import app.di.cycleModule
import io.test.android.R
import io.test.android.confirmations.startConfirmationScreens
import io.test.android.confirmations.waitFor
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import tester.standin.TesterApiStandIn

// The test cycle screens' setup: the confirmation screens' (the app's Koin against the stand-in, logged in as u1, the
// realtime service on a bare binder) with the cycle's and the cycle lists' ViewModels.
fun startCycleScreens(standIn: TesterApiStandIn) {
    startConfirmationScreens(standIn)
    // loadKoinModules needs a started Koin, so this comes after startConfirmationScreens.
    loadKoinModules(listOf(cycleModule, cycleListsModule))
    ApiSettings.pusherHost = "127.0.0.1"  // no realtime service here: the chat tab's channel reaches nothing outside
    ApiSettings.pusherPort = 9
}

// The cycle screens' teardown: Koin and the stand-in stopped.
fun stopCycleScreens(standIn: TesterApiStandIn) {
    stopKoin()
    standIn.stop()
}

// Tester u1's invitation [id] in the seed, and its test cycle, for a test to set what they hold.
@Suppress("UNCHECKED_CAST")
fun TesterApiStandIn.invitation(id: String) = (table("tester_invitations")["u1"] as List<MutableMap<String, Any?>>).single { it["id"] == id }

@Suppress("UNCHECKED_CAST")
fun TesterApiStandIn.invitationCycle(id: String) = invitation(id)["test_cycle"] as MutableMap<String, Any?>

// Makes the seed's pending invitation of tester u1 an accepted one with access to the test environment.
fun TesterApiStandIn.acceptInvitation(id: String) {
    val invitation = invitation(id)
    invitation["status"] = "accepted"
    invitation["tester_invitation_access"] = mapOf("id" to "access-$id")
}

// The shown dialog of class T (and tag, where given) that the screen opened, at any depth of its fragments, waited for.
fun <T : DialogFragment> FragmentActivity.shownDialog(type: Class<T>, tag: String? = null): T {
    // Goes through child fragments too, since a dialog may be opened by a nested fragment.
    fun Fragment.all(): List<Fragment> = childFragmentManager.fragments.flatMap { listOf(it) + it.all() }
    fun shown() = supportFragmentManager.fragments.flatMap { listOf(it) + it.all() }.filterIsInstance(type)
        .filter { it.view != null && (tag == null || it.tag == tag) }
    waitFor { shown().isNotEmpty() }
    // Fails if more than one matching dialog is shown at once.
    return shown().single()
}

// The first option of the chooser an invitation screen opened, confirmed.
fun Activity.confirmChooser() {
    val view = (this as FragmentActivity).shownDialog(DialogFragment::class.java, "ChooserDialog").requireView()
    // The first option's holder exists only once the list is laid out; otherwise !! fails.
    view.findViewById<RecyclerView>(R.id.optionsRv).findViewHolderForAdapterPosition(0)!!.itemView
        .findViewById<View>(R.id.deviceRadioButton).performClick()
    // The option is chosen first; until then the confirm stays off.
    view.findViewById<View>(R.id.acceptOptionBtn).performClick()
}
