package features

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.FeatureIncrementDialogBinding
import io.test.android.data.model.FeatureIncrementType

// The dialog announcing new features on the Explore tab (written from ExploreFragment's calls): the first
// announced feature's action confirms it, the close button dismisses it; the host fragment is the listener.
class FeatureIncrementDialog : DialogFragment() {

    interface Listener {
        fun onFeatureIncrementConfirmed(type: FeatureIncrementType)
        fun onFeatureIncrementDismissed(type: FeatureIncrementType)
    }

    private val type: FeatureIncrementType
        get() = requireArguments().getStringArrayList(KEY_TYPES).orEmpty().firstOrNull()
            ?.let { FeatureIncrementType.valueOf(it) } ?: FeatureIncrementType.NONE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FeatureIncrementDialogBinding.inflate(inflater, container, false)
        val listener = parentFragment as? Listener
        binding.navigateButton.setOnClickListener {
            listener?.onFeatureIncrementConfirmed(type)
            dismiss()
        }
        binding.closeButton.setOnClickListener {
            listener?.onFeatureIncrementDismissed(type)
            dismiss()
        }
        return binding.root
    }

    companion object {
        private const val KEY_TYPES = "key_feature_increment_types"

        fun newInstance(types: List<FeatureIncrementType>) = FeatureIncrementDialog().apply {
            arguments = Bundle().apply { putStringArrayList(KEY_TYPES, ArrayList(types.map { it.name })) }
        }
    }
}
