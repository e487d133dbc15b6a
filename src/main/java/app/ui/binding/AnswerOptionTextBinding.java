/*
 * Binds the item_view_answer_option_text layout, exposing its answer text, index text and
 * selection icon, plus the ConstraintLayout root again as layout. inflate builds the tree and
 * defers to bind. bind checks the children in order and throws a NullPointerException naming the
 * first absent id, so a returned instance has all fields set.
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

public final class AnswerOptionTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView answerText;

  @NonNull
  public final AppCompatTextView quizIndex;

  @NonNull
  public final AppCompatImageView selectionIcon;

  private AnswerOptionTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull AppCompatTextView answerText,
      @NonNull AppCompatTextView quizIndex, @NonNull AppCompatImageView selectionIcon) {
    this.rootView = rootView;
    this.layout = layout;
    this.answerText = answerText;
    this.quizIndex = quizIndex;
    this.selectionIcon = selectionIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerOptionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is left to the addView below, so
    // it happens once and only if requested.
    View root = inflater.inflate(R.layout.item_view_answer_option_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerOptionTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Cast first, before any lookup, so a root of the wrong type throws ClassCastException even
      // if every child exists.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.answerTv;
      AppCompatTextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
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

      return new AnswerOptionTextBinding((ConstraintLayout) rootView, layout, answerText, quizIndex,
          selectionIcon);
    }
    // If answerTv is missing, the block is left at its first check and this resolves answerTv's
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
