/*
 * Gives typed access to an inflated view: a ConstraintLayout root holding an error text, a report
 * button, a list of reported bugs and a title. The class has only bind, so the caller inflates the
 * layout and passes its root. bind finds the four children by id in order and throws a
 * NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.test.android.R;

public final class ReportedBugsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView error;

  /**
   * A MaterialButton from the Material Components library, unlike the AppCompat views beside it.
   */
  @NonNull
  public final MaterialButton reportBug;

  /**
   * Found under reportedBugRv.
   */
  @NonNull
  public final RecyclerView reportedBugs;

  @NonNull
  public final AppCompatTextView title;

  private ReportedBugsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView error,
      @NonNull MaterialButton reportBug, @NonNull RecyclerView reportedBugs,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.error = error;
    this.reportBug = reportBug;
    this.reportedBugs = reportedBugs;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportedBugsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.error;
      AppCompatTextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.reportBug;
      MaterialButton reportBug = ViewBindings.findChildViewById(rootView, id);
      if (reportBug == null) {
        break missingId;
      }

      id = R.id.reportedBugRv;
      RecyclerView reportedBugs = ViewBindings.findChildViewById(rootView, id);
      if (reportedBugs == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only once all four lookups have passed; the cast throws ClassCastException for a root
      // of another type.
      return new ReportedBugsBinding((ConstraintLayout) rootView, error, reportBug, reportedBugs,
          title);
    }
    // If error and reportBug exist but reportedBugRv does not, id holds reportedBugRv and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
