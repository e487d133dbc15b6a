/*
 * Wraps an already inflated bug title row, a LinearLayoutCompat holding an icon and a title text,
 * in a typed binding. With no inflate method, callers inflate the layout themselves and pass its
 * root to bind, which checks both children before the private constructor runs.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class BugTitleBinding implements ViewBinding {
  private final LinearLayoutCompat root;

  public final AppCompatImageView bugIconView;

  public final AppCompatTextView bugTitleText;

  private BugTitleBinding(LinearLayoutCompat root, AppCompatImageView bugIconView,
      AppCompatTextView bugTitleText) {
    this.root = root;
    this.bugIconView = bugIconView;
    this.bugTitleText = bugTitleText;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return root;
  }

  public static BugTitleBinding bind(View rootView) {
    // Each missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.bugIconView;
      AppCompatImageView bugIconView = ViewBindings.findChildViewById(rootView, id);
      if (bugIconView == null) {
        break missingId;
      }

      // Bound from id bugTitleTv; if the icon is also missing, the icon is the one reported,
      // because its check runs first.
      id = R.id.bugTitleTv;
      AppCompatTextView bugTitleText = ViewBindings.findChildViewById(rootView, id);
      if (bugTitleText == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; any other type throws ClassCastException here.
      return new BugTitleBinding((LinearLayoutCompat) rootView, bugIconView, bugTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
