/*
 * Binds a list item for an already tested environment: a ConstraintLayout root with title and
 * description texts and a vertical indicator view. inflate builds
 * item_test_case_already_tested_environment and calls bind. bind requires all three children and
 * returns a binding built by the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class TestEnvironmentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under envDescription, so the field name differs from the id.
   */
  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View verticalIndicator;

  private TestEnvironmentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView descriptionText, @NonNull AppCompatTextView titleText,
      @NonNull View verticalIndicator) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.verticalIndicator = verticalIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestEnvironmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root while the parent still shapes its
    // layout params; attaching, if wanted, happens next.
    View root = inflater.inflate(R.layout.item_test_case_already_tested_environment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestEnvironmentItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // envDescription, envTitle and verticalIndicator are checked in that order, so the first of
    // them that is missing is the one named.
    missingId: {
      id = R.id.envDescription;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.envTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.verticalIndicator;
      View verticalIndicator = ViewBindings.findChildViewById(rootView, id);
      if (verticalIndicator == null) {
        break missingId;
      }

      // The root is cast only here, after all three children were found, so a wrong root type
      // throws ClassCastException rather than producing the missing-view message.
      return new TestEnvironmentItemBinding((ConstraintLayout) rootView, descriptionText, titleText,
          verticalIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
