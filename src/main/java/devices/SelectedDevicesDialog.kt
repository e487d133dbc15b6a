/*
 * create packs the devices and the title resource into the fragment's arguments, and setupContent
 * reads them back to set the title and fill a DeviceAdapter list. onViewModelReady does nothing,
 * so all content comes from the arguments, which survive the fragment being recreated.
 */
package devices

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.DeviceAdapter
import app.dialog.BaseViewModel
import app.dialog.PermissionBottomSheet
import app.ui.binding.SelectedDevicesDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.test.android.data.model.DevicesData
import ui.testcycle.SimilarBugsViewModel

/**
 * Sheet listing the devices a story was tested on (written from UserStoryTestingDetailsActivity's call).
 */
class SelectedDevicesDialog :
    PermissionBottomSheet<SelectedDevicesDialogBinding, SimilarBugsViewModel>(SimilarBugsViewModel::class) {

    companion object {
        private const val KEY_DEVICES = "key_devices"
        private const val KEY_TITLE = "key_title"

        fun create(devices: List<DevicesData>, @StringRes title: Int) = SelectedDevicesDialog().apply {
            arguments = Bundle().apply {
                // Copied into an ArrayList because the bundle stores a list of Parcelables only in
                // that form.
                putParcelableArrayList(KEY_DEVICES, ArrayList(devices))
                putInt(KEY_TITLE, title)
            }
        }
    }

    override fun createBinding() = SelectedDevicesDialogBinding.inflate(layoutInflater)

    override fun onViewModelReady(viewModel: BaseViewModel) {}

    override fun setupContent(savedInstanceState: Bundle?, behavior: BottomSheetBehavior<*>?) {
        val title = arguments?.getInt(KEY_TITLE) ?: 0
        // A title of 0 means none was passed, so the layout's own title text stays.
        if (title != 0) binding.titleText.setText(title)
        val adapter = DeviceAdapter()
        binding.devicesList.layoutManager = LinearLayoutManager(context)
        binding.devicesList.adapter = adapter
        // A missing device list shows as an empty list.
        adapter.submitList(arguments?.getParcelableArrayList<DevicesData>(KEY_DEVICES).orEmpty())
    }
}
