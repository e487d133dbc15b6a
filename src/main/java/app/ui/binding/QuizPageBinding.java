/*
 * Gives typed access to a quiz page's views. bind takes an already inflated root and looks up five
 * required children by id in a fixed order. It builds the binding only when all five are found,
 * otherwise it throws naming the id that was missing. No inflate method is offered, so callers
 * must create the hierarchy themselves and pass its root, which must be a ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class QuizPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the id actionBack, so the layout id and this field name differ.
   */
  @NonNull
  public final MaterialButton actionBackButton;

  @NonNull
  public final LinearLayoutCompat bottomActionContainer;

  @NonNull
  public final FragmentContainerView coursePageContainer;

  /**
   * Looked up under the id nextAction.
   */
  @NonNull
  public final MaterialButton nextActionButton;

  @NonNull
  public final LinearProgressIndicator quizProgressIndicator;

  private QuizPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionBackButton, @NonNull LinearLayoutCompat bottomActionContainer,
      @NonNull FragmentContainerView coursePageContainer,
      @NonNull MaterialButton nextActionButton,
      @NonNull LinearProgressIndicator quizProgressIndicator) {
    this.rootView = rootView;
    this.actionBackButton = actionBackButton;
    this.bottomActionContainer = bottomActionContainer;
    this.coursePageContainer = coursePageContainer;
    this.nextActionButton = nextActionButton;
    this.quizProgressIndicator = quizProgressIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Because id is assigned before each lookup, views after the missing one are never searched
      // for.
      id = R.id.actionBack;
      MaterialButton actionBackButton = ViewBindings.findChildViewById(rootView, id);
      if (actionBackButton == null) {
        break missingId;
      }

      id = R.id.bottomActionContainer;
      LinearLayoutCompat bottomActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionContainer == null) {
        break missingId;
      }

      id = R.id.coursePageContainer;
      FragmentContainerView coursePageContainer = ViewBindings.findChildViewById(rootView, id);
      if (coursePageContainer == null) {
        break missingId;
      }

      id = R.id.nextAction;
      MaterialButton nextActionButton = ViewBindings.findChildViewById(rootView, id);
      if (nextActionButton == null) {
        break missingId;
      }

      // The layout id is quizProgress. If, say, both nextAction and quizProgress are absent, the
      // block is left at nextAction and only that id is reported.
      id = R.id.quizProgress;
      LinearProgressIndicator quizProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (quizProgressIndicator == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups have succeeded. Any root type other than
      // ConstraintLayout then throws a ClassCastException.
      return new QuizPageBinding((ConstraintLayout) rootView, actionBackButton,
          bottomActionContainer, coursePageContainer, nextActionButton, quizProgressIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
