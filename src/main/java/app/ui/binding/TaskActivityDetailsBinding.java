package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;
import io.test.android.common.view.HtmlContentWithTitleView;
import io.test.android.ui.MediaCarouselView;

public final class TaskActivityDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat activityDetailsView;

  @NonNull
  public final BugResultBinding actualResultsView;

  @NonNull
  public final BugResultBinding additionalReqsView;

  @NonNull
  public final MediaCarouselView attachmentsView;

  @NonNull
  public final BugResultBinding browserVersionView;

  @NonNull
  public final BugResultBinding bugDescriptionView;

  @NonNull
  public final BugResultBinding commentView;

  @NonNull
  public final BugFieldItemBinding deviceItemView;

  @NonNull
  public final NoDataErrorBinding errorView;

  @NonNull
  public final BugResultBinding expectedResultsView;

  @NonNull
  public final HtmlContentWithTitleView externalBugDescriptionView;

  @NonNull
  public final LinearLayoutCompat externalBugDetailsView;

  @NonNull
  public final BugFieldBinding featureView;

  @NonNull
  public final LinearLayoutCompat internalBugDetailsView;

  @NonNull
  public final BugResultBinding questionAnswerView;

  @NonNull
  public final SwipeRefreshLayout refreshActivityLayout;

  @NonNull
  public final BugResultBinding screenSizeView;

  @NonNull
  public final ItemTitleStatusBinding statusView;

  @NonNull
  public final BugStepsBinding stepsView;

  @NonNull
  public final TitleViewBinding titleView;

  @NonNull
  public final ToolbarWithTitleBinding toolbar;

  @NonNull
  public final UrlViewBinding urlView;

  private TaskActivityDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat activityDetailsView,
      @NonNull BugResultBinding actualResultsView,
      @NonNull BugResultBinding additionalReqsView,
      @NonNull MediaCarouselView attachmentsView,
      @NonNull BugResultBinding browserVersionView,
      @NonNull BugResultBinding bugDescriptionView, @NonNull BugResultBinding commentView,
      @NonNull BugFieldItemBinding deviceItemView, @NonNull NoDataErrorBinding errorView,
      @NonNull BugResultBinding expectedResultsView,
      @NonNull HtmlContentWithTitleView externalBugDescriptionView,
      @NonNull LinearLayoutCompat externalBugDetailsView, @NonNull BugFieldBinding featureView,
      @NonNull LinearLayoutCompat internalBugDetailsView,
      @NonNull BugResultBinding questionAnswerView,
      @NonNull SwipeRefreshLayout refreshActivityLayout,
      @NonNull BugResultBinding screenSizeView, @NonNull ItemTitleStatusBinding statusView,
      @NonNull BugStepsBinding stepsView, @NonNull TitleViewBinding titleView,
      @NonNull ToolbarWithTitleBinding toolbar, @NonNull UrlViewBinding urlView) {
    this.rootView = rootView;
    this.activityDetailsView = activityDetailsView;
    this.actualResultsView = actualResultsView;
    this.additionalReqsView = additionalReqsView;
    this.attachmentsView = attachmentsView;
    this.browserVersionView = browserVersionView;
    this.bugDescriptionView = bugDescriptionView;
    this.commentView = commentView;
    this.deviceItemView = deviceItemView;
    this.errorView = errorView;
    this.expectedResultsView = expectedResultsView;
    this.externalBugDescriptionView = externalBugDescriptionView;
    this.externalBugDetailsView = externalBugDetailsView;
    this.featureView = featureView;
    this.internalBugDetailsView = internalBugDetailsView;
    this.questionAnswerView = questionAnswerView;
    this.refreshActivityLayout = refreshActivityLayout;
    this.screenSizeView = screenSizeView;
    this.statusView = statusView;
    this.stepsView = stepsView;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.urlView = urlView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_task_activity_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskActivityDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.activityDetailsView;
      LinearLayoutCompat activityDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (activityDetailsView == null) {
        break missingId;
      }

      id = R.id.actualResultsView;
      View actualResultsView = ViewBindings.findChildViewById(rootView, id);
      if (actualResultsView == null) {
        break missingId;
      }
      BugResultBinding binding_actualResultsView = BugResultBinding.bind(actualResultsView);

      id = R.id.additionalReqsView;
      View additionalReqsView = ViewBindings.findChildViewById(rootView, id);
      if (additionalReqsView == null) {
        break missingId;
      }
      BugResultBinding binding_additionalReqsView = BugResultBinding.bind(additionalReqsView);

      id = R.id.attachmentsView;
      MediaCarouselView attachmentsView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsView == null) {
        break missingId;
      }

      id = R.id.browserVersionView;
      View browserVersionView = ViewBindings.findChildViewById(rootView, id);
      if (browserVersionView == null) {
        break missingId;
      }
      BugResultBinding binding_browserVersionView = BugResultBinding.bind(browserVersionView);

      id = R.id.bugDescriptionView;
      View bugDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (bugDescriptionView == null) {
        break missingId;
      }
      BugResultBinding binding_bugDescriptionView = BugResultBinding.bind(bugDescriptionView);

      id = R.id.commentView;
      View commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }
      BugResultBinding binding_commentView = BugResultBinding.bind(commentView);

      id = R.id.deviceItemView;
      View deviceItemView = ViewBindings.findChildViewById(rootView, id);
      if (deviceItemView == null) {
        break missingId;
      }
      BugFieldItemBinding binding_deviceItemView = BugFieldItemBinding.bind(deviceItemView);

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      NoDataErrorBinding binding_errorView = NoDataErrorBinding.bind(errorView);

      id = R.id.expectedResultsView;
      View expectedResultsView = ViewBindings.findChildViewById(rootView, id);
      if (expectedResultsView == null) {
        break missingId;
      }
      BugResultBinding binding_expectedResultsView = BugResultBinding.bind(expectedResultsView);

      id = R.id.externalBugDescriptionView;
      HtmlContentWithTitleView externalBugDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (externalBugDescriptionView == null) {
        break missingId;
      }

      id = R.id.externalBugDetailsView;
      LinearLayoutCompat externalBugDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (externalBugDetailsView == null) {
        break missingId;
      }

      id = R.id.featureView;
      View featureView = ViewBindings.findChildViewById(rootView, id);
      if (featureView == null) {
        break missingId;
      }
      BugFieldBinding binding_featureView = BugFieldBinding.bind(featureView);

      id = R.id.internalBugDetailsView;
      LinearLayoutCompat internalBugDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (internalBugDetailsView == null) {
        break missingId;
      }

      id = R.id.questionAnswerView;
      View questionAnswerView = ViewBindings.findChildViewById(rootView, id);
      if (questionAnswerView == null) {
        break missingId;
      }
      BugResultBinding binding_questionAnswerView = BugResultBinding.bind(questionAnswerView);

      id = R.id.refreshActivityLayout;
      SwipeRefreshLayout refreshActivityLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshActivityLayout == null) {
        break missingId;
      }

      id = R.id.screenSizeView;
      View screenSizeView = ViewBindings.findChildViewById(rootView, id);
      if (screenSizeView == null) {
        break missingId;
      }
      BugResultBinding binding_screenSizeView = BugResultBinding.bind(screenSizeView);

      id = R.id.statusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }
      ItemTitleStatusBinding binding_statusView = ItemTitleStatusBinding.bind(statusView);

      id = R.id.stepsView;
      View stepsView = ViewBindings.findChildViewById(rootView, id);
      if (stepsView == null) {
        break missingId;
      }
      BugStepsBinding binding_stepsView = BugStepsBinding.bind(stepsView);

      id = R.id.titleView;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      TitleViewBinding binding_titleView = TitleViewBinding.bind(titleView);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarWithTitleBinding binding_toolbar = ToolbarWithTitleBinding.bind(toolbar);

      id = R.id.urlView;
      View urlView = ViewBindings.findChildViewById(rootView, id);
      if (urlView == null) {
        break missingId;
      }
      UrlViewBinding binding_urlView = UrlViewBinding.bind(urlView);

      return new TaskActivityDetailsBinding((LinearLayoutCompat) rootView, activityDetailsView,
          binding_actualResultsView, binding_additionalReqsView, attachmentsView,
          binding_browserVersionView, binding_bugDescriptionView, binding_commentView,
          binding_deviceItemView, binding_errorView, binding_expectedResultsView,
          externalBugDescriptionView, externalBugDetailsView, binding_featureView,
          internalBugDetailsView, binding_questionAnswerView, refreshActivityLayout,
          binding_screenSizeView, binding_statusView, binding_stepsView, binding_titleView,
          binding_toolbar, binding_urlView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
