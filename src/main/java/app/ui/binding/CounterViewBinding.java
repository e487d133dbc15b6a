/*
 * Holds typed references to a counter layout: its root ConstraintLayout, an editable value field,
 * and minus and plus image views. inflate builds the layout and hands it to bind. bind looks up
 * the three children and throws naming the first one that is absent. bind can also be called
 * directly on a view that was inflated elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class CounterViewBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout root;

	/**
	 * Comes from id counterValueTextView even though the view is an AppCompatEditText.
	 */
	@NonNull
	public final AppCompatEditText counterValue;

	@NonNull
	public final AppCompatImageView minus;

	@NonNull
	public final AppCompatImageView plus;

	private CounterViewBinding(@NonNull ConstraintLayout root,
			@NonNull AppCompatEditText counterValue, @NonNull AppCompatImageView minus,
			@NonNull AppCompatImageView plus) {
		this.root = root;
		this.counterValue = counterValue;
		this.minus = minus;
		this.plus = plus;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static CounterViewBinding inflate(@NonNull LayoutInflater inflater,
			@NonNull ViewGroup parent, boolean attachToParent) {
		// attachToRoot is false so that inflate returns the new layout's root rather than parent,
		// which is the view bind needs. parent is still passed so that its layout params apply.
		// The view is attached by hand only when attachToParent is true.
		View root = inflater.inflate(R.layout.counter_view, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static CounterViewBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.counterValueTextView;
			AppCompatEditText counterValue = ViewBindings.findChildViewById(rootView, id);
			if (counterValue == null) {
				break missingId;
			}

			id = R.id.minus;
			AppCompatImageView minus = ViewBindings.findChildViewById(rootView, id);
			if (minus == null) {
				break missingId;
			}

			id = R.id.plus;
			AppCompatImageView plus = ViewBindings.findChildViewById(rootView, id);
			if (plus == null) {
				break missingId;
			}

			return new CounterViewBinding((ConstraintLayout) rootView, counterValue, minus, plus);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
