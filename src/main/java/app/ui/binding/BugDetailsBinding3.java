/*
 * Binds the bug details layout, whose root is a ScrollView, to one media carousel and four
 * included sections. Only bind is offered, so the caller supplies an existing view tree. For each
 * included section, bind finds the section's root view by ID and passes it to that section's own
 * binding class, storing the result rather than the raw view. Checks run in field order and stop
 * at the first absent ID, which is reported by resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;
import io.test.android.ui.MediaCarouselView;

public final class BugDetailsBinding3 implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MediaCarouselView attachmentsView;

  /**
   * A nested binding, so callers reach the section's own children through it rather than through
   * this class.
   */
  @NonNull
  public final BugFieldBinding2 executionDetailsView;

  @NonNull
  public final BugTitleItemBinding linkedBugView;

  @NonNull
  public final ItemTitleStatusBinding statusView;

  @NonNull
  public final ItemIconTitleBinding storyTitleView;

  private BugDetailsBinding3(@NonNull ScrollView rootView,
      @NonNull MediaCarouselView attachmentsView,
      @NonNull BugFieldBinding2 executionDetailsView,
      @NonNull BugTitleItemBinding linkedBugView, @NonNull ItemTitleStatusBinding statusView,
      @NonNull ItemIconTitleBinding storyTitleView) {
    this.rootView = rootView;
    this.attachmentsView = attachmentsView;
    this.executionDetailsView = executionDetailsView;
    this.linkedBugView = linkedBugView;
    this.statusView = statusView;
    this.storyTitleView = storyTitleView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BugDetailsBinding3 bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.attachmentsView;
      MediaCarouselView attachmentsView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsView == null) {
        break missingId;
      }

      id = R.id.executionDetailsView;
      // Typed as plain View because only the bind call below uses it; the nested binding class
      // decides how to read its children.
      View executionDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (executionDetailsView == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a view that was
      // found.
      BugFieldBinding2 binding_executionDetailsView = BugFieldBinding2.bind(executionDetailsView);

      id = R.id.linkedBugView;
      View linkedBugView = ViewBindings.findChildViewById(rootView, id);
      if (linkedBugView == null) {
        break missingId;
      }
      BugTitleItemBinding binding_linkedBugView = BugTitleItemBinding.bind(linkedBugView);

      id = R.id.statusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }
      ItemTitleStatusBinding binding_statusView = ItemTitleStatusBinding.bind(statusView);

      id = R.id.storyTitleView;
      View storyTitleView = ViewBindings.findChildViewById(rootView, id);
      if (storyTitleView == null) {
        break missingId;
      }
      ItemIconTitleBinding binding_storyTitleView = ItemIconTitleBinding.bind(storyTitleView);

      // The root cast throws ClassCastException if the tree was not built around a ScrollView.
      return new BugDetailsBinding3((ScrollView) rootView, attachmentsView,
          binding_executionDetailsView, binding_linkedBugView, binding_statusView,
          binding_storyTitleView);
    }
    // Reached only through a break, when id still names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
