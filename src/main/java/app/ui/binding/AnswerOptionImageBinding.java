/*
 * Binds the item_view_answer_option_image layout: inflate creates the tree, and bind gathers the
 * answer image, expand image, index text and selection icon by id into final fields. The layout
 * field and the private root are the same ConstraintLayout, so both refer to one view. A child
 * that cannot be found aborts bind with a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class AnswerOptionImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView answerImage;

  /**
   * Same object as rootView; set from a cast of the root rather than a lookup.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatImageView expandImage;

  @NonNull
  public final AppCompatTextView quizIndex;

  @NonNull
  public final AppCompatImageView selectionIcon;

  private AnswerOptionImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView answerImage, @NonNull ConstraintLayout layout,
      @NonNull AppCompatImageView expandImage, @NonNull AppCompatTextView quizIndex,
      @NonNull AppCompatImageView selectionIcon) {
    this.rootView = rootView;
    this.answerImage = answerImage;
    this.layout = layout;
    this.expandImage = expandImage;
    this.quizIndex = quizIndex;
    this.selectionIcon = selectionIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerOptionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, with parent supplying layout params; attachment is done by the
    // explicit addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_answer_option_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerOptionImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.answerImageView;
      AppCompatImageView answerImage = ViewBindings.findChildViewById(rootView, id);
      if (answerImage == null) {
        break missingId;
      }

      // The root itself fills this field, so no lookup or null check is needed. A root of another
      // type fails here with ClassCastException before expandImage is searched.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.expandImage;
      AppCompatImageView expandImage = ViewBindings.findChildViewById(rootView, id);
      if (expandImage == null) {
        break missingId;
      }

      id = R.id.quizIndexTv;
      AppCompatTextView quizIndex = ViewBindings.findChildViewById(rootView, id);
      if (quizIndex == null) {
        break missingId;
      }

      id = R.id.selectionIcon;
      AppCompatImageView selectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectionIcon == null) {
        break missingId;
      }

      return new AnswerOptionImageBinding((ConstraintLayout) rootView, answerImage, layout,
          expandImage, quizIndex, selectionIcon);
    }
    // For example, if quizIndexTv is absent, id was last set to it and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
