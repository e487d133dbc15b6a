/*
 * Gives typed access to the eleven child views of the dialog_test_cycle_info layout, whose root is
 * a NestedScrollView. The inflate overloads inflate that layout and call bind. bind looks up each
 * child by id in field order and stops at the first one not found, throwing a NullPointerException
 * that carries that id's resource name. The binding is built only when all eleven are found, so
 * its fields are never null. Every child is stored as found, with no nested bindings.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;
import io.test.android.common.view.TesterTaskPayoutDetailsView;

public final class DialogTestCycleInfoBinding implements ViewBinding {
  /**
   * The root of the bound tree, exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView attachmentsRV;

  @NonNull
  public final Guideline endLine;

  @NonNull
  public final AppCompatTextView labelAttachments;

  /**
   * Typed as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TesterTaskPayoutDetailsView ownPayoutDetailsView;

  @NonNull
  public final AppCompatTextView paidActivityDescription;

  @NonNull
  public final AppCompatTextView payoutDetailsTitle;

  @NonNull
  public final RecyclerView payoutsRV;

  @NonNull
  public final RecyclerView requestedDevicesRV;

  @NonNull
  public final AppCompatTextView requestedDevicesTitle;

  @NonNull
  public final Guideline startLine;

  private DialogTestCycleInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView attachmentsRV, @NonNull Guideline endLine,
      @NonNull AppCompatTextView labelAttachments, @NonNull View line,
      @NonNull TesterTaskPayoutDetailsView ownPayoutDetailsView,
      @NonNull AppCompatTextView paidActivityDescription,
      @NonNull AppCompatTextView payoutDetailsTitle, @NonNull RecyclerView payoutsRV,
      @NonNull RecyclerView requestedDevicesRV, @NonNull AppCompatTextView requestedDevicesTitle,
      @NonNull Guideline startLine) {
    this.rootView = rootView;
    this.attachmentsRV = attachmentsRV;
    this.endLine = endLine;
    this.labelAttachments = labelAttachments;
    this.line = line;
    this.ownPayoutDetailsView = ownPayoutDetailsView;
    this.paidActivityDescription = paidActivityDescription;
    this.payoutDetailsTitle = payoutDetailsTitle;
    this.payoutsRV = payoutsRV;
    this.requestedDevicesRV = requestedDevicesRV;
    this.requestedDevicesTitle = requestedDevicesTitle;
    this.startLine = startLine;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTestCycleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTestCycleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added by hand
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_test_cycle_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTestCycleInfoBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to that view's id.
    int id;
    missingId: {
      id = R.id.attachmentsRV;
      RecyclerView attachmentsRV = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsRV == null) {
        break missingId;
      }

      id = R.id.endLine;
      // A guideline is a view in the tree like any other, so a missing guideline also makes bind
      // throw.
      Guideline endLine = ViewBindings.findChildViewById(rootView, id);
      if (endLine == null) {
        break missingId;
      }

      id = R.id.labelAttachments;
      AppCompatTextView labelAttachments = ViewBindings.findChildViewById(rootView, id);
      if (labelAttachments == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ownPayoutDetailsView;
      // The cast to the custom view type happens at this assignment. A different view class under
      // this id throws ClassCastException rather than reaching the missing-id path.
      TesterTaskPayoutDetailsView ownPayoutDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (ownPayoutDetailsView == null) {
        break missingId;
      }

      id = R.id.paidActivityDescription;
      AppCompatTextView paidActivityDescription = ViewBindings.findChildViewById(rootView, id);
      if (paidActivityDescription == null) {
        break missingId;
      }

      id = R.id.payoutDetailsTitle;
      AppCompatTextView payoutDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (payoutDetailsTitle == null) {
        break missingId;
      }

      id = R.id.payoutsRV;
      RecyclerView payoutsRV = ViewBindings.findChildViewById(rootView, id);
      if (payoutsRV == null) {
        break missingId;
      }

      id = R.id.requestedDevicesRV;
      RecyclerView requestedDevicesRV = ViewBindings.findChildViewById(rootView, id);
      if (requestedDevicesRV == null) {
        break missingId;
      }

      id = R.id.requestedDevicesTitle;
      AppCompatTextView requestedDevicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestedDevicesTitle == null) {
        break missingId;
      }

      id = R.id.startLine;
      Guideline startLine = ViewBindings.findChildViewById(rootView, id);
      if (startLine == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type (three
      // RecyclerViews, four AppCompatTextViews, two Guidelines), so a swapped pair would still
      // compile.
      return new DialogTestCycleInfoBinding((NestedScrollView) rootView, attachmentsRV, endLine,
          labelAttachments, line, ownPayoutDetailsView, paidActivityDescription, payoutDetailsTitle,
          payoutsRV, requestedDevicesRV, requestedDevicesTitle, startLine);
    }
    // Example: if endLine is the first id absent, id still equals R.id.endLine here, and none of
    // the nine lookups after it ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
