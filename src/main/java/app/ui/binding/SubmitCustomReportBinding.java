/*
 * Binds the seventeen required child views of the activity_submit_custom_report layout to typed
 * fields. Both inflate overloads end in bind, which looks up each child by id in declaration
 * order. bind either constructs the binding with every reference or throws a NullPointerException
 * naming the first id it could not find. Nothing here changes the views: the fields only expose
 * them, and getRoot returns the ConstraintLayout root passed to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;
import io.test.android.views.DropdownSpinner;

public final class SubmitCustomReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the id extendTestSession.
   */
  @NonNull
  public final AppCompatImageButton extendTestSessionButton;

  /**
   * A ConstraintLayout Group, a helper that refers to other views by id rather than containing
   * them. It is still looked up and required like any other view here.
   */
  @NonNull
  public final Group featureContainer;

  @NonNull
  public final DropdownSpinner featureSelector;

  @NonNull
  public final AppCompatTextView featureTitleTv;

  @NonNull
  public final FrameLayout loadingIndicator;

  /**
   * Looked up under the id navigateExternalReportBtn.
   */
  @NonNull
  public final AppCompatButton navigateExternalReportButton;

  @NonNull
  public final CoordinatorLayout notificationContainer;

  @NonNull
  public final ConstraintLayout reportActionContainer;

  @NonNull
  public final AppCompatImageView reportMessageIcon;

  @NonNull
  public final AppCompatTextView reportMessageTv;

  /**
   * Another Group, looked up and required in the same way as featureContainer.
   */
  @NonNull
  public final Group reportTypeContainer;

  @NonNull
  public final DropdownSpinner reportTypeSelector;

  @NonNull
  public final AppCompatTextView reportTypeTitleTv;

  @NonNull
  public final AppCompatImageView testSessionBadge;

  /**
   * Looked up under the id toolBar, with a capital B, which is distinct from the toolbarBack and
   * toolbarTitleTv ids below.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final AppCompatImageView toolbarBack;

  @NonNull
  public final AppCompatTextView toolbarTitleTv;

  /**
   * Private, so the only way to get an instance is through bind. bind calls this only after all
   * seventeen lookups return non-null views.
   */
  private SubmitCustomReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton extendTestSessionButton, @NonNull Group featureContainer,
      @NonNull DropdownSpinner featureSelector, @NonNull AppCompatTextView featureTitleTv,
      @NonNull FrameLayout loadingIndicator, @NonNull AppCompatButton navigateExternalReportButton,
      @NonNull CoordinatorLayout notificationContainer,
      @NonNull ConstraintLayout reportActionContainer,
      @NonNull AppCompatImageView reportMessageIcon, @NonNull AppCompatTextView reportMessageTv,
      @NonNull Group reportTypeContainer, @NonNull DropdownSpinner reportTypeSelector,
      @NonNull AppCompatTextView reportTypeTitleTv, @NonNull AppCompatImageView testSessionBadge,
      @NonNull Toolbar toolBar, @NonNull AppCompatImageView toolbarBack,
      @NonNull AppCompatTextView toolbarTitleTv) {
    this.rootView = rootView;
    this.extendTestSessionButton = extendTestSessionButton;
    this.featureContainer = featureContainer;
    this.featureSelector = featureSelector;
    this.featureTitleTv = featureTitleTv;
    this.loadingIndicator = loadingIndicator;
    this.navigateExternalReportButton = navigateExternalReportButton;
    this.notificationContainer = notificationContainer;
    this.reportActionContainer = reportActionContainer;
    this.reportMessageIcon = reportMessageIcon;
    this.reportMessageTv = reportMessageTv;
    this.reportTypeContainer = reportTypeContainer;
    this.reportTypeSelector = reportTypeSelector;
    this.reportTypeTitleTv = reportTypeTitleTv;
    this.testSessionBadge = testSessionBadge;
    this.toolBar = toolBar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitleTv = toolbarTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, which is the same object inflate created and may have
    // added to parent.
    return rootView;
  }

  @NonNull
  public static SubmitCustomReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without parent layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmitCustomReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout parameters. Attaching is
    // done by addView, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_submit_custom_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmitCustomReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups follow the field order, so a missing early view hides any later missing ones from
      // the error message.
      id = R.id.extendTestSession;
      AppCompatImageButton extendTestSessionButton = ViewBindings.findChildViewById(rootView, id);
      if (extendTestSessionButton == null) {
        break missingId;
      }

      id = R.id.featureContainer;
      Group featureContainer = ViewBindings.findChildViewById(rootView, id);
      if (featureContainer == null) {
        break missingId;
      }

      id = R.id.featureSelector;
      DropdownSpinner featureSelector = ViewBindings.findChildViewById(rootView, id);
      if (featureSelector == null) {
        break missingId;
      }

      id = R.id.featureTitleTv;
      AppCompatTextView featureTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      FrameLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.navigateExternalReportBtn;
      AppCompatButton navigateExternalReportButton = ViewBindings.findChildViewById(rootView, id);
      if (navigateExternalReportButton == null) {
        break missingId;
      }

      // findChildViewById is generic, so the result is cast to CoordinatorLayout at this
      // assignment. A view of another type under this id would throw a ClassCastException here
      // rather than break out.
      id = R.id.notificationContainer;
      CoordinatorLayout notificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationContainer == null) {
        break missingId;
      }

      id = R.id.reportActionContainer;
      ConstraintLayout reportActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (reportActionContainer == null) {
        break missingId;
      }

      id = R.id.reportMessageIcon;
      AppCompatImageView reportMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (reportMessageIcon == null) {
        break missingId;
      }

      id = R.id.reportMessageTv;
      AppCompatTextView reportMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (reportMessageTv == null) {
        break missingId;
      }

      id = R.id.reportTypeContainer;
      Group reportTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (reportTypeContainer == null) {
        break missingId;
      }

      id = R.id.reportTypeSelector;
      DropdownSpinner reportTypeSelector = ViewBindings.findChildViewById(rootView, id);
      if (reportTypeSelector == null) {
        break missingId;
      }

      id = R.id.reportTypeTitleTv;
      AppCompatTextView reportTypeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (reportTypeTitleTv == null) {
        break missingId;
      }

      id = R.id.testSessionBadge;
      AppCompatImageView testSessionBadge = ViewBindings.findChildViewById(rootView, id);
      if (testSessionBadge == null) {
        break missingId;
      }

      // The Toolbar is a child found by id, not the root, which stays the ConstraintLayout passed
      // to bind.
      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolbarBack;
      AppCompatImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTv;
      AppCompatTextView toolbarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTv == null) {
        break missingId;
      }

      // Reached only when every lookup has found a view. The root cast then throws a
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new SubmitCustomReportBinding((ConstraintLayout) rootView, extendTestSessionButton,
          featureContainer, featureSelector, featureTitleTv, loadingIndicator,
          navigateExternalReportButton, notificationContainer, reportActionContainer,
          reportMessageIcon, reportMessageTv, reportTypeContainer, reportTypeSelector,
          reportTypeTitleTv, testSessionBadge, toolBar, toolbarBack, toolbarTitleTv);
    }
    // Only the first failure is ever named. For example, if featureSelector and toolBar are both
    // absent, the block is left at the third lookup, so the message names featureSelector.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
