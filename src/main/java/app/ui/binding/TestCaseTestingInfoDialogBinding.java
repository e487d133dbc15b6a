/*
 * Binds a dialog layout whose LinearLayoutCompat root also serves as the container field, plus one
 * child view with id pipe. The inflate overloads build R.layout.dialog_test_case_testing_info and
 * call bind, which needs only the pipe lookup to succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class TestCaseTestingInfoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final View pipeView;

  private TestCaseTestingInfoDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat container, @NonNull View pipeView) {
    this.rootView = rootView;
    this.container = container;
    this.pipeView = pipeView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TestCaseTestingInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestCaseTestingInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView below is called on it
    // directly.
    View root = inflater.inflate(R.layout.dialog_test_case_testing_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestCaseTestingInfoDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, cast before any lookup. A root of the wrong class
      // therefore throws ClassCastException before pipe is searched for.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.pipe;
      View pipeView = ViewBindings.findChildViewById(rootView, id);
      if (pipeView == null) {
        break missingId;
      }

      return new TestCaseTestingInfoDialogBinding((LinearLayoutCompat) rootView, container,
          pipeView);
    }
    // pipe is the only id assigned in the block, so this message can only name pipe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
