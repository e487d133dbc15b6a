package notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.GetNotifiedDialogBinding

// The "get notified" prompt (written from ExploreFragment's calls): its button asks for the notification
// permission, or opens the app's settings when the system will not ask again; the host fragment is the listener.
class NotificationPermissionDialog : DialogFragment() {

    interface Listener {
        fun onNotificationPromptRequested()
        fun onNotificationDialogResult(wentToSettings: Boolean)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = GetNotifiedDialogBinding.inflate(inflater, container, false)
        val listener = parentFragment as? Listener
        listener?.onNotificationPromptRequested()
        binding.getNotifiedButton.setOnClickListener {
            listener?.onNotificationDialogResult(requireArguments().getBoolean(KEY_OPEN_SETTINGS))
            dismiss()
        }
        binding.closeButton.setOnClickListener { dismiss() }
        return binding.root
    }

    companion object {
        private const val KEY_OPEN_SETTINGS = "key_open_settings"

        fun newInstance(openSettings: Boolean) = NotificationPermissionDialog().apply {
            arguments = Bundle().apply { putBoolean(KEY_OPEN_SETTINGS, openSettings) }
        }
    }
}
