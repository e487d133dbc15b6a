/*
 * Holds typed references to every required view of the activity_bug_report layout, which is rooted
 * at a ConstraintLayout. inflate creates the layout and passes it to bind, while bind alone can
 * also wrap a view tree made elsewhere. bind finds each child by id in a fixed order and wraps the
 * toolbar, customReportContainer and disputeContainer children in their own nested bindings. It
 * then either constructs the object or throws a NullPointerException naming the first missing id.
 * All fields are final, so one binding describes one view tree for its whole lifetime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;
import io.test.android.common.view.TextContentWithTitleView;
import io.test.android.testcycles.CommentsAndSuggestionsView;
import io.test.android.ui.MediaCarouselView;
import io.test.android.ui.MessageView;

public final class BugReportBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actual;

  /**
   * A ConstraintLayout helper that draws nothing, yet bind still requires it to be present by id
   * like any other child.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final View bottomView;

  @NonNull
  public final CommentsAndSuggestionsView commentsAndSuggestionsView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SwipeRefreshLayout contentRefreshLayout;

  @NonNull
  public final NestedScrollView contentScrollView;

  /**
   * Nested binding wrapping the customReportContainer child, so callers reach that child's views
   * through this field.
   */
  @NonNull
  public final CustomReportBinding customReportContainer;

  @NonNull
  public final AppCompatButton deleteBugBtn;

  /**
   * Nested binding over the disputeContainer child, built in bind right after that child is found.
   */
  @NonNull
  public final DisputeBinding disputeContainer;

  @NonNull
  public final AppCompatButton editBugBtn;

  @NonNull
  public final LinearLayout editDeleteContainer;

  @NonNull
  public final TextView expected;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout loadingIndicator;

  @NonNull
  public final MediaCarouselView mediaCarouselView;

  @NonNull
  public final MessageView messageInputContainer;

  @NonNull
  public final CoordinatorLayout notificationContainer;

  @NonNull
  public final AppCompatButton openDispute;

  @NonNull
  public final RecyclerView rcSteps;

  @NonNull
  public final TextView reportTitle;

  @NonNull
  public final AppCompatButton reproduceBug;

  @NonNull
  public final LinearLayout standardFields;

  @NonNull
  public final TextView suggestion;

  /**
   * Nested binding over the toolbar child, not the toolbar view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextContentWithTitleView urlView;

  @NonNull
  public final LinearLayout usabilityFields;

  /**
   * Private, so instances only come from bind, and it stores references without checking them
   * because bind has already found every one. Arguments are positional, so adding a view means
   * keeping bind's constructor call in the same order as this list.
   */
  private BugReportBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actual,
      @NonNull Barrier bottomBarrier, @NonNull View bottomView,
      @NonNull CommentsAndSuggestionsView commentsAndSuggestionsView,
      @NonNull LinearLayout contentLayout, @NonNull SwipeRefreshLayout contentRefreshLayout,
      @NonNull NestedScrollView contentScrollView,
      @NonNull CustomReportBinding customReportContainer, @NonNull AppCompatButton deleteBugBtn,
      @NonNull DisputeBinding disputeContainer, @NonNull AppCompatButton editBugBtn,
      @NonNull LinearLayout editDeleteContainer, @NonNull TextView expected, @NonNull ImageView icon,
      @NonNull FrameLayout loadingIndicator, @NonNull MediaCarouselView mediaCarouselView,
      @NonNull MessageView messageInputContainer, @NonNull CoordinatorLayout notificationContainer,
      @NonNull AppCompatButton openDispute, @NonNull RecyclerView rcSteps,
      @NonNull TextView reportTitle, @NonNull AppCompatButton reproduceBug,
      @NonNull LinearLayout standardFields, @NonNull TextView suggestion,
      @NonNull ToolbarBinding toolbar, @NonNull TextContentWithTitleView urlView,
      @NonNull LinearLayout usabilityFields) {
    this.rootView = rootView;
    this.actual = actual;
    this.bottomBarrier = bottomBarrier;
    this.bottomView = bottomView;
    this.commentsAndSuggestionsView = commentsAndSuggestionsView;
    this.contentLayout = contentLayout;
    this.contentRefreshLayout = contentRefreshLayout;
    this.contentScrollView = contentScrollView;
    this.customReportContainer = customReportContainer;
    this.deleteBugBtn = deleteBugBtn;
    this.disputeContainer = disputeContainer;
    this.editBugBtn = editBugBtn;
    this.editDeleteContainer = editDeleteContainer;
    this.expected = expected;
    this.icon = icon;
    this.loadingIndicator = loadingIndicator;
    this.mediaCarouselView = mediaCarouselView;
    this.messageInputContainer = messageInputContainer;
    this.notificationContainer = notificationContainer;
    this.openDispute = openDispute;
    this.rcSteps = rcSteps;
    this.reportTitle = reportTitle;
    this.reproduceBug = reproduceBug;
    this.standardFields = standardFields;
    this.suggestion = suggestion;
    this.toolbar = toolbar;
    this.urlView = urlView;
    this.usabilityFields = usabilityFields;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root gets no layout params from a parent and is
   * attached nowhere.
   */
  @NonNull
  public static BugReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BugReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that inflate returns the layout root itself,
    // which bind needs. The parent is still passed so the root's layout params are generated from
    // it.
    View root = inflater.inflate(R.layout.activity_bug_report, parent, false);
    // Attaching is done by hand afterwards, and attachToParent true with a null parent fails at
    // addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // All id checks run here, so a layout lacking a required view throws after the root may
    // already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static BugReportBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Each step sets id before searching so that, on a break, id names exactly the view that
      // failed. Lookups run top to bottom and the first absence wins.
      id = R.id.actual;
      // findChildViewById is generic, so the variable's declared type picks the cast, and a child
      // of a different class throws ClassCastException rather than yielding null.
      TextView actual = ViewBindings.findChildViewById(rootView, id);
      if (actual == null) {
        break missingId;
      }

      id = R.id.bottomBarrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.bottomView;
      // Declared as plain View, so a view of any class with this id passes the check.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.commentsAndSuggestionsView;
      CommentsAndSuggestionsView commentsAndSuggestionsView = ViewBindings.findChildViewById(rootView, id);
      if (commentsAndSuggestionsView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentRefreshLayout;
      SwipeRefreshLayout contentRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentRefreshLayout == null) {
        break missingId;
      }

      id = R.id.contentScrollView;
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.customReportContainer;
      View customReportContainer = ViewBindings.findChildViewById(rootView, id);
      if (customReportContainer == null) {
        break missingId;
      }
      // Wrapped immediately, so the constructor receives the nested binding and the raw
      // customReportContainer view is not kept.
      CustomReportBinding binding_customReportContainer = CustomReportBinding.bind(customReportContainer);

      id = R.id.deleteBugBtn;
      AppCompatButton deleteBugBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBugBtn == null) {
        break missingId;
      }

      id = R.id.disputeContainer;
      View disputeContainer = ViewBindings.findChildViewById(rootView, id);
      if (disputeContainer == null) {
        break missingId;
      }
      // As with customReportContainer, only the DisputeBinding wrapper is passed on.
      DisputeBinding binding_disputeContainer = DisputeBinding.bind(disputeContainer);

      id = R.id.editBugBtn;
      AppCompatButton editBugBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBugBtn == null) {
        break missingId;
      }

      id = R.id.editDeleteContainer;
      LinearLayout editDeleteContainer = ViewBindings.findChildViewById(rootView, id);
      if (editDeleteContainer == null) {
        break missingId;
      }

      id = R.id.expected;
      TextView expected = ViewBindings.findChildViewById(rootView, id);
      if (expected == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      FrameLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.mediaCarouselView;
      MediaCarouselView mediaCarouselView = ViewBindings.findChildViewById(rootView, id);
      if (mediaCarouselView == null) {
        break missingId;
      }

      id = R.id.messageInputContainer;
      MessageView messageInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageInputContainer == null) {
        break missingId;
      }

      id = R.id.notificationContainer;
      CoordinatorLayout notificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationContainer == null) {
        break missingId;
      }

      id = R.id.openDispute;
      AppCompatButton openDispute = ViewBindings.findChildViewById(rootView, id);
      if (openDispute == null) {
        break missingId;
      }

      // The id and the field spell the name differently (rc_steps versus rcSteps), so search by
      // the id when tracing this view in the layout.
      id = R.id.rc_steps;
      RecyclerView rcSteps = ViewBindings.findChildViewById(rootView, id);
      if (rcSteps == null) {
        break missingId;
      }

      id = R.id.report_title;
      TextView reportTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportTitle == null) {
        break missingId;
      }

      id = R.id.reproduceBug;
      AppCompatButton reproduceBug = ViewBindings.findChildViewById(rootView, id);
      if (reproduceBug == null) {
        break missingId;
      }

      id = R.id.standard_fields;
      LinearLayout standardFields = ViewBindings.findChildViewById(rootView, id);
      if (standardFields == null) {
        break missingId;
      }

      id = R.id.suggestion;
      TextView suggestion = ViewBindings.findChildViewById(rootView, id);
      if (suggestion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar child is replaced by its ToolbarBinding before the remaining lookups continue.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.urlView;
      TextContentWithTitleView urlView = ViewBindings.findChildViewById(rootView, id);
      if (urlView == null) {
        break missingId;
      }

      id = R.id.usability_fields;
      LinearLayout usabilityFields = ViewBindings.findChildViewById(rootView, id);
      if (usabilityFields == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root itself is cast rather than looked up,
      // so a root that is not a ConstraintLayout throws ClassCastException here.
      return new BugReportBinding((ConstraintLayout) rootView, actual, bottomBarrier, bottomView,
          commentsAndSuggestionsView, contentLayout, contentRefreshLayout, contentScrollView,
          binding_customReportContainer, deleteBugBtn, binding_disputeContainer, editBugBtn,
          editDeleteContainer, expected, icon, loadingIndicator, mediaCarouselView,
          messageInputContainer, notificationContainer, openDispute, rcSteps, reportTitle,
          reproduceBug, standardFields, suggestion, binding_toolbar, urlView, usabilityFields);
    }
    // Only a break lands here. For example, with every view present except urlView, id holds
    // R.id.urlView and getResourceName turns it into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
