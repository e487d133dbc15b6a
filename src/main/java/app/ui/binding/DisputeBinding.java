/*
 * Binds a dispute panel: title and description, open title and time, a reason icon, a status block
 * with title, description, reviewed text, update time and status icon, separate accepted and
 * rejected icons, and a divider line. bind looks up thirteen children in alphabetical id order and
 * returns a binding only when every one is present. It does not pick which icon or status text
 * shows; that is left to whoever holds the binding. With no inflate method, the root must come
 * from an already inflated layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class DisputeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Filled from the disputeAcceptedStatusIcon id; several fields here use names that differ from
   * their layout ids.
   */
  public final AppCompatImageView disputeAcceptedIcon;

  public final AppCompatTextView disputeDescription;

  public final AppCompatTextView disputeOpenTime;

  public final AppCompatTextView disputeOpenTitle;

  public final AppCompatImageView disputeReasonIcon;

  /**
   * Filled from the disputeRejectedStatusIcon id, paired with disputeAcceptedIcon above.
   */
  public final AppCompatImageView disputeRejectedIcon;

  public final AppCompatTextView disputeStatusDescription;

  public final AppCompatImageView disputeStatusIcon;

  public final AppCompatTextView disputeStatusReviewed;

  public final AppCompatTextView disputeStatusTitle;

  public final AppCompatTextView disputeStatusUpdatedTime;

  public final AppCompatTextView disputeTitle;

  /**
   * A plain View, so only generic view properties are reachable on it without a cast.
   */
  public final View line;

  private DisputeBinding(ConstraintLayout rootView, AppCompatImageView disputeAcceptedIcon,
      AppCompatTextView disputeDescription, AppCompatTextView disputeOpenTime,
      AppCompatTextView disputeOpenTitle, AppCompatImageView disputeReasonIcon,
      AppCompatImageView disputeRejectedIcon, AppCompatTextView disputeStatusDescription,
      AppCompatImageView disputeStatusIcon, AppCompatTextView disputeStatusReviewed,
      AppCompatTextView disputeStatusTitle, AppCompatTextView disputeStatusUpdatedTime,
      AppCompatTextView disputeTitle, View line) {
    this.rootView = rootView;
    this.disputeAcceptedIcon = disputeAcceptedIcon;
    this.disputeDescription = disputeDescription;
    this.disputeOpenTime = disputeOpenTime;
    this.disputeOpenTitle = disputeOpenTitle;
    this.disputeReasonIcon = disputeReasonIcon;
    this.disputeRejectedIcon = disputeRejectedIcon;
    this.disputeStatusDescription = disputeStatusDescription;
    this.disputeStatusIcon = disputeStatusIcon;
    this.disputeStatusReviewed = disputeStatusReviewed;
    this.disputeStatusTitle = disputeStatusTitle;
    this.disputeStatusUpdatedTime = disputeStatusUpdatedTime;
    this.disputeTitle = disputeTitle;
    this.line = line;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DisputeBinding bind(View rootView) {
    int id;
    // id is overwritten before every lookup, so when the block breaks it names the failing view.
    // If both disputeOpenTime and disputeTitle are absent, only disputeOpenTime is reported,
    // because it is looked up first.
    missingId: {
      // The lookup id disputeAcceptedStatusIcon fills the field disputeAcceptedIcon, so a search
      // by field name will not find this id.
      id = R.id.disputeAcceptedStatusIcon;
      AppCompatImageView disputeAcceptedIcon = ViewBindings.findChildViewById(rootView, id);
      if (disputeAcceptedIcon == null) {
        break missingId;
      }

      id = R.id.disputeDescription;
      AppCompatTextView disputeDescription = ViewBindings.findChildViewById(rootView, id);
      if (disputeDescription == null) {
        break missingId;
      }

      id = R.id.disputeOpenTime;
      AppCompatTextView disputeOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (disputeOpenTime == null) {
        break missingId;
      }

      id = R.id.disputeOpenTitle;
      AppCompatTextView disputeOpenTitle = ViewBindings.findChildViewById(rootView, id);
      if (disputeOpenTitle == null) {
        break missingId;
      }

      id = R.id.disputeReasonIcon;
      AppCompatImageView disputeReasonIcon = ViewBindings.findChildViewById(rootView, id);
      if (disputeReasonIcon == null) {
        break missingId;
      }

      // As with the accepted icon, the id disputeRejectedStatusIcon differs from the field name
      // disputeRejectedIcon.
      id = R.id.disputeRejectedStatusIcon;
      AppCompatImageView disputeRejectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (disputeRejectedIcon == null) {
        break missingId;
      }

      id = R.id.disputeStatusDescription;
      AppCompatTextView disputeStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (disputeStatusDescription == null) {
        break missingId;
      }

      id = R.id.disputeStatusIcon;
      AppCompatImageView disputeStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (disputeStatusIcon == null) {
        break missingId;
      }

      id = R.id.disputeStatusReviewed;
      AppCompatTextView disputeStatusReviewed = ViewBindings.findChildViewById(rootView, id);
      if (disputeStatusReviewed == null) {
        break missingId;
      }

      id = R.id.disputeStatusTitle;
      AppCompatTextView disputeStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (disputeStatusTitle == null) {
        break missingId;
      }

      id = R.id.disputeStatusUpdatedTime;
      AppCompatTextView disputeStatusUpdatedTime = ViewBindings.findChildViewById(rootView, id);
      if (disputeStatusUpdatedTime == null) {
        break missingId;
      }

      id = R.id.disputeTitle;
      AppCompatTextView disputeTitle = ViewBindings.findChildViewById(rootView, id);
      if (disputeTitle == null) {
        break missingId;
      }

      // The divider is looked up as a plain View, so any view type with this id satisfies the
      // check.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The fourteen arguments must stay in constructor order, because several adjacent parameters
      // share a type and a swap would still compile. The root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new DisputeBinding((ConstraintLayout) rootView, disputeAcceptedIcon, disputeDescription,
          disputeOpenTime, disputeOpenTitle, disputeReasonIcon, disputeRejectedIcon,
          disputeStatusDescription, disputeStatusIcon, disputeStatusReviewed, disputeStatusTitle,
          disputeStatusUpdatedTime, disputeTitle, line);
    }
    // getResourceName converts the numeric id to its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
