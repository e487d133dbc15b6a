/*
 * Hosts the Compose edit-profile navigation graph inside a fragment, wrapped in the app theme;
 * when the graph asks to close, this fragment's navigation controller pops the back stack.
 */
package io.test.android.login.ui.me.profile.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation.findNavController as findController
import ui.profile.edit.EditProfileNavGraph as EditProfileNavHost
import app.theme.AppTheme

class EditProfileFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the view is detached from the window or released from a
        // pooling container, rather than keeping it alive.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
        setContent {
            AppTheme {
                EditProfileNavHost(onCloseAction = { findController(this).popBackStack() })
            }
        }
    }
}
