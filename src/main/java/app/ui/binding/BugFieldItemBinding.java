/*
 * Binds a LinearLayoutCompat root to three required children: a text view, a DeviceItemView and a
 * plain View. The only way in is bind, which fails with a NullPointerException naming the first id
 * it cannot find.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import io.test.android.R;
import io.test.android.common.view.DeviceItemView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BugFieldItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView bugFieldTitleTv;

  @NonNull
  public final DeviceItemView deviceView;

  /**
   * Typed only as View, so a view of any class under this id satisfies the lookup.
   */
  @NonNull
  public final View titleLineView;

  private BugFieldItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView bugFieldTitleTv, @NonNull DeviceItemView deviceView,
      @NonNull View titleLineView) {
    this.rootView = rootView;
    this.bugFieldTitleTv = bugFieldTitleTv;
    this.deviceView = deviceView;
    this.titleLineView = titleLineView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Checks bugFieldTitleTv, deviceView and titleLineView in that order. For example, a missing
   * deviceView leaves id at R.id.deviceView, so the error names it even when titleLineView is
   * absent too. The root cast throws ClassCastException if the root is not a LinearLayoutCompat.
   */
  @NonNull
  public static BugFieldItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bugFieldTitleTv;
      AppCompatTextView bugFieldTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bugFieldTitleTv == null) {
        break missingId;
      }

      id = R.id.deviceView;
      DeviceItemView deviceView = ViewBindings.findChildViewById(rootView, id);
      if (deviceView == null) {
        break missingId;
      }

      id = R.id.titleLineView;
      View titleLineView = ViewBindings.findChildViewById(rootView, id);
      if (titleLineView == null) {
        break missingId;
      }

      return new BugFieldItemBinding((LinearLayoutCompat) rootView, bugFieldTitleTv, deviceView,
          titleLineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
