/*
 * Binds an invitation-access block whose title sits above two alternative layouts, one locked and
 * one unlocked. The locked content is resolved through UnlockAccessBinding and the unlocked
 * content through EnvironmentInfoBinding, each after its root is found here. Both layouts must be
 * present for bind to succeed, and showing one or the other is left to the caller. inflate builds
 * the block and then runs the same bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class InvitationAccessBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  /**
   * Nested binding for the locked content; its own children are reached through this field.
   */
  public final UnlockAccessBinding accessLocked;

  public final AppCompatTextView accessTitle;

  public final ConstraintLayout lockedLayout;

  /**
   * Nested binding for the unlocked content; it lives alongside lockedLayout, and both are always
   * bound.
   */
  public final EnvironmentInfoBinding unlockedAccess;

  public final LinearLayoutCompat unlockedLayout;

  private InvitationAccessBinding(LinearLayoutCompat rootView, UnlockAccessBinding accessLocked,
      AppCompatTextView accessTitle, ConstraintLayout lockedLayout,
      EnvironmentInfoBinding unlockedAccess, LinearLayoutCompat unlockedLayout) {
    this.rootView = rootView;
    this.accessLocked = accessLocked;
    this.accessTitle = accessTitle;
    this.lockedLayout = lockedLayout;
    this.unlockedAccess = unlockedAccess;
    this.unlockedLayout = unlockedLayout;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static InvitationAccessBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves the failing identifier for the
    // message below.
    missingId: {
      id = R.id.accessLocked;
      View accessLocked = ViewBindings.findChildViewById(rootView, id);
      if (accessLocked == null) {
        break missingId;
      }
      // The nested bind runs before accessTitle is looked up; an exception from it propagates
      // unchanged and skips this method's missing-view message.
      UnlockAccessBinding binding_accessLocked = UnlockAccessBinding.bind(accessLocked);

      id = R.id.accessTitle;
      AppCompatTextView accessTitle = ViewBindings.findChildViewById(rootView, id);
      if (accessTitle == null) {
        break missingId;
      }

      id = R.id.lockedLayout;
      ConstraintLayout lockedLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockedLayout == null) {
        break missingId;
      }

      id = R.id.unlockedAccess;
      View unlockedAccess = ViewBindings.findChildViewById(rootView, id);
      if (unlockedAccess == null) {
        break missingId;
      }
      EnvironmentInfoBinding binding_unlockedAccess = EnvironmentInfoBinding.bind(unlockedAccess);

      id = R.id.unlockedLayout;
      LinearLayoutCompat unlockedLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlockedLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or the cast throws ClassCastException.
      return new InvitationAccessBinding((LinearLayoutCompat) rootView, binding_accessLocked,
          accessTitle, lockedLayout, binding_unlockedAccess, unlockedLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static InvitationAccessBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params; addView then needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_invitation_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
