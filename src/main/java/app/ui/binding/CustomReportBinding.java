/*
 * Binds a report section made of a details title, a RecyclerView list and a title view. Only bind
 * is offered, so callers must already hold the inflated root, typically from an enclosing layout.
 * It either returns a binding with all three fields set or throws naming the first missing child.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class CustomReportBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final AppCompatTextView detailsTitle;

  public final RecyclerView reportList;

  /**
   * Typed as plain View, so callers get no text-view methods on it without a cast.
   */
  public final View reportTitle;

  private CustomReportBinding(LinearLayoutCompat rootView, AppCompatTextView detailsTitle,
      RecyclerView reportList, View reportTitle) {
    this.rootView = rootView;
    this.detailsTitle = detailsTitle;
    this.reportList = reportList;
    this.reportTitle = reportTitle;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static CustomReportBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break carries the failing id to the message
    // below.
    missingId: {
      id = R.id.customReportDetailsTitle;
      AppCompatTextView detailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailsTitle == null) {
        break missingId;
      }

      id = R.id.customReportRV;
      RecyclerView reportList = ViewBindings.findChildViewById(rootView, id);
      if (reportList == null) {
        break missingId;
      }

      id = R.id.customReportTitle;
      View reportTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or this cast throws ClassCastException.
      return new CustomReportBinding((LinearLayoutCompat) rootView, detailsTitle, reportList,
          reportTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
