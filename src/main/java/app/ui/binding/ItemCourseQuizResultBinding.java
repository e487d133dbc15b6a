/*
 * Binds one quiz result row from R.layout.item_view_course_quiz_result: the question text and its
 * container, plus a title and a RecyclerView for the correct answers and another pair for the
 * tester's answers. inflate takes a parent and an attach flag, with no single-argument overload,
 * and hands the new root to bind. bind checks each required child in a fixed order and throws with
 * the name of the first missing ID. The root is exposed twice, through getRoot and through the
 * public root field, which hold the same ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.test.android.R;

public final class ItemCourseQuizResultBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView correctAnswerTitle;

  public final RecyclerView correctAnswersRv;

  /**
   * Typed only as View, so only general View methods are available through it.
   */
  public final View questionContainer;

  public final AppCompatTextView questionTv;

  /**
   * The same object as rootView: bind takes it from the cast root instead of looking it up by ID.
   */
  public final ConstraintLayout root;

  public final AppCompatTextView testerAnswerTitle;

  public final RecyclerView testerAnswersList;

  private ItemCourseQuizResultBinding(ConstraintLayout rootView,
      AppCompatTextView correctAnswerTitle, RecyclerView correctAnswersRv,
      View questionContainer, AppCompatTextView questionTv,
      ConstraintLayout root, AppCompatTextView testerAnswerTitle,
      RecyclerView testerAnswersList) {
    this.rootView = rootView;
    this.correctAnswerTitle = correctAnswerTitle;
    this.correctAnswersRv = correctAnswersRv;
    this.questionContainer = questionContainer;
    this.questionTv = questionTv;
    this.root = root;
    this.testerAnswerTitle = testerAnswerTitle;
    this.testerAnswersList = testerAnswersList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseQuizResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout params, and attaching
    // happens by hand below.
    View root = inflater.inflate(R.layout.item_view_course_quiz_result, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseQuizResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Several layout IDs carry suffixes that the field names drop or change
      // (correctAnswerTitleTv, testerAnswerTitleTv, testerAnswersRv to testerAnswersList), so a
      // search by field name will not find the ID.
      id = R.id.correctAnswerTitleTv;
      AppCompatTextView correctAnswerTitle = ViewBindings.findChildViewById(rootView, id);
      if (correctAnswerTitle == null) {
        break missingId;
      }

      id = R.id.correctAnswersRv;
      RecyclerView correctAnswersRv = ViewBindings.findChildViewById(rootView, id);
      if (correctAnswersRv == null) {
        break missingId;
      }

      id = R.id.questionContainer;
      View questionContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.questionTv;
      AppCompatTextView questionTv = ViewBindings.findChildViewById(rootView, id);
      if (questionTv == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before testerAnswerTitleTv and testerAnswersRv are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.testerAnswerTitleTv;
      AppCompatTextView testerAnswerTitle = ViewBindings.findChildViewById(rootView, id);
      if (testerAnswerTitle == null) {
        break missingId;
      }

      id = R.id.testerAnswersRv;
      RecyclerView testerAnswersList = ViewBindings.findChildViewById(rootView, id);
      if (testerAnswersList == null) {
        break missingId;
      }

      // The root is cast again and passed twice, once as rootView and once as root.
      return new ItemCourseQuizResultBinding((ConstraintLayout) rootView, correctAnswerTitle,
          correctAnswersRv, questionContainer, questionTv, root,
          testerAnswerTitle, testerAnswersList);
    }
    // Example: if testerAnswersRv is absent, id holds R.id.testerAnswersRv at the break, so the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
