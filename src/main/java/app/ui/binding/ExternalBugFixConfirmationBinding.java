/*
 * Presents the views of the external bug fix confirmation dialog layout as typed fields. Both
 * inflate forms end in bind, which walks seventeen required children in a fixed order and throws
 * on the first that is absent, naming it by resource. The root view also fills the container
 * field, and the finished object is immutable, so callers read views from it after inflation
 * without further lookups.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;
import io.test.android.common.view.TesterTaskPayoutDetailsView;

public final class ExternalBugFixConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Custom view type from the app's common views, looked up like any other child; no nested
   * binding is built for it.
   */
  @NonNull
  public final TesterTaskPayoutDetailsView billingDetailsView;

  @NonNull
  public final AppCompatTextView bugDetailsTitle;

  @NonNull
  public final AppCompatTextView bugIdTitle;

  @NonNull
  public final AppCompatTextView bugIdValue;

  /**
   * Not looked up: it is the root itself, cast to ConstraintLayout, so container and getRoot
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * From the child with id devicesRV.
   */
  @NonNull
  public final RecyclerView devicesRecycler;

  @NonNull
  public final AppCompatTextView devicesTitle;

  @NonNull
  public final AppCompatTextView idTitle;

  @NonNull
  public final AppCompatTextView idValue;

  /**
   * A Guideline is a layout helper view; it is still required here, and its absence throws like
   * any other missing view.
   */
  @NonNull
  public final Guideline infoLine;

  /**
   * Typed only as View, so any view class under the id pipe satisfies the lookup.
   */
  @NonNull
  public final View pipe;

  @NonNull
  public final AppCompatTextView requestedTitle;

  @NonNull
  public final AppCompatTextView requestedValue;

  @NonNull
  public final AppCompatTextView statusTitle;

  @NonNull
  public final AppCompatTextView statusValue;

  @NonNull
  public final AppCompatImageView typeIcon;

  @NonNull
  public final AppCompatTextView typeTitle;

  @NonNull
  public final AppCompatTextView typeValue;

  /**
   * Private; bind passes views in the field order declared above, with container and rootView the
   * same object.
   */
  private ExternalBugFixConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TesterTaskPayoutDetailsView billingDetailsView,
      @NonNull AppCompatTextView bugDetailsTitle, @NonNull AppCompatTextView bugIdTitle,
      @NonNull AppCompatTextView bugIdValue, @NonNull ConstraintLayout container,
      @NonNull RecyclerView devicesRecycler, @NonNull AppCompatTextView devicesTitle,
      @NonNull AppCompatTextView idTitle, @NonNull AppCompatTextView idValue,
      @NonNull Guideline infoLine, @NonNull View pipe, @NonNull AppCompatTextView requestedTitle,
      @NonNull AppCompatTextView requestedValue, @NonNull AppCompatTextView statusTitle,
      @NonNull AppCompatTextView statusValue, @NonNull AppCompatImageView typeIcon,
      @NonNull AppCompatTextView typeTitle, @NonNull AppCompatTextView typeValue) {
    this.rootView = rootView;
    this.billingDetailsView = billingDetailsView;
    this.bugDetailsTitle = bugDetailsTitle;
    this.bugIdTitle = bugIdTitle;
    this.bugIdValue = bugIdValue;
    this.container = container;
    this.devicesRecycler = devicesRecycler;
    this.devicesTitle = devicesTitle;
    this.idTitle = idTitle;
    this.idValue = idValue;
    this.infoLine = infoLine;
    this.pipe = pipe;
    this.requestedTitle = requestedTitle;
    this.requestedValue = requestedValue;
    this.statusTitle = statusTitle;
    this.statusValue = statusValue;
    this.typeIcon = typeIcon;
    this.typeTitle = typeTitle;
    this.typeValue = typeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExternalBugFixConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the three-argument form never calls addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExternalBugFixConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the manual addView below does it instead and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_external_bug_fix_confirmation_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a root that is a ConstraintLayout and holds all seventeen looked-up children.
   */
  @NonNull
  public static ExternalBugFixConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Every required lookup sits inside this labelled block; the first null breaks out, so the
    // views are checked strictly in the order written.
    missingId: {
      id = R.id.billingDetailsView;
      TesterTaskPayoutDetailsView billingDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (billingDetailsView == null) {
        break missingId;
      }

      id = R.id.bugDetailsTitleTv;
      AppCompatTextView bugDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (bugDetailsTitle == null) {
        break missingId;
      }

      id = R.id.bugIdTitleTv;
      AppCompatTextView bugIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (bugIdTitle == null) {
        break missingId;
      }

      id = R.id.bugIdValueTv;
      AppCompatTextView bugIdValue = ViewBindings.findChildViewById(rootView, id);
      if (bugIdValue == null) {
        break missingId;
      }

      // Set from the root between lookups; this cast throws ClassCastException at once for a
      // non-ConstraintLayout root, before devicesRV is even checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.devicesRV;
      RecyclerView devicesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (devicesRecycler == null) {
        break missingId;
      }

      id = R.id.devicesTitleTv;
      AppCompatTextView devicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (devicesTitle == null) {
        break missingId;
      }

      id = R.id.idTitleTv;
      AppCompatTextView idTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTitle == null) {
        break missingId;
      }

      id = R.id.idValueTv;
      AppCompatTextView idValue = ViewBindings.findChildViewById(rootView, id);
      if (idValue == null) {
        break missingId;
      }

      id = R.id.infoLine;
      // findChildViewById is generic, so the assigned type decides the cast; a view under this id
      // that is not a Guideline fails with ClassCastException rather than the missing-view error.
      Guideline infoLine = ViewBindings.findChildViewById(rootView, id);
      if (infoLine == null) {
        break missingId;
      }

      id = R.id.pipe;
      View pipe = ViewBindings.findChildViewById(rootView, id);
      if (pipe == null) {
        break missingId;
      }

      id = R.id.requestedTitleTv;
      AppCompatTextView requestedTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestedTitle == null) {
        break missingId;
      }

      id = R.id.requestedValueTv;
      AppCompatTextView requestedValue = ViewBindings.findChildViewById(rootView, id);
      if (requestedValue == null) {
        break missingId;
      }

      id = R.id.statusTitleTv;
      AppCompatTextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      id = R.id.statusValueTv;
      AppCompatTextView statusValue = ViewBindings.findChildViewById(rootView, id);
      if (statusValue == null) {
        break missingId;
      }

      id = R.id.typeIcon;
      AppCompatImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.typeTitleTv;
      AppCompatTextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      id = R.id.typeValueTv;
      AppCompatTextView typeValue = ViewBindings.findChildViewById(rootView, id);
      if (typeValue == null) {
        break missingId;
      }

      // The root is cast again here; it already passed the same cast above, so this one cannot
      // fail.
      return new ExternalBugFixConfirmationBinding((ConstraintLayout) rootView, billingDetailsView,
          bugDetailsTitle, bugIdTitle, bugIdValue, container, devicesRecycler, devicesTitle,
          idTitle, idValue, infoLine, pipe, requestedTitle, requestedValue, statusTitle, statusValue,
          typeIcon, typeTitle, typeValue);
    }
    // Fires with id set to the failed lookup; for example, with billingDetailsView present but
    // bugDetailsTitleTv absent, the message names bugDetailsTitleTv and the remaining fifteen
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
