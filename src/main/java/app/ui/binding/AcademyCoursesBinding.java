/*
 * Inflates or wraps the academy courses layout and hands out typed references to its child views
 * in one object. Both inflate overloads inflate the layout unattached, add it to the parent only
 * when asked, then pass the root to bind. bind is the only caller of the private constructor. It
 * looks up eight child views by id in a fixed order, wraps the toolbar view in its own
 * ToolbarCancelBinding, and throws as soon as one lookup fails, so none of the looked-up views in
 * a returned binding is null. The fields are final and set once, so one instance reflects one
 * inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class AcademyCoursesBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind casts the given view to ConstraintLayout, so a
   * root of any other type fails with ClassCastException.
   */
  private final ConstraintLayout root;

  public final FragmentContainerView fragmentContainer;

  public final AppCompatImageView fullScreenImageView;

  /**
   * Bound from the view with id hideImageBtn.
   */
  public final AppCompatImageView hideImageButton;

  public final FrameLayout imageFullScreenViewContainer;

  public final FrameLayout loadingIndicator;

  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Holds a ToolbarCancelBinding built from the child with id toolBar, not the toolbar view
   * itself; reach that view through this nested binding.
   */
  public final ToolbarCancelBinding toolbarBinding;

  public final FrameLayout youtubeFullScreenViewContainer;

  private AcademyCoursesBinding(ConstraintLayout root, FragmentContainerView fragmentContainer,
      AppCompatImageView fullScreenImageView, AppCompatImageView hideImageButton,
      FrameLayout imageFullScreenViewContainer, FrameLayout loadingIndicator,
      SwipeRefreshLayout swipeRefreshLayout, ToolbarCancelBinding toolbarBinding,
      FrameLayout youtubeFullScreenViewContainer) {
    this.root = root;
    this.fragmentContainer = fragmentContainer;
    this.fullScreenImageView = fullScreenImageView;
    this.hideImageButton = hideImageButton;
    this.imageFullScreenViewContainer = imageFullScreenViewContainer;
    this.loadingIndicator = loadingIndicator;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarBinding = toolbarBinding;
    this.youtubeFullScreenViewContainer = youtubeFullScreenViewContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Shorthand for inflate(inflater, null, false); with no parent, the layout's root has no parent
   * to build layout params from.
   */
  public static AcademyCoursesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AcademyCoursesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and adding the view by hand lets parent supply layout params while
    // attaching stays under the caller's control; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_academy_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AcademyCoursesBinding bind(View rootView) {
    // Each missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.fullScreenImageView;
      AppCompatImageView fullScreenImageView = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenImageView == null) {
        break missingId;
      }

      id = R.id.hideImageBtn;
      AppCompatImageView hideImageButton = ViewBindings.findChildViewById(rootView, id);
      if (hideImageButton == null) {
        break missingId;
      }

      id = R.id.imageFullScreenViewContainer;
      FrameLayout imageFullScreenViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageFullScreenViewContainer == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      FrameLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The toolbar is fetched as a plain View and then handed to ToolbarCancelBinding.bind, which
      // binds its inner views; anything that call throws passes straight out of this method.
      id = R.id.toolBar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ToolbarCancelBinding toolbarBinding = ToolbarCancelBinding.bind(toolbarView);

      // The toolbar is already bound when this lookup runs, so a missing
      // youtubeFullScreenViewContainer still throws after that work is done and the nested binding
      // is dropped.
      id = R.id.youtubeFullScreenViewContainer;
      FrameLayout youtubeFullScreenViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (youtubeFullScreenViewContainer == null) {
        break missingId;
      }

      return new AcademyCoursesBinding((ConstraintLayout) rootView, fragmentContainer,
          fullScreenImageView, hideImageButton, imageFullScreenViewContainer, loadingIndicator,
          swipeRefreshLayout, toolbarBinding, youtubeFullScreenViewContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, so a
    // missing hideImageBtn is reported by that name rather than by a number; since the lookups run
    // in a fixed order, only the first missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
