/*
 * Binds one answer option of a quiz result: an image, an index label and the answer text under a
 * ConstraintLayout root. inflate builds the view from its layout and delegates to bind. bind finds
 * the three children in order and throws a NullPointerException naming the first one that is
 * absent. Only then does the private constructor run.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class ItemViewQuizResultAnswerOptionTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView answerImageView;

  @NonNull
  public final AppCompatTextView answerIndexTv;

  @NonNull
  public final AppCompatTextView answerTextView;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private ItemViewQuizResultAnswerOptionTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView answerImageView, @NonNull AppCompatTextView answerIndexTv,
      @NonNull AppCompatTextView answerTextView) {
    this.rootView = rootView;
    this.answerImageView = answerImageView;
    this.answerIndexTv = answerIndexTv;
    this.answerTextView = answerTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewQuizResultAnswerOptionTextBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the option's own root. With attachToRoot true, the
    // inflater would return the parent instead, and bind would search and cast the wrong view.
    View view = inflater.inflate(R.layout.item_view_quiz_result_answer_option_text, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemViewQuizResultAnswerOptionTextBinding bind(@NonNull View rootView) {
    // Kept outside the block so that, after a break, it names the lookup that failed. For example,
    // a layout without answerIndexTv leaves id at R.id.answerIndexTv.
    int id;
    missingId: {
      id = R.id.answerImageView;
      AppCompatImageView answerImageView = ViewBindings.findChildViewById(rootView, id);
      if (answerImageView == null) {
        break missingId;
      }

      id = R.id.answerIndexTv;
      AppCompatTextView answerIndexTv = ViewBindings.findChildViewById(rootView, id);
      if (answerIndexTv == null) {
        break missingId;
      }

      id = R.id.answerTextView;
      AppCompatTextView answerTextView = ViewBindings.findChildViewById(rootView, id);
      if (answerTextView == null) {
        break missingId;
      }

      // The root is cast only once all three children are found.
      return new ItemViewQuizResultAnswerOptionTextBinding((ConstraintLayout) rootView,
          answerImageView, answerIndexTv, answerTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
