/*
 * Binds a ConstraintLayout that holds a RecyclerView and a title text view. inflate builds it from
 * the device_environment_item layout and delegates to bind. bind resolves devicesRv and then
 * title, and reports the first one missing by its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class DeviceListBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout root;

	@NonNull
	public final RecyclerView devicesList;

	@NonNull
	public final AppCompatTextView title;

	private DeviceListBinding(@NonNull ConstraintLayout root,
			@NonNull RecyclerView devicesList, @NonNull AppCompatTextView title) {
		this.root = root;
		this.devicesList = devicesList;
		this.title = title;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static DeviceListBinding inflate(@NonNull LayoutInflater inflater,
			@NonNull ViewGroup parent, boolean attachToParent) {
		// bind always receives the inflated root; the view is added to parent only when
		// attachToParent is true.
		View root = inflater.inflate(R.layout.device_environment_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DeviceListBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			// Looked up first, so if both children are missing the error names devicesRv.
			id = R.id.devicesRv;
			RecyclerView devicesList = ViewBindings.findChildViewById(rootView, id);
			if (devicesList == null) {
				break missingId;
			}

			id = R.id.title;
			AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			return new DeviceListBinding((ConstraintLayout) rootView, devicesList, title);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
