/*
 * Binds the activity_feature_details screen: a ConstraintLayout root with a refresh layout,
 * content views, bottom action buttons and three included sub-layouts. inflate hands the new root
 * to bind, which looks up each view by id in a fixed order. For the included bugTitleView,
 * bugTypesView and toolBar, bind wraps the found view in that layout's own binding through its
 * bind method, so callers reach their children through nested binding fields. Any id that is not
 * found stops binding with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;
import io.test.android.common.view.HtmlContentWithTitleView;
import io.test.android.testcycles.feature.FeatureUserStoriesView;

public final class FeatureDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout bottomActionContainer;

  @NonNull
  public final View bottomSpacing;

  /**
   * This is not a view but the binding of an included layout, built from the view found under
   * bugTitleView's id.
   */
  @NonNull
  public final ItemIconTitleBinding bugTitleView;

  @NonNull
  public final ItemsListBinding bugTypesView;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final AppCompatButton featureReadActionBtn;

  @NonNull
  public final SwipeRefreshLayout featureRefreshLayout;

  @NonNull
  public final HtmlContentWithTitleView navigationDetailsView;

  @NonNull
  public final AppCompatButton submitBugActionBtn;

  @NonNull
  public final HtmlContentWithTitleView testingDetailsView;

  /**
   * Also a nested binding; the toolbar's children are reached through it rather than through
   * fields of this class.
   */
  @NonNull
  public final ToolbarWithTitleBinding toolBar;

  @NonNull
  public final FeatureUserStoriesView userStoriesView;

  /**
   * Private; instances come only from bind, after every lookup has succeeded.
   */
  private FeatureDetailsBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout bottomActionContainer, @NonNull View bottomSpacing,
      @NonNull ItemIconTitleBinding bugTitleView, @NonNull ItemsListBinding bugTypesView,
      @NonNull LinearLayoutCompat contentLayout, @NonNull AppCompatButton featureReadActionBtn,
      @NonNull SwipeRefreshLayout featureRefreshLayout,
      @NonNull HtmlContentWithTitleView navigationDetailsView,
      @NonNull AppCompatButton submitBugActionBtn,
      @NonNull HtmlContentWithTitleView testingDetailsView, @NonNull ToolbarWithTitleBinding toolBar,
      @NonNull FeatureUserStoriesView userStoriesView) {
    this.root = root;
    this.bottomActionContainer = bottomActionContainer;
    this.bottomSpacing = bottomSpacing;
    this.bugTitleView = bugTitleView;
    this.bugTypesView = bugTypesView;
    this.contentLayout = contentLayout;
    this.featureReadActionBtn = featureReadActionBtn;
    this.featureRefreshLayout = featureRefreshLayout;
    this.navigationDetailsView = navigationDetailsView;
    this.submitBugActionBtn = submitBugActionBtn;
    this.testingDetailsView = testingDetailsView;
    this.toolBar = toolBar;
    this.userStoriesView = userStoriesView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FeatureDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, which leaves the root without
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached by hand after inflation so that bind receives the inflated root, not the parent
    // that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_feature_details, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, which also decides which missing view is
      // reported first.
      id = R.id.bottomActionContainer;
      FrameLayout bottomActionContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomActionContainer == null) {
        break missingId;
      }

      id = R.id.bottomSpacing;
      View bottomSpacing = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacing == null) {
        break missingId;
      }

      id = R.id.bugTitleView;
      // Looked up as a plain View because it is the root of an included layout; the nested bind on
      // the next line resolves its children.
      View bugTitleView = ViewBindings.findChildViewById(rootView, id);
      if (bugTitleView == null) {
        break missingId;
      }
      ItemIconTitleBinding bindingBugTitleView = ItemIconTitleBinding.bind(bugTitleView);

      id = R.id.bugTypesView;
      View bugTypesView = ViewBindings.findChildViewById(rootView, id);
      if (bugTypesView == null) {
        break missingId;
      }
      // Same pattern as bugTitleView: find the included root, then build its binding from it.
      ItemsListBinding bindingBugTypesView = ItemsListBinding.bind(bugTypesView);

      id = R.id.contentLayout;
      LinearLayoutCompat contentLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.featureReadActionBtn;
      AppCompatButton featureReadActionBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (featureReadActionBtn == null) {
        break missingId;
      }

      id = R.id.featureRefreshLayout;
      SwipeRefreshLayout featureRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (featureRefreshLayout == null) {
        break missingId;
      }

      id = R.id.navigationDetailsView;
      HtmlContentWithTitleView navigationDetailsView =
          (HtmlContentWithTitleView) ViewBindings.findChildViewById(rootView, id);
      if (navigationDetailsView == null) {
        break missingId;
      }

      id = R.id.submitBugActionBtn;
      AppCompatButton submitBugActionBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (submitBugActionBtn == null) {
        break missingId;
      }

      id = R.id.testingDetailsView;
      HtmlContentWithTitleView testingDetailsView =
          (HtmlContentWithTitleView) ViewBindings.findChildViewById(rootView, id);
      if (testingDetailsView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // toolBar is the third included layout, wrapped the same way before the final lookup.
      ToolbarWithTitleBinding bindingToolBar = ToolbarWithTitleBinding.bind(toolBar);

      id = R.id.userStoriesView;
      FeatureUserStoriesView userStoriesView = (FeatureUserStoriesView) ViewBindings.findChildViewById(rootView, id);
      if (userStoriesView == null) {
        break missingId;
      }

      // The nested bindings, not their raw root views, are passed in, matching the constructor's
      // field types. The root cast requires a ConstraintLayout at the top of the layout.
      return new FeatureDetailsBinding((ConstraintLayout) rootView, bottomActionContainer, bottomSpacing,
          bindingBugTitleView, bindingBugTypesView, contentLayout, featureReadActionBtn, featureRefreshLayout,
          navigationDetailsView, submitBugActionBtn, testingDetailsView, bindingToolBar, userStoriesView);
    }
    // Reached only by a break. id still holds the id that failed, for example toolBar if every
    // earlier lookup succeeded and toolBar did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
