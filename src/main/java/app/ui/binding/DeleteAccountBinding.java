/*
 * Gives typed access to an inflated view whose root is a NestedScrollView holding a comment input,
 * a delete button, a reasons list and a loading indicator. The class has only bind, so callers
 * inflate the view elsewhere and pass its root in. bind finds the four children by id in a fixed
 * order and throws a NullPointerException naming the first one not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;
import io.test.android.views.TextInputContainer;

public final class DeleteAccountBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Found under commentInputField and typed as the app's own TextInputContainer view.
   */
  @NonNull
  public final TextInputContainer commentInput;

  @NonNull
  public final AppCompatButton deleteAccount;

  @NonNull
  public final RecyclerView deleteReasons;

  @NonNull
  public final FrameLayout loadingIndicator;

  private DeleteAccountBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputContainer commentInput, @NonNull AppCompatButton deleteAccount,
      @NonNull RecyclerView deleteReasons, @NonNull FrameLayout loadingIndicator) {
    this.rootView = rootView;
    this.commentInput = commentInput;
    this.deleteAccount = deleteAccount;
    this.deleteReasons = deleteReasons;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.commentInputField;
      TextInputContainer commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.deleteAccountBtn;
      AppCompatButton deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.deleteReasonsRv;
      RecyclerView deleteReasons = ViewBindings.findChildViewById(rootView, id);
      if (deleteReasons == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      FrameLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // Only reached when all four lookups returned non-null; a root that is not a
      // NestedScrollView throws ClassCastException here.
      return new DeleteAccountBinding((NestedScrollView) rootView, commentInput, deleteAccount,
          deleteReasons, loadingIndicator);
    }
    // For instance, if deleteReasonsRv is absent, the two earlier lookups have passed and this
    // names deleteReasonsRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
