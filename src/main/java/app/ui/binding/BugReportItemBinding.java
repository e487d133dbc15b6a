/*
 * Binds the test_case_report_bug_item_layout layout: a ConstraintLayout root holding a bug icon, a
 * clear icon and a linked bug name text. inflate creates the tree and calls bind, which looks the
 * three children up by id and fails with a NullPointerException naming the first absent one.
 * layout and the private root hold the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class BugReportItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bugIcon;

  @NonNull
  public final AppCompatImageView clearBug;

  /**
   * Not looked up by id; bind assigns the cast root here.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView linkedBugName;

  private BugReportItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bugIcon, @NonNull AppCompatImageView clearBug,
      @NonNull ConstraintLayout layout, @NonNull AppCompatTextView linkedBugName) {
    this.rootView = rootView;
    this.bugIcon = bugIcon;
    this.clearBug = clearBug;
    this.layout = layout;
    this.linkedBugName = linkedBugName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BugReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params here; attachToParent decides
    // separately whether addView runs.
    View root = inflater.inflate(R.layout.test_case_report_bug_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BugReportItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.bugIconView;
      AppCompatImageView bugIcon = ViewBindings.findChildViewById(rootView, id);
      if (bugIcon == null) {
        break missingId;
      }

      id = R.id.clearBug;
      AppCompatImageView clearBug = ViewBindings.findChildViewById(rootView, id);
      if (clearBug == null) {
        break missingId;
      }

      // The cast sits between the clearBug and linkedBugName lookups, so a wrong root type is
      // caught only once both icons have been found.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.linkedBugName;
      AppCompatTextView linkedBugName = ViewBindings.findChildViewById(rootView, id);
      if (linkedBugName == null) {
        break missingId;
      }

      return new BugReportItemBinding((ConstraintLayout) rootView, bugIcon, clearBug, layout,
          linkedBugName);
    }
    // With bugIconView and clearBug present but linkedBugName missing, id equals linkedBugName
    // here and the message carries its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
