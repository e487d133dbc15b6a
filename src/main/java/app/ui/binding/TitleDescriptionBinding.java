/*
 * Wraps a ConstraintLayout that holds a title, a description and an image. bind checks
 * description, image and title in that order and throws with the resource name of the first one
 * that is missing. Otherwise it casts rootView and returns the binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class TitleDescriptionBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout root;

	@NonNull
	public final AppCompatTextView description;

	@NonNull
	public final AppCompatImageView image;

	@NonNull
	public final AppCompatTextView title;

	private TitleDescriptionBinding(@NonNull ConstraintLayout root,
			@NonNull AppCompatTextView description, @NonNull AppCompatImageView image,
			@NonNull AppCompatTextView title) {
		this.root = root;
		this.description = description;
		this.image = image;
		this.title = title;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static TitleDescriptionBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.description;
			AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
			if (description == null) {
				break missingId;
			}

			id = R.id.image;
			AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
			if (image == null) {
				break missingId;
			}

			// DeviceListBinding uses the same R.id.title; the two do not clash because each bind
			// searches only beneath the rootView it is given.
			id = R.id.title;
			AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			return new TitleDescriptionBinding((ConstraintLayout) rootView, description, image,
					title);
		}
		// If image is missing, id is R.id.image at the break, and the message ends with its
		// package:id/image name.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
