/*
 * Binds the activity_user_story_testing_details layout: a ConstraintLayout root with a fragment
 * container, a loading indicator, a CoordinatorLayout and a toolbar child wrapped in its own
 * ToolbarBinding4. The one-argument inflate delegates to the three-argument one, which inflates
 * and calls bind. bind finds the children by id in order and throws a NullPointerException naming
 * the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class UserStoryTestingDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final FrameLayout loadingIndicator;

  @NonNull
  public final CoordinatorLayout notificationContainer;

  /**
   * A nested binding built from the child with id toolbar, not the toolbar view itself.
   */
  @NonNull
  public final ToolbarBinding4 toolbar;

  private UserStoryTestingDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull FrameLayout loadingIndicator,
      @NonNull CoordinatorLayout notificationContainer, @NonNull ToolbarBinding4 toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.loadingIndicator = loadingIndicator;
    this.notificationContainer = notificationContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserStoryTestingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created without a parent and addView is
    // skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserStoryTestingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only supplies layout params here; attaching waits for the explicit
    // addView, so it happens at most once.
    View root = inflater.inflate(R.layout.activity_user_story_testing_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserStoryTestingDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      FrameLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.notificationContainer;
      CoordinatorLayout notificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as a plain View because it goes straight to ToolbarBinding4.bind once the null check
      // passes; any exception from that bind is not caught here.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding4 binding_toolbar = ToolbarBinding4.bind(toolbar);

      return new UserStoryTestingDetailsBinding((ConstraintLayout) rootView, fragmentContainer,
          loadingIndicator, notificationContainer, binding_toolbar);
    }
    // For example, with the fragment container and loading indicator present but
    // notificationContainer absent, the message names notificationContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
