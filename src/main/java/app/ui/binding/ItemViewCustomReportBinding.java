/*
 * Binds a list item layout with a title and a description text to typed fields. inflate creates
 * the row and calls bind, which requires both views and throws a NullPointerException naming the
 * first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class ItemViewCustomReportBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView description;

  public final AppCompatTextView title;

  private ItemViewCustomReportBinding(ConstraintLayout rootView, AppCompatTextView description,
      AppCompatTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists, so callers always supply a parent, which the inflater
   * uses for the root's layout params. attachToParent true adds the row to parent immediately, and
   * a null parent then fails at addView.
   */
  public static ItemViewCustomReportBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_custom_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up description first, then title. If both are missing, the error names description
   * because id still holds that value at the break.
   */
  public static ItemViewCustomReportBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ItemViewCustomReportBinding((ConstraintLayout) rootView, description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
