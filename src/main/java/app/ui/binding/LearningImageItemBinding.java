/*
 * Binds a single-image item layout whose root is a FrameLayout, exposing the image child and the
 * root itself. inflate builds the tree and then calls bind. bind requires the image view by ID and
 * otherwise throws a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class LearningImageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView resourceImage;

  /**
   * Same object as rootView; both come from casting the root in bind.
   */
  @NonNull
  public final FrameLayout container;

  private LearningImageItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView resourceImage, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.resourceImage = resourceImage;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearningImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done below when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_view_learning_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearningImageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // With a single lookup, the only ID this block can report as missing is R.id.resourceImage.
    missingId: {
      id = R.id.resourceImage;
      AppCompatImageView resourceImage = ViewBindings.findChildViewById(rootView, id);
      if (resourceImage == null) {
        break missingId;
      }

      FrameLayout container = (FrameLayout) rootView;

      return new LearningImageItemBinding((FrameLayout) rootView, resourceImage, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
