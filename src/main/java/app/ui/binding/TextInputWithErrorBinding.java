/*
 * Binds a text input and an error label that are inflated straight into a given parent, so that
 * parent serves as the binding's root. inflate requires the parent, adds the layout's views to it,
 * then binds the parent itself. bind finds the input and the error text among the root's
 * descendants.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;
import io.test.android.views.ErrorStateEditText;

public final class TextInputWithErrorBinding implements ViewBinding {
  /**
   * Typed View because the root is whatever view was bound, which is the caller's parent when
   * created through inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ErrorStateEditText contentInput;

  @NonNull
  public final TextView errorText;

  private TextInputWithErrorBinding(@NonNull View rootView,
      @NonNull ErrorStateEditText contentInput, @NonNull TextView errorText) {
    this.rootView = rootView;
    this.contentInput = contentInput;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputWithErrorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required: the layout is attached to it, and it is then the view that bind
    // searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the result to parent, and its return value is ignored; the
    // binding is built from parent.
    inflater.inflate(R.layout.text_input_with_error, parent);
    return bind(parent);
  }

  @NonNull
  public static TextInputWithErrorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message.
    int id;
    missingId: {
      id = R.id.content;
      ErrorStateEditText contentInput = ViewBindings.findChildViewById(rootView, id);
      if (contentInput == null) {
        break missingId;
      }

      id = R.id.errorTv;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The root is not cast, so any view works as long as both children are found under it.
      return new TextInputWithErrorBinding(rootView, contentInput, errorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
