/*
 * Binds a ConstraintLayout whose children include two nested layouts, a CounterView, two text
 * views and a TextInputContainer. Only bind is offered, so the caller passes an already inflated
 * root. For the attachments and deviceSelectorView IDs, bind finds each child as a plain View and
 * hands it to AttachmentsBinding.bind or BugDevicesBinding.bind. It stores the resulting bindings,
 * not the views. The other four IDs are checked directly, and the first ID missing in lookup order
 * is reported in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;
import io.test.android.ui.CounterView;
import io.test.android.views.TextInputContainer;

public final class TestDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field holds a binding object, not a View. Its root is the child that bind found under
   * R.id.attachments.
   */
  @NonNull
  public final AttachmentsBinding attachments;

  @NonNull
  public final BugDevicesBinding deviceSelector;

  @NonNull
  public final CounterView executionTime;

  @NonNull
  public final AppCompatTextView testTitle;

  @NonNull
  public final TextInputContainer textContainer;

  @NonNull
  public final AppCompatTextView userStoryTimeTitle;

  private TestDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AttachmentsBinding attachments, @NonNull BugDevicesBinding deviceSelector,
      @NonNull CounterView executionTime, @NonNull AppCompatTextView testTitle,
      @NonNull TextInputContainer textContainer,
      @NonNull AppCompatTextView userStoryTimeTitle) {
    this.rootView = rootView;
    this.attachments = attachments;
    this.deviceSelector = deviceSelector;
    this.executionTime = executionTime;
    this.testTitle = testTitle;
    this.textContainer = textContainer;
    this.userStoryTimeTitle = userStoryTimeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.attachments;
      // The child is found as a plain View because only its presence is checked here; its own
      // children are bound by the nested binding.
      View attachments = ViewBindings.findChildViewById(rootView, id);
      if (attachments == null) {
        break missingId;
      }
      // The nested bind runs right after the null check and before the outer lookups continue, so
      // it always receives a real view.
      AttachmentsBinding binding_attachments = AttachmentsBinding.bind(attachments);

      id = R.id.deviceSelectorView;
      View deviceSelector = ViewBindings.findChildViewById(rootView, id);
      if (deviceSelector == null) {
        break missingId;
      }
      // Same pattern as the attachments binding: this lookup is typed as View, and the nested
      // binding is built before executionTime is looked up.
      BugDevicesBinding binding_deviceSelector = BugDevicesBinding.bind(deviceSelector);

      id = R.id.executionTime;
      CounterView executionTime = ViewBindings.findChildViewById(rootView, id);
      if (executionTime == null) {
        break missingId;
      }

      id = R.id.testTitle;
      AppCompatTextView testTitle = ViewBindings.findChildViewById(rootView, id);
      if (testTitle == null) {
        break missingId;
      }

      id = R.id.textContainer;
      TextInputContainer textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.userStoryTimeTitle;
      AppCompatTextView userStoryTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (userStoryTimeTitle == null) {
        break missingId;
      }

      // The constructor receives the two nested bindings in place of the raw views found under
      // their IDs.
      return new TestDetailsBinding((ConstraintLayout) rootView, binding_attachments,
          binding_deviceSelector, executionTime, testTitle, textContainer, userStoryTimeTitle);
    }
    // For example, if attachments and deviceSelectorView exist but executionTime is absent, id is
    // R.id.executionTime here and the message names it. The nested bindings already built are
    // discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
