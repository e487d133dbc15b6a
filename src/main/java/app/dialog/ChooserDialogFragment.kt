/*
 * Shows a modal list of options described by a ChooserInfo from the fragment arguments, and
 * reports the outcome to the listener found at attach time. onViewCreated reads the info, colours
 * the confirm button by option type, fills the texts and logo, and builds the adapter, whose
 * selection callback enables the confirm button. Confirming reports the selected option and then
 * dismisses, and the notifyListener flag keeps that dismissal from also being reported as a
 * cancellation.
 */
package app.dialog

import coil.load
import app.ui.binding.ChooserDialogBinding
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.createTiledDrawable
import app.ui.getDrawableByName
import io.test.android.R
import io.test.android.data.model.ChooserInfo
import io.test.android.data.model.ChooserOptionType

class ChooserDialogFragment: DialogFragment() {

    interface ChooserListener {
        fun onOptionSelected(chooserId: String?, optionId: String, optionType: ChooserOptionType)
        fun onChooserDismissed(chooserId: String)
    }

    private lateinit var binding: ChooserDialogBinding
    private var listener: ChooserListener? = null
    private lateinit var adapter: ChooserAdapter
    private var chooserInfo: ChooserInfo? = null
    /**
     * Cleared by onOptionConfirmed just before dismiss so onDismiss skips onChooserDismissed once,
     * then set back to true for later dismissals.
     */
    private var notifyListener = true

    companion object {
        fun newInstance(chooserInfo: ChooserInfo): ChooserDialogFragment {
            val fragment = ChooserDialogFragment()
            val bundle = Bundle()
            // This key is the one onViewCreated reads back, and arguments are restored when the
            // fragment is recreated.
            bundle.putParcelable("KEY_CHOOSER_INFO", chooserInfo)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment implementing ChooserListener wins over the host context; if neither
        // implements it, callbacks go nowhere.
        listener = parentFragment as? ChooserListener ?: context as? ChooserListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ChooserDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Nothing is reported when no ChooserInfo was loaded or its id is null, and in that case
        // the flag is not reset either.
        chooserInfo?.id?.let { chooserId ->
            if(notifyListener) {
                listener?.onChooserDismissed(chooserId)
            } else {
                notifyListener = true
            }
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener{ onCloseClicked(it) }
        chooserInfo = arguments?.getParcelable("KEY_CHOOSER_INFO")
        chooserInfo?.let { chooserInfo ->
            val btnColor = when(chooserInfo.optionType) {
                ChooserOptionType.DEVICES -> R.color.Green
                ChooserOptionType.REJECT_REASONS -> R.color.Red
                ChooserOptionType.QUIT_REASONS -> R.color.colorPrimaryBlue
            }
            binding.acceptOptionButton.background = requireContext().createTiledDrawable(btnColor)
            binding.buttonBackground.clipToOutline = true
            binding.acceptOptionButton.setOnClickListener{ onOptionConfirmed(chooserInfo, it) }
            loadCompanyLogo(chooserInfo.logoUrl, chooserInfo.categoryIconName)
            binding.companyNameText.text = chooserInfo.companyName
            binding.testNameText.text = chooserInfo.testTitle
            // Zero means no string resource was given, so the layout's own header and button texts
            // are kept.
            if(chooserInfo.optionsTitle != 0) {
                binding.optionsHeader.setText(chooserInfo.optionsTitle)
            }
            if(chooserInfo.actionText != 0) {
                binding.acceptOptionButton.setText(chooserInfo.actionText)
            }
            adapter = ChooserAdapter(chooserInfo.options, chooserInfo.optionType, object: ChooserAdapter.SelectionListener {
                override fun onSelectionChanged() {
                    binding.acceptOptionButton.isEnabled = true
                }
            })
            binding.optionsRecycler.layoutManager = LinearLayoutManager(requireContext())
            binding.optionsRecycler.adapter = adapter
        }
    }

    // Without a logo URL, the gray-tinted category icon is shown instead.
    private fun loadCompanyLogo(logoUrl: String, categoryIconName: String) {
        // isBlank treats an empty or whitespace-only URL as missing.
        val noLogo = logoUrl.isBlank()
        if(noLogo) {
            binding.companyLogo.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.Gray))
            val companyLogo = binding.companyLogo
            val drawable = requireContext().getDrawableByName(categoryIconName)
            companyLogo.load(drawable)
        } else {
            binding.companyLogo.imageTintList = null
            val companyLogo = binding.companyLogo
            companyLogo.load(logoUrl)
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onOptionConfirmed(info: ChooserInfo, view: View) {
        // The lateinit adapter is only set when a ChooserInfo was present, and this handler is
        // attached inside that same branch, so it is initialized here; the chooser id may be null.
        listener?.onOptionSelected(info.id, adapter.selectedOptionId(), info.optionType)
        notifyListener = false
        dismiss()
    }
}
