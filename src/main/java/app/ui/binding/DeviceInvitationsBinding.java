/*
 * Collects the views of the device-invitations layout into one object from an already inflated
 * root, since only bind is offered. bind checks eleven required children in a fixed order, builds
 * a nested binding for the empty devices state container as soon as it is found, and stops at the
 * first absent view by throwing with that view's resource name. Fields are final and set once in
 * the private constructor, so a binding keeps pointing at the tree it was bound to.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import io.test.android.R;

public final class DeviceInvitationsBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchMaterial deviceFilter;

  /**
   * Nested binding for the child with id emptyDevicesAndLanguagesStateContainer; the field name is
   * shorter than the id.
   */
  @NonNull
  public final AddDevicesStatusBinding emptyDevicesState;

  @NonNull
  public final AppCompatTextView emptyStateMessage;

  @NonNull
  public final AppCompatButton emptyStatePrimaryAction;

  @NonNull
  public final AppCompatButton emptyStateSecondaryAction;

  @NonNull
  public final AppCompatTextView emptyStateTitle;

  @NonNull
  public final LinearLayoutCompat emptyStateView;

  /**
   * Taken from the child with id invitationsRv.
   */
  @NonNull
  public final RecyclerView invitationsRecycler;

  @NonNull
  public final CoordinatorLayout notificationContainer;

  @NonNull
  public final FrameLayout scrollingContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private, so bind is the only way to obtain an instance and every field is known non-null.
   */
  private DeviceInvitationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchMaterial deviceFilter, @NonNull AddDevicesStatusBinding emptyDevicesState,
      @NonNull AppCompatTextView emptyStateMessage,
      @NonNull AppCompatButton emptyStatePrimaryAction,
      @NonNull AppCompatButton emptyStateSecondaryAction,
      @NonNull AppCompatTextView emptyStateTitle,
      @NonNull LinearLayoutCompat emptyStateView,
      @NonNull RecyclerView invitationsRecycler,
      @NonNull CoordinatorLayout notificationContainer,
      @NonNull FrameLayout scrollingContainer,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.deviceFilter = deviceFilter;
    this.emptyDevicesState = emptyDevicesState;
    this.emptyStateMessage = emptyStateMessage;
    this.emptyStatePrimaryAction = emptyStatePrimaryAction;
    this.emptyStateSecondaryAction = emptyStateSecondaryAction;
    this.emptyStateTitle = emptyStateTitle;
    this.emptyStateView = emptyStateView;
    this.invitationsRecycler = invitationsRecycler;
    this.notificationContainer = notificationContainer;
    this.scrollingContainer = scrollingContainer;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a ConstraintLayout; the cast is the last step, after every child lookup has
   * succeeded.
   */
  @NonNull
  public static DeviceInvitationsBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any null lookup breaks out to the throw below, skipping all later lookups
    // and the constructor.
    missingId: {
      id = R.id.deviceFilter;
      SwitchMaterial deviceFilter = ViewBindings.findChildViewById(rootView, id);
      if (deviceFilter == null) {
        break missingId;
      }

      id = R.id.emptyDevicesAndLanguagesStateContainer;
      // Looked up as a plain View because this child is wrapped in its own binding rather than
      // stored directly.
      View emptyDevicesAndLanguagesStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyDevicesAndLanguagesStateContainer == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a child missing inside the nested layout throws from
      // AddDevicesStatusBinding first, even if views further down this list are also absent.
      AddDevicesStatusBinding binding_emptyDevicesAndLanguagesStateContainer = AddDevicesStatusBinding.bind(emptyDevicesAndLanguagesStateContainer);

      id = R.id.emptyStateMessageTv;
      AppCompatTextView emptyStateMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateMessage == null) {
        break missingId;
      }

      id = R.id.emptyStatePrimaryActionBtn;
      AppCompatButton emptyStatePrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (emptyStatePrimaryAction == null) {
        break missingId;
      }

      id = R.id.emptyStateSecondaryActionBtn;
      AppCompatButton emptyStateSecondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateSecondaryAction == null) {
        break missingId;
      }

      id = R.id.emptyStateTitleTv;
      AppCompatTextView emptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTitle == null) {
        break missingId;
      }

      id = R.id.emptyStateView;
      LinearLayoutCompat emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.invitationsRv;
      RecyclerView invitationsRv = ViewBindings.findChildViewById(rootView, id);
      if (invitationsRv == null) {
        break missingId;
      }

      id = R.id.notificationContainer;
      CoordinatorLayout notificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationContainer == null) {
        break missingId;
      }

      id = R.id.scrollingContainer;
      FrameLayout scrollingContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollingContainer == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Arguments follow the constructor order; several fields drop the Tv, Btn or Rv ending of
      // the id they came from.
      return new DeviceInvitationsBinding((ConstraintLayout) rootView, deviceFilter,
          binding_emptyDevicesAndLanguagesStateContainer, emptyStateMessage,
          emptyStatePrimaryAction, emptyStateSecondaryAction, emptyStateTitle, emptyStateView,
          invitationsRv, notificationContainer, scrollingContainer, swipeRefresh);
    }
    // id still holds the value set just before the failed lookup; for example, if swipeRefresh
    // alone is missing, ten lookups succeed and the message names swipeRefresh's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
