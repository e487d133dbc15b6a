/*
 * Gives typed access to the views of the activity_create_test_case_bug layout, whose root is a
 * ConstraintLayout. Either inflate overload builds the layout and passes it to bind. bind resolves
 * five children in a fixed order and wraps the toolbar in its own nested binding. It throws a
 * NullPointerException naming the first child it cannot find. The fields are final and set once in
 * the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class CreateTestCaseBugBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView briveVikForm;

  @NonNull
  public final FrameLayout loadingIndicator;

  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final AppCompatButton submitBugBtn;

  @NonNull
  public final ToolbarWithTitleBinding2 toolBar;

  private CreateTestCaseBugBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView briveVikForm, @NonNull FrameLayout loadingIndicator,
      @NonNull NestedScrollView rootScrollView, @NonNull AppCompatButton submitBugBtn,
      @NonNull ToolbarWithTitleBinding2 toolBar) {
    this.rootView = rootView;
    this.briveVikForm = briveVikForm;
    this.loadingIndicator = loadingIndicator;
    this.rootScrollView = rootScrollView;
    this.submitBugBtn = submitBugBtn;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateTestCaseBugBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root takes no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateTestCaseBugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_test_case_bug, parent, false);
    // Passing attachToParent true with a null parent fails at addView, so that pair of arguments
    // is not allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateTestCaseBugBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to that view's id.
    int id;
    missingId: {
      id = R.id.briveVikForm;
      RecyclerView briveVikForm = ViewBindings.findChildViewById(rootView, id);
      if (briveVikForm == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      FrameLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.rootScrollView;
      NestedScrollView rootScrollView = ViewBindings.findChildViewById(rootView, id);
      if (rootScrollView == null) {
        break missingId;
      }

      id = R.id.submitBugBtn;
      AppCompatButton submitBugBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBugBtn == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // Fetched as a plain View and handed to ToolbarWithTitleBinding2.bind, so the field holds
      // that binding rather than the view itself.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      ToolbarWithTitleBinding2 binding_toolBar = ToolbarWithTitleBinding2.bind(toolBar);

      // Reached only when all five lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new CreateTestCaseBugBinding((ConstraintLayout) rootView, briveVikForm,
          loadingIndicator, rootScrollView, submitBugBtn, binding_toolBar);
    }
    // Example: if every view is present except submitBugBtn, id is R.id.submitBugBtn here, and
    // toolBar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
