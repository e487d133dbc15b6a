package access

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.UnlockAccessDialogBinding

// Written from its callers (InvitationDetailsFragment, TestCaseOverviewFragment): asks the tester to accept the
// access terms before the test environment's access data are unlocked; the hosting fragment does the unlock.
class UnlockAccessDialog : DialogFragment() {

    interface UnlockListener {
        fun onRequestAccess()
    }

    private lateinit var binding: UnlockAccessDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = UnlockAccessDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.cancelBtn.setOnClickListener { dismiss() }
        binding.acceptAccessTerms.setOnClickListener {
            (parentFragment as? UnlockListener ?: activity as? UnlockListener)?.onRequestAccess()
            dismiss()
        }
    }
}
