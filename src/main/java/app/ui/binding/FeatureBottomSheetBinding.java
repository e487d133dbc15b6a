/*
 * Gives typed access to the views of a bottom sheet layout rooted in a NestedScrollView. inflate
 * builds the tree, and bind resolves seven required children in order, wraps the
 * qualityStandardContainer child in a nested QualityRatingBinding, and throws on the first one
 * that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;
import io.test.android.common.view.HtmlContentWithTitleView;
import io.test.android.common.view.TextContentWithTitleView;

public final class FeatureBottomSheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The two Guideline fields, endLine and startLine, are bound like ordinary views and must both
   * be present.
   */
  @NonNull
  public final Guideline endLine;

  /**
   * featureContainer and the two HtmlContentWithTitleView fields are custom view types bound
   * directly, with no nested binding.
   */
  @NonNull
  public final TextContentWithTitleView featureContainer;

  @NonNull
  public final HtmlContentWithTitleView findContainer;

  @NonNull
  public final View line;

  /**
   * Nested binding built from the child with id qualityStandardContainer, so its own children are
   * checked too.
   */
  @NonNull
  public final QualityRatingBinding qualityStandard;

  @NonNull
  public final Guideline startLine;

  @NonNull
  public final HtmlContentWithTitleView testForContainer;

  private FeatureBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull Guideline endLine, @NonNull TextContentWithTitleView featureContainer,
      @NonNull HtmlContentWithTitleView findContainer, @NonNull View line,
      @NonNull QualityRatingBinding qualityStandard, @NonNull Guideline startLine,
      @NonNull HtmlContentWithTitleView testForContainer) {
    this.rootView = rootView;
    this.endLine = endLine;
    this.featureContainer = featureContainer;
    this.findContainer = findContainer;
    this.line = line;
    this.qualityStandard = qualityStandard;
    this.startLine = startLine;
    this.testForContainer = testForContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: nothing is attached and no addView call is made.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below, which needs parent non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_feature_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order written, with id updated first each time, so the thrown message
      // names the earliest missing child.
      id = R.id.endLine;
      Guideline endLine = ViewBindings.findChildViewById(rootView, id);
      if (endLine == null) {
        break missingId;
      }

      id = R.id.featureContainer;
      TextContentWithTitleView featureContainer = ViewBindings.findChildViewById(rootView, id);
      if (featureContainer == null) {
        break missingId;
      }

      id = R.id.findContainer;
      HtmlContentWithTitleView findContainer = ViewBindings.findChildViewById(rootView, id);
      if (findContainer == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.qualityStandardContainer;
      // Fetched as a plain View and passed to QualityRatingBinding.bind, which can throw for a
      // child missing inside it before startLine and testForContainer are checked.
      View qualityStandardContainer = ViewBindings.findChildViewById(rootView, id);
      if (qualityStandardContainer == null) {
        break missingId;
      }
      QualityRatingBinding binding_qualityStandardContainer = QualityRatingBinding.bind(qualityStandardContainer);

      id = R.id.startLine;
      Guideline startLine = ViewBindings.findChildViewById(rootView, id);
      if (startLine == null) {
        break missingId;
      }

      id = R.id.testForContainer;
      HtmlContentWithTitleView testForContainer = ViewBindings.findChildViewById(rootView, id);
      if (testForContainer == null) {
        break missingId;
      }

      // The root cast comes last; a root that is not a NestedScrollView throws ClassCastException
      // only after all seven lookups pass.
      return new FeatureBottomSheetBinding((NestedScrollView) rootView, endLine, featureContainer,
          findContainer, line, binding_qualityStandardContainer, startLine, testForContainer);
    }
    // For example, if only testForContainer is absent, six lookups succeed, id equals
    // R.id.testForContainer, and that name is in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
