/*
 * Binds the language picker dialog layout: a title, a divider and a RecyclerView of languages
 * inside a LinearLayoutCompat root. The one-argument inflate passes no parent, and both inflate
 * routes end in bind. bind casts the root first and then finds three children by id, failing on
 * the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class SelectLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holds the same object as rootView, assigned from the cast root in bind.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatTextView itemsTitle;

  @NonNull
  public final RecyclerView languagesList;

  @NonNull
  public final View pipeDivider;

  private SelectLanguageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat container, @NonNull AppCompatTextView itemsTitle,
      @NonNull RecyclerView languagesList, @NonNull View pipeDivider) {
    this.rootView = rootView;
    this.container = container;
    this.itemsTitle = itemsTitle;
    this.languagesList = languagesList;
    this.pipeDivider = pipeDivider;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so parent.addView is never reached
    // and the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the LinearLayoutCompat root; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_dialog_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectLanguageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message.
    int id;
    missingId: {
      // This cast happens before any lookup, so a root of another type fails with
      // ClassCastException even when every child is present.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.itemsTitle;
      AppCompatTextView itemsTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemsTitle == null) {
        break missingId;
      }

      // languagesList maps to id languagesRv, and pipeDivider maps to id pipe.
      id = R.id.languagesRv;
      RecyclerView languagesList = ViewBindings.findChildViewById(rootView, id);
      if (languagesList == null) {
        break missingId;
      }

      id = R.id.pipe;
      View pipeDivider = ViewBindings.findChildViewById(rootView, id);
      if (pipeDivider == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root was already cast above, so this
      // cast cannot fail.
      return new SelectLanguageBinding((LinearLayoutCompat) rootView, container, itemsTitle,
          languagesList, pipeDivider);
    }
    // id still holds the id whose lookup failed, so the message names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
