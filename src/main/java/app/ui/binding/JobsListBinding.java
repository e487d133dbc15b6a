/*
 * Binds a FrameLayout root to the job list screen's views. These include the notification
 * controls, the empty-state views, a filter ChipGroup, a swipe-refresh wrapper and a RecyclerView.
 * One child, emptyDevicesAndLanguagesStateContainer, is not kept as a raw view. bind finds it by
 * id and wraps it in an AddDevicesStatusBinding, so callers reach its contents through that nested
 * binding. bind checks each of its thirteen lookups in a fixed order. It constructs the binding
 * only when all succeed. Otherwise it throws a NullPointerException naming the first missing id.
 * All fields are final and set once by the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.ChipGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class JobsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final AppCompatButton actionNotification;

  @NonNull
  public final AppCompatImageView dismissNotification;

  /**
   * This field holds a nested binding rather than a view. Its root is the view found under
   * emptyDevicesAndLanguagesStateContainer.
   */
  @NonNull
  public final AddDevicesStatusBinding emptyDevicesAndLanguagesStateContainer;

  @NonNull
  public final AppCompatButton emptyStateActionBtn;

  @NonNull
  public final LinearLayoutCompat emptyStateContainer;

  @NonNull
  public final AppCompatTextView emptyStateMessageTv;

  @NonNull
  public final AppCompatTextView emptyStateTitleTv;

  @NonNull
  public final ChipGroup filterChipGroup;

  @NonNull
  public final CoordinatorLayout notificationContainer;

  @NonNull
  public final TextView notificationDetails;

  @NonNull
  public final FrameLayout scrollingContainer;

  @NonNull
  public final RecyclerView jalroDexRv;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ConstraintLayout unlockedJobsNotificationContainer;

  private JobsListBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton actionNotification,
      @NonNull AppCompatImageView dismissNotification,
      @NonNull AddDevicesStatusBinding emptyDevicesAndLanguagesStateContainer,
      @NonNull AppCompatButton emptyStateActionBtn,
      @NonNull LinearLayoutCompat emptyStateContainer,
      @NonNull AppCompatTextView emptyStateMessageTv, @NonNull AppCompatTextView emptyStateTitleTv,
      @NonNull ChipGroup filterChipGroup, @NonNull CoordinatorLayout notificationContainer,
      @NonNull TextView notificationDetails, @NonNull FrameLayout scrollingContainer,
      @NonNull RecyclerView jalroDexRv, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ConstraintLayout unlockedJobsNotificationContainer) {
    this.root = rootView;
    this.actionNotification = actionNotification;
    this.dismissNotification = dismissNotification;
    this.emptyDevicesAndLanguagesStateContainer = emptyDevicesAndLanguagesStateContainer;
    this.emptyStateActionBtn = emptyStateActionBtn;
    this.emptyStateContainer = emptyStateContainer;
    this.emptyStateMessageTv = emptyStateMessageTv;
    this.emptyStateTitleTv = emptyStateTitleTv;
    this.filterChipGroup = filterChipGroup;
    this.notificationContainer = notificationContainer;
    this.notificationDetails = notificationDetails;
    this.scrollingContainer = scrollingContainer;
    this.jalroDexRv = jalroDexRv;
    this.swipeRefresh = swipeRefresh;
    this.unlockedJobsNotificationContainer = unlockedJobsNotificationContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static JobsListBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // The checks run in a fixed order, from actionNotification to
    // unlockedJobsNotificationContainer. Only the first missing id is ever reported. For example,
    // if both dismissNotification and swipeRefresh are absent, the message names
    // dismissNotification.
    missingId: {
      id = R.id.actionNotification;
      AppCompatButton actionNotification = ViewBindings.findChildViewById(rootView, id);
      if (actionNotification == null) {
        break missingId;
      }

      id = R.id.dismissNotification;
      AppCompatImageView dismissNotification = ViewBindings.findChildViewById(rootView, id);
      if (dismissNotification == null) {
        break missingId;
      }

      id = R.id.emptyDevicesAndLanguagesStateContainer;
      // The included layout is looked up as a plain View, because the type that matters is the
      // nested binding built from it on the next step.
      View emptyDevicesAndLanguagesStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyDevicesAndLanguagesStateContainer == null) {
        break missingId;
      }
      // The nested bind runs at once, before the remaining lookups. Any exception it throws
      // propagates out of this method first. Its work is also already done if a later view then
      // turns out to be missing.
      AddDevicesStatusBinding binding_emptyDevicesAndLanguagesStateContainer = AddDevicesStatusBinding.bind(emptyDevicesAndLanguagesStateContainer);

      id = R.id.emptyStateActionBtn;
      AppCompatButton emptyStateActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateActionBtn == null) {
        break missingId;
      }

      id = R.id.emptyStateContainer;
      LinearLayoutCompat emptyStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateContainer == null) {
        break missingId;
      }

      id = R.id.emptyStateMessageTv;
      AppCompatTextView emptyStateMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateMessageTv == null) {
        break missingId;
      }

      id = R.id.emptyStateTitleTv;
      AppCompatTextView emptyStateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTitleTv == null) {
        break missingId;
      }

      // The id is filter_chip_group in snake case, while the field is filterChipGroup. The two
      // names are linked only by this line.
      id = R.id.filter_chip_group;
      ChipGroup filterChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterChipGroup == null) {
        break missingId;
      }

      id = R.id.notificationContainer;
      CoordinatorLayout notificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationContainer == null) {
        break missingId;
      }

      id = R.id.notificationDetails;
      TextView notificationDetails = ViewBindings.findChildViewById(rootView, id);
      if (notificationDetails == null) {
        break missingId;
      }

      id = R.id.scrollingContainer;
      FrameLayout scrollingContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollingContainer == null) {
        break missingId;
      }

      // jalroDexRv is looked up under an id of the same name, like the other direct children.
      id = R.id.jalroDexRv;
      RecyclerView jalroDexRv = ViewBindings.findChildViewById(rootView, id);
      if (jalroDexRv == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all thirteen children were found.
      id = R.id.unlockedJobsNotificationContainer;
      ConstraintLayout unlockedJobsNotificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (unlockedJobsNotificationContainer == null) {
        break missingId;
      }

      // The FrameLayout cast runs only here, after every lookup. A root of another type raises a
      // ClassCastException, and only when no child is missing. Several arguments share types, such
      // as the two AppCompatButton and the two AppCompatTextView, so their order must match the
      // constructor exactly.
      return new JobsListBinding((FrameLayout) rootView, actionNotification, dismissNotification,
          binding_emptyDevicesAndLanguagesStateContainer, emptyStateActionBtn, emptyStateContainer,
          emptyStateMessageTv, emptyStateTitleTv, filterChipGroup, notificationContainer,
          notificationDetails, scrollingContainer, jalroDexRv, swipeRefresh,
          unlockedJobsNotificationContainer);
    }
    // getResourceName turns the id left by the failing check into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
