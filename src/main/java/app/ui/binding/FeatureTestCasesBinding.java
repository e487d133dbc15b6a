/*
 * Binds the activity_feature_test_cases screen: a ConstraintLayout root with a refresh layout, a
 * content layout, a test-cases view and two included layouts. inflate passes the new root to bind,
 * which finds each view by id in alphabetical order and wraps the included featureTitleView and
 * toolBar in their own bindings. The first id not found ends binding with a NullPointerException
 * naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;
import io.test.android.testcase.overview.execution.FeatureTestCasesView;

public final class FeatureTestCasesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View bottomSpacing;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final SwipeRefreshLayout featureRefreshLayout;

  /**
   * The binding of the included title layout, not a view; its children are reached through it.
   */
  @NonNull
  public final ItemIconTitleBinding featureTitleView;

  @NonNull
  public final FeatureTestCasesView testCasesView;

  /**
   * The binding of the included toolbar layout, built from the view found under toolBar.
   */
  @NonNull
  public final ToolbarWithTitleBinding toolBar;

  private FeatureTestCasesBinding(@NonNull ConstraintLayout root, @NonNull View bottomSpacing,
      @NonNull LinearLayoutCompat contentLayout,
      @NonNull SwipeRefreshLayout featureRefreshLayout, @NonNull ItemIconTitleBinding featureTitleView,
      @NonNull FeatureTestCasesView testCasesView, @NonNull ToolbarWithTitleBinding toolBar) {
    this.root = root;
    this.bottomSpacing = bottomSpacing;
    this.contentLayout = contentLayout;
    this.featureRefreshLayout = featureRefreshLayout;
    this.featureTitleView = featureTitleView;
    this.testCasesView = testCasesView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FeatureTestCasesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureTestCasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so the root handed to bind is the layout's own root.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feature_test_cases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureTestCasesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomSpacing;
      View bottomSpacing = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacing == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayoutCompat contentLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.featureRefreshLayout;
      SwipeRefreshLayout featureRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (featureRefreshLayout == null) {
        break missingId;
      }

      id = R.id.featureTitleView;
      // Fetched as a plain View because it is the root of an included layout, then wrapped by the
      // nested bind below.
      View featureTitleView = ViewBindings.findChildViewById(rootView, id);
      if (featureTitleView == null) {
        break missingId;
      }
      ItemIconTitleBinding bindingFeatureTitleView = ItemIconTitleBinding.bind(featureTitleView);

      id = R.id.testCasesView;
      FeatureTestCasesView testCasesView = (FeatureTestCasesView) ViewBindings.findChildViewById(rootView, id);
      if (testCasesView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      ToolbarWithTitleBinding bindingToolBar = ToolbarWithTitleBinding.bind(toolBar);

      // Passes the nested bindings, not the raw included views. The root cast needs a
      // ConstraintLayout at the top of the tree.
      return new FeatureTestCasesBinding((ConstraintLayout) rootView, bottomSpacing, contentLayout,
          featureRefreshLayout, bindingFeatureTitleView, testCasesView, bindingToolBar);
    }
    // Reached only through a break, with id naming the failed lookup; if only toolBar were absent,
    // the message would name toolBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
