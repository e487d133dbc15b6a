/*
 * Gives typed access to the views of the bug submission screen. The inflate methods build
 * R.layout.activity_bug_submission and pass the result to bind. bind looks up seventeen child
 * views by resource id and stores them, with the ConstraintLayout root, in final fields. Lookups
 * run in a fixed order and stop at the first id that is absent, which is reported by resource name
 * in a NullPointerException. An instance therefore exists only once every child has been found,
 * and it holds plain references to the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class ActivityBriveVikBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton optimizeButton;

  @NonNull
  public final FloatingActionButton optimizeFab;

  @NonNull
  public final LinearLayoutCompat suggestionsInfoContainer;

  @NonNull
  public final AppCompatImageView suggestionsInfoIcon;

  @NonNull
  public final RecyclerView submissionForm;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageButton extendSessionButton;

  @NonNull
  public final CoordinatorLayout fabCoordinator;

  @NonNull
  public final FrameLayout loadingIndicator;

  @NonNull
  public final CoordinatorLayout notificationContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatImageButton similarBugsButton;

  @NonNull
  public final AppCompatImageView similarBugsBadge;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final AppCompatImageView testSessionBadge;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments follow the same order as the lookups in bind. Several share a type: the two
   * CoordinatorLayout values, the three AppCompatImageButton values and the three
   * AppCompatImageView values. A swapped position among these still compiles and quietly ties a
   * field to the wrong view.
   */
  private ActivityBriveVikBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton optimizeButton, @NonNull FloatingActionButton optimizeFab,
      @NonNull LinearLayoutCompat suggestionsInfoContainer,
      @NonNull AppCompatImageView suggestionsInfoIcon, @NonNull RecyclerView submissionForm,
      @NonNull Toolbar toolbar, @NonNull AppCompatImageButton extendSessionButton,
      @NonNull CoordinatorLayout fabCoordinator, @NonNull FrameLayout loadingIndicator,
      @NonNull CoordinatorLayout notificationContainer, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatImageButton similarBugsButton, @NonNull AppCompatImageView similarBugsBadge,
      @NonNull AppCompatButton submitButton, @NonNull AppCompatImageView testSessionBadge,
      @NonNull AppCompatImageButton backButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.optimizeButton = optimizeButton;
    this.optimizeFab = optimizeFab;
    this.suggestionsInfoContainer = suggestionsInfoContainer;
    this.suggestionsInfoIcon = suggestionsInfoIcon;
    this.submissionForm = submissionForm;
    this.toolbar = toolbar;
    this.extendSessionButton = extendSessionButton;
    this.fabCoordinator = fabCoordinator;
    this.loadingIndicator = loadingIndicator;
    this.notificationContainer = notificationContainer;
    this.scrollView = scrollView;
    this.similarBugsButton = similarBugsButton;
    this.similarBugsBadge = similarBugsBadge;
    this.submitButton = submitButton;
    this.testSessionBadge = testSessionBadge;
    this.backButton = backButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBriveVikBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. The inflater then has no container from
    // which to derive the root's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBriveVikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and parent, when given, only supplies layout parameters
    // for the root. Attaching is done by hand below, so attachToParent true with a null parent
    // fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_bug_submission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBriveVikBinding bind(@NonNull View rootView) {
    // id is set before each lookup and keeps that value when a break leaves the labeled block. The
    // throw after the block therefore names the first id, in this order, that was not found.
    int id;
    missingId: {
      id = R.id.aiOptimizeBtn;
      // Each cast expects the layout to declare the view with a compatible class. A mismatch
      // throws ClassCastException here instead of the missing-view error.
      MaterialButton optimizeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (optimizeButton == null) {
        break missingId;
      }

      id = R.id.aiOptimizeFab;
      FloatingActionButton optimizeFab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (optimizeFab == null) {
        break missingId;
      }

      id = R.id.aiSuggestionsInfoContainer;
      LinearLayoutCompat suggestionsInfoContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (suggestionsInfoContainer == null) {
        break missingId;
      }

      id = R.id.aiSuggestionsInfoIcon;
      AppCompatImageView suggestionsInfoIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (suggestionsInfoIcon == null) {
        break missingId;
      }

      id = R.id.briveVikForm;
      RecyclerView submissionForm = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (submissionForm == null) {
        break missingId;
      }

      id = R.id.briveVikToolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.extendTestSession;
      AppCompatImageButton extendSessionButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (extendSessionButton == null) {
        break missingId;
      }

      id = R.id.fabCoordinator;
      CoordinatorLayout fabCoordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (fabCoordinator == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      FrameLayout loadingIndicator = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.notificationContainer;
      CoordinatorLayout notificationContainer = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (notificationContainer == null) {
        break missingId;
      }

      id = R.id.rootScrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.similarBugs;
      AppCompatImageButton similarBugsButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (similarBugsButton == null) {
        break missingId;
      }

      id = R.id.similarBugsBadge;
      AppCompatImageView similarBugsBadge = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (similarBugsBadge == null) {
        break missingId;
      }

      id = R.id.submitBugBtn;
      AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.testSessionBadge;
      AppCompatImageView testSessionBadge = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (testSessionBadge == null) {
        break missingId;
      }

      id = R.id.toolbarBack;
      AppCompatImageButton backButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTv;
      // titleText is a plain TextView, unlike the AppCompat text views elsewhere in this binding,
      // so the cast accepts any TextView subclass.
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed, so a missing child is
      // reported even when the root class is also wrong.
      return new ActivityBriveVikBinding((ConstraintLayout) rootView, optimizeButton,
          optimizeFab, suggestionsInfoContainer, suggestionsInfoIcon, submissionForm, toolbar,
          extendSessionButton, fabCoordinator, loadingIndicator, notificationContainer, scrollView,
          similarBugsButton, similarBugsBadge, submitButton, testSessionBadge, backButton,
          titleText);
    }
    // Example: with every view present except submitBugBtn, the block breaks with id equal to
    // R.id.submitBugBtn. The message then names a resource of the form package:id/submitBugBtn.
    // The later ids, testSessionBadge, toolbarBack and toolbarTitleTv, are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
