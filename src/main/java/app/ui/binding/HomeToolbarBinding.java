/*
 * Gives typed access to a Toolbar layout with five image views and a title text view. bind looks
 * them up in a fixed order and throws a NullPointerException naming the first id it cannot find.
 * It casts the root to Toolbar only after every lookup has succeeded. There is no inflate method,
 * so callers bind a toolbar view that already exists.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class HomeToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Bound from the id filter_dot, the only id here written in snake case; renaming either the id
   * or the field means keeping the lookup in bind in step.
   */
  @NonNull
  public final AppCompatImageView filterDot;

  @NonNull
  public final AppCompatImageView jobFilter;

  @NonNull
  public final AppCompatImageView settingsBtn;

  @NonNull
  public final AppCompatImageView tbInfoBtn;

  @NonNull
  public final AppCompatImageView toolbarBack;

  @NonNull
  public final AppCompatTextView toolbarTitleTv;

  private HomeToolbarBinding(@NonNull Toolbar rootView, @NonNull AppCompatImageView filterDot,
      @NonNull AppCompatImageView jobFilter, @NonNull AppCompatImageView settingsBtn,
      @NonNull AppCompatImageView tbInfoBtn, @NonNull AppCompatImageView toolbarBack,
      @NonNull AppCompatTextView toolbarTitleTv) {
    this.rootView = rootView;
    this.filterDot = filterDot;
    this.jobFilter = jobFilter;
    this.settingsBtn = settingsBtn;
    this.tbInfoBtn = tbInfoBtn;
    this.toolbarBack = toolbarBack;
    this.toolbarTitleTv = toolbarTitleTv;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each null lookup breaks out of this block with id still set to the failed lookup, skipping
    // the constructor call.
    missingId: {
      // The lookup order fixes which id is reported when several views are missing: filter_dot is
      // checked first and toolbarTitleTv last.
      id = R.id.filter_dot;
      AppCompatImageView filterDot = ViewBindings.findChildViewById(rootView, id);
      if (filterDot == null) {
        break missingId;
      }

      id = R.id.jobFilter;
      AppCompatImageView jobFilter = ViewBindings.findChildViewById(rootView, id);
      if (jobFilter == null) {
        break missingId;
      }

      id = R.id.settingsBtn;
      AppCompatImageView settingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtn == null) {
        break missingId;
      }

      id = R.id.tbInfoBtn;
      AppCompatImageView tbInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (tbInfoBtn == null) {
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

      // The cast to Toolbar comes last, so a root of the wrong type with all six children present
      // throws ClassCastException.
      return new HomeToolbarBinding((Toolbar) rootView, filterDot, jobFilter, settingsBtn, tbInfoBtn, toolbarBack, toolbarTitleTv);
    }
    // Converts the failing id to its name, for example io.test.android:id/settingsBtn when
    // filter_dot and jobFilter exist but settingsBtn does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
