/*
 * Binds the multi-selection field layout: a LinearLayoutCompat root with a list to pick from, an
 * error text and a title, exposed as typed fields. inflate creates the view tree and delegates to
 * bind. bind resolves each child by id in a fixed order and throws on the first one missing, so
 * callers either get a complete binding or an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

/**
 * View binding for item_view_bug_field_multi_selection.
 * <p>
 * This binding is for the multiple selection field selector.
 */
public final class BugFieldMultiSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  // list of the devices to select from
  @NonNull
  public final RecyclerView deviceSelector;

  // it is used to display the error message
  @NonNull
  public final TextView errorTv;

  // it is used to display the title of the field
  @NonNull
  public final AppCompatTextView titleTv;

  private BugFieldMultiSelectionBinding(@NonNull LinearLayoutCompat rootView, @NonNull RecyclerView deviceSelector,
      @NonNull TextView errorTv, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.deviceSelector = deviceSelector;
    this.errorTv = errorTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BugFieldMultiSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params here; attaching is done separately below so
    // that root stays the inflated view.
    View root = inflater.inflate(R.layout.item_view_bug_field_multi_selection, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BugFieldMultiSelectionBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up so the failure path can report it.
    int id;
    missingId: {
      id = R.id.deviceSelector;
      // findChildViewById is generic, so a view with this id but of another class fails with
      // ClassCastException at this assignment rather than returning null.
      RecyclerView deviceSelector = ViewBindings.findChildViewById(rootView, id);
      if (deviceSelector == null) {
        break missingId;
      }

      id = R.id.errorTv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a non-LinearLayoutCompat root throws
      // ClassCastException here.
      return new BugFieldMultiSelectionBinding((LinearLayoutCompat) rootView, deviceSelector,
          errorTv, titleTv);
    }
    // Reached only through a break, so id is the first missing child. For example, an absent
    // errorTv yields a message ending in ":id/errorTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
