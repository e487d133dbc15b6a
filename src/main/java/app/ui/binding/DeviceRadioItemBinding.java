/*
 * Wraps a single MaterialRadioButton inside a FrameLayout root, inflated from
 * device_item_without_browsers_single_selected. inflate builds the view and then bind finds
 * deviceRadioButton. If that id is absent, bind throws a NullPointerException with its resource
 * name instead of returning.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;

import io.test.android.R;

public final class DeviceRadioItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final MaterialRadioButton deviceRadioButton;

    private DeviceRadioItemBinding(@NonNull FrameLayout rootLayout,
                                   @NonNull MaterialRadioButton deviceRadioButton) {
        this.rootLayout = rootLayout;
        this.deviceRadioButton = deviceRadioButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DeviceRadioItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the item root rather than parent;
        // parent only shapes its LayoutParams.
        View root = inflater.inflate(
                R.layout.device_item_without_browsers_single_selected, parent, false);
        // Manual attach; a null parent with attachToParent true fails here with
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceRadioItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            MaterialRadioButton deviceRadioButton = ViewBindings.findChildViewById(rootView, R.id.deviceRadioButton);
            if (deviceRadioButton == null) {
                id = R.id.deviceRadioButton;
                break missingId;
            }

            // The cast requires the item root to be a FrameLayout.
            return new DeviceRadioItemBinding((FrameLayout) rootView, deviceRadioButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
