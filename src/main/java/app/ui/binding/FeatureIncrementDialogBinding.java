/*
 * Gives typed references to the four child views of R.layout.dialog_feature_increment: a close
 * image, a navigate button, a ViewPager2 and a TabLayout. inflate creates the layout without
 * attaching it, adds it to parent on request and delegates to bind. bind looks up the children in
 * order and either returns a fully populated binding or throws for the first one that is absent.
 * Nothing here links the pager to the tabs; that wiring is left to whoever holds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class FeatureIncrementDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatButton navigateButton;

  @NonNull
  public final ViewPager2 promoPager;

  @NonNull
  public final TabLayout tabLayout;

  private FeatureIncrementDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView closeButton, @NonNull AppCompatButton navigateButton,
      @NonNull ViewPager2 promoPager, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.navigateButton = navigateButton;
    this.promoPager = promoPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureIncrementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the result is always the dialog layout's own root, which
    // bind then casts to LinearLayoutCompat.
    View root = inflater.inflate(R.layout.dialog_feature_increment, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureIncrementDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      // GetNotifiedDialogBinding also uses closeBtn. The lookup only searches the children of
      // rootView, so the same ID in another layout does not interfere.
      id = R.id.closeBtn;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.navigateToFeatureBtn;
      AppCompatButton navigateButton = ViewBindings.findChildViewById(rootView, id);
      if (navigateButton == null) {
        break missingId;
      }

      id = R.id.promoPager;
      // The unchecked cast to ViewPager2 means a different view class under promoPager throws
      // ClassCastException instead of taking the missing-view path.
      ViewPager2 promoPager = ViewBindings.findChildViewById(rootView, id);
      if (promoPager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new FeatureIncrementDialogBinding((LinearLayoutCompat) rootView, closeButton,
          navigateButton, promoPager, tabLayout);
    }
    // For example, if closeBtn, navigateToFeatureBtn and promoPager are found but tabLayout is
    // missing, id is R.id.tabLayout when the break fires, and the message names tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
