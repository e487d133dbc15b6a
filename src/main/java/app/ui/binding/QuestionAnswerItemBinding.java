/*
 * Binds a question-and-answer item: a title, a TextInputContainer for the answer and a separating
 * line, under a ConstraintLayout root. Only bind is offered, so the view must be inflated
 * elsewhere. bind finds the three children in order and throws, naming the first one that is
 * missing.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;
import io.test.android.views.TextInputContainer;

public final class QuestionAnswerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so whatever view class carries this id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextInputContainer questionAnswer;

  @NonNull
  public final AppCompatTextView title;

  private QuestionAnswerItemBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextInputContainer questionAnswer, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.line = line;
    this.questionAnswer = questionAnswer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionAnswerItemBinding bind(@NonNull View rootView) {
    // Stays in scope after the labeled block so the exception can name the failed lookup.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.questionAnswer;
      TextInputContainer questionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (questionAnswer == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found.
      return new QuestionAnswerItemBinding((ConstraintLayout) rootView, line, questionAnswer,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
