/*
 * Gives typed access to one terms-of-test list item whose root is a ConstraintLayout, with a
 * FrameLayout container, two image views and two text views. inflate builds the item, optionally
 * adds it to a parent, and calls bind. bind looks up the five ids in a fixed order. It either
 * builds the object or throws, naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class TermsOfTestItemBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * A plain android.widget.FrameLayout rather than an AppCompat type; if the layout uses another
   * class under this id, bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout iconAndTextContainer;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView info;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView languageName;

  private TermsOfTestItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull FrameLayout iconAndTextContainer, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatImageView info, @NonNull AppCompatTextView label,
      @NonNull AppCompatTextView languageName) {
    this.rootView = rootView;
    this.iconAndTextContainer = iconAndTextContainer;
    this.imageView = imageView;
    this.info = info;
    this.label = label;
    this.languageName = languageName;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsOfTestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params, while false keeps the return value as the item's own
    // root, which bind needs.
    View root = inflater.inflate(R.layout.item_terms_of_test, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsOfTestItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each null lookup breaks out of this block with id still set to the failed lookup.
    missingId: {
      // The container is looked up first, so when it is missing its id is reported even if other
      // children are absent too.
      id = R.id.iconAndTextContainer;
      FrameLayout iconAndTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconAndTextContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.info;
      AppCompatImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.languageName;
      AppCompatTextView languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups succeed.
      return new TermsOfTestItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, iconAndTextContainer, imageView, info, label, languageName);
    }
    // Converts the failing id to its name, for example io.test.android:id/label when the container
    // and both images exist but label does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
