/*
 * Binds a scrollable step screen made of a title row with an icon, a description, and three
 * included sub-layouts for confirming an action, reporting bugs and a tester response. bind looks
 * up each included layout by id and immediately wraps it in that layout's own binding, then looks
 * up the plain views. It returns one object that exposes both the nested bindings and the views.
 * bind is the only way to build an instance, so the caller must inflate the layout and pass in its
 * root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class StepLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A nested binding rather than a raw view: the included layout's own views are reached through
   * this object's members instead of being found again from the root.
   */
  @NonNull
  public final ActionDialogBinding confirmActionLayout;

  @NonNull
  public final ReportedBugsBinding negativeAnswerLayout;

  @NonNull
  public final TesterResponseBinding positiveAnswerLayout;

  @NonNull
  public final AppCompatTextView stepDescription;

  @NonNull
  public final AppCompatImageView stepIcon;

  @NonNull
  public final LinearLayoutCompat stepTitleContainer;

  @NonNull
  public final AppCompatTextView title;

  private StepLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull ActionDialogBinding confirmActionLayout,
      @NonNull ReportedBugsBinding negativeAnswerLayout,
      @NonNull TesterResponseBinding positiveAnswerLayout,
      @NonNull AppCompatTextView stepDescription, @NonNull AppCompatImageView stepIcon,
      @NonNull LinearLayoutCompat stepTitleContainer, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.confirmActionLayout = confirmActionLayout;
    this.negativeAnswerLayout = negativeAnswerLayout;
    this.positiveAnswerLayout = positiveAnswerLayout;
    this.stepDescription = stepDescription;
    this.stepIcon = stepIcon;
    this.stepTitleContainer = stepTitleContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StepLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.confirmActionLayout;
      View confirmActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmActionLayout == null) {
        break missingId;
      }
      // The included view is handed to its binding as soon as it is found, so any failure from
      // that nested bind surfaces before the later ids in this block are looked up.
      ActionDialogBinding confirmActionBinding = ActionDialogBinding.bind(confirmActionLayout);

      id = R.id.negativeAnswerLayout;
      View negativeAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (negativeAnswerLayout == null) {
        break missingId;
      }
      ReportedBugsBinding negativeAnswerBinding = ReportedBugsBinding.bind(negativeAnswerLayout);

      id = R.id.positiveAnswerLayout;
      View positiveAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (positiveAnswerLayout == null) {
        break missingId;
      }
      TesterResponseBinding positiveAnswerBinding = TesterResponseBinding.bind(positiveAnswerLayout);

      id = R.id.stepDescription;
      AppCompatTextView stepDescription = ViewBindings.findChildViewById(rootView, id);
      if (stepDescription == null) {
        break missingId;
      }

      id = R.id.stepIcon;
      AppCompatImageView stepIcon = ViewBindings.findChildViewById(rootView, id);
      if (stepIcon == null) {
        break missingId;
      }

      id = R.id.stepTitleContainer;
      LinearLayoutCompat stepTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (stepTitleContainer == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after every child and nested binding exists; a
      // root of another type ends in a ClassCastException, not the missing-view message.
      return new StepLayoutBinding((NestedScrollView) rootView, confirmActionBinding,
          negativeAnswerBinding, positiveAnswerBinding, stepDescription, stepIcon,
          stepTitleContainer, title);
    }
    // id still holds the last id tried, which is the one whose lookup returned null, and
    // getResourceName turns it into a readable name of the form package:id/stepIcon for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
