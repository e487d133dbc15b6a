/*
 * Binds a toolbar layout whose root is itself a Toolbar, exposing back, filter, filter-dot, info
 * and translate icons, a title and an online-users text, an empty view and two ConstraintLayout
 * Barriers. bind checks ten children by id in a fixed order and passes them, with the root cast to
 * Toolbar, to the private constructor. Only bind is provided, so the toolbar view must already be
 * inflated.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class OnlineUsersToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final AppCompatImageView filter;

  @NonNull
  public final AppCompatImageView filterDot;

  @NonNull
  public final AppCompatImageView info;

  /**
   * Not a separate child: bind assigns the root here, so toolbar and getRoot() return the same
   * Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView onlineUsersText;

  /**
   * Barriers are looked up like any other child, so a missing one fails bind just as a missing
   * icon does.
   */
  @NonNull
  public final Barrier titleBarrier;

  @NonNull
  public final AppCompatImageView toolbarBack;

  @NonNull
  public final AppCompatTextView toolbarTitleText;

  @NonNull
  public final AppCompatImageView translate;

  @NonNull
  public final Barrier translationBarrier;

  private OnlineUsersToolbarBinding(@NonNull Toolbar rootView, @NonNull View emptyView,
      @NonNull AppCompatImageView filter, @NonNull AppCompatImageView filterDot,
      @NonNull AppCompatImageView info, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView onlineUsersText, @NonNull Barrier titleBarrier,
      @NonNull AppCompatImageView toolbarBack, @NonNull AppCompatTextView toolbarTitleText,
      @NonNull AppCompatImageView translate, @NonNull Barrier translationBarrier) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.filter = filter;
    this.filterDot = filterDot;
    this.info = info;
    this.toolbar = toolbar;
    this.onlineUsersText = onlineUsersText;
    this.titleBarrier = titleBarrier;
    this.toolbarBack = toolbarBack;
    this.toolbarTitleText = toolbarTitleText;
    this.translate = translate;
    this.translationBarrier = translationBarrier;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineUsersToolbarBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // For example, if filterDot is absent, emptyView and filter are found, id is left at
    // filterDot, and the message names it.
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.filter;
      AppCompatImageView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.filterDot;
      AppCompatImageView filterDot = ViewBindings.findChildViewById(rootView, id);
      if (filterDot == null) {
        break missingId;
      }

      id = R.id.info;
      AppCompatImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // The cast sits between the info and onlineUsersTv lookups, so a root that is not a Toolbar
      // throws ClassCastException only after the first four children were found.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.onlineUsersTv;
      AppCompatTextView onlineUsersText = ViewBindings.findChildViewById(rootView, id);
      if (onlineUsersText == null) {
        break missingId;
      }

      id = R.id.titleBarrier;
      Barrier titleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleBarrier == null) {
        break missingId;
      }

      id = R.id.toolbarBack;
      AppCompatImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTv;
      AppCompatTextView toolbarTitleText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleText == null) {
        break missingId;
      }

      id = R.id.translate;
      AppCompatImageView translate = ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
        break missingId;
      }

      id = R.id.translationBarrier;
      Barrier translationBarrier = ViewBindings.findChildViewById(rootView, id);
      if (translationBarrier == null) {
        break missingId;
      }

      // rootView is cast again for the root field; both casts yield the same object.
      return new OnlineUsersToolbarBinding((Toolbar) rootView, emptyView, filter, filterDot, info,
          toolbar, onlineUsersText, titleBarrier, toolbarBack, toolbarTitleText, translate,
          translationBarrier);
    }
    // Reached only by a break; getResourceName gives the full package, type and entry name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
