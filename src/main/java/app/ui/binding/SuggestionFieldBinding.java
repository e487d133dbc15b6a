/*
 * Wraps a LinearLayoutCompat that holds a title and a details text view, and the caller must
 * inflate that layout before binding. bind finds suggestionFieldDetailsTv first, then
 * suggestionFieldTitleTv, and throws naming the first one absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class SuggestionFieldBinding implements ViewBinding {
	@NonNull
	private final LinearLayoutCompat root;

	@NonNull
	public final AppCompatTextView details;

	@NonNull
	public final AppCompatTextView title;

	private SuggestionFieldBinding(@NonNull LinearLayoutCompat root,
			@NonNull AppCompatTextView details, @NonNull AppCompatTextView title) {
		this.root = root;
		this.details = details;
		this.title = title;
	}

	@Override
	@NonNull
	public LinearLayoutCompat getRoot() {
		return root;
	}

	@NonNull
	public static SuggestionFieldBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.suggestionFieldDetailsTv;
			AppCompatTextView details = ViewBindings.findChildViewById(rootView, id);
			if (details == null) {
				break missingId;
			}

			id = R.id.suggestionFieldTitleTv;
			AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			// The cast runs only after both lookups, so a root of the wrong type yields
			// ClassCastException, not the missing-view message.
			return new SuggestionFieldBinding((LinearLayoutCompat) rootView, details, title);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
