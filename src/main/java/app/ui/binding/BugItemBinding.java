/*
 * Wraps one inflated bug_item layout: a ConstraintLayout with text views for the bug's id, title,
 * description, reproduction, status, time and user name, plus two images for the bug type icon and
 * the user avatar. inflate creates the views from the layout and hands the root to bind. bind
 * resolves all nine children in alphabetical order of id and fails on the first one absent. Each
 * instance keeps its views in final public fields, so a binding stays tied to the one view
 * hierarchy it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import io.test.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BugItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView bugId;

  @NonNull
  public final AppCompatTextView bugTitle;

  @NonNull
  public final AppCompatImageView bugTypeIcon;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView reproductionAvailable;

  @NonNull
  public final AppCompatTextView statusTitle;

  @NonNull
  public final AppCompatTextView timeTitle;

  @NonNull
  public final AppCompatImageView userAvatar;

  @NonNull
  public final AppCompatTextView userName;

  private BugItemBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView bugId,
      @NonNull AppCompatTextView bugTitle, @NonNull AppCompatImageView bugTypeIcon,
      @NonNull AppCompatTextView description, @NonNull AppCompatTextView reproductionAvailable,
      @NonNull AppCompatTextView statusTitle, @NonNull AppCompatTextView timeTitle,
      @NonNull AppCompatImageView userAvatar, @NonNull AppCompatTextView userName) {
    this.root = root;
    this.bugId = bugId;
    this.bugTitle = bugTitle;
    this.bugTypeIcon = bugTypeIcon;
    this.description = description;
    this.reproductionAvailable = reproductionAvailable;
    this.statusTitle = statusTitle;
    this.timeTitle = timeTitle;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BugItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent. Attaching separately afterwards keeps the value returned by inflate as the item
    // root rather than parent. When attachToParent is true, parent must be non-null because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.bug_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BugItemBinding bind(@NonNull View rootView) {
    // Each lookup below stores its id in id first, so a break leaves that id for the resource-name
    // lookup after the block. Example: if userAvatar is absent, bugId through timeTitle succeed,
    // the break at userAvatar skips userName, and the message names userAvatar.
    int id;
    missingId: {
      id = R.id.bugId;
      // The variable's declared type fixes the cast applied to findChildViewById's result. A view
      // found under bugId that is not an AppCompatTextView therefore throws ClassCastException at
      // this assignment.
      AppCompatTextView bugId = ViewBindings.findChildViewById(rootView, id);
      if (bugId == null) {
        break missingId;
      }

      id = R.id.bugTitle;
      AppCompatTextView bugTitle = ViewBindings.findChildViewById(rootView, id);
      if (bugTitle == null) {
        break missingId;
      }

      id = R.id.bugTypeIcon;
      AppCompatImageView bugTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (bugTypeIcon == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.reproductionAvailable;
      AppCompatTextView reproductionAvailable = ViewBindings.findChildViewById(rootView, id);
      if (reproductionAvailable == null) {
        break missingId;
      }

      id = R.id.statusTitle;
      AppCompatTextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      id = R.id.timeTitle;
      AppCompatTextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      AppCompatImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userName;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only once every child has been found. A
      // root of another class throws ClassCastException instead of the missing-view message.
      return new BugItemBinding((ConstraintLayout) rootView, bugId, bugTitle, bugTypeIcon,
          description, reproductionAvailable, statusTitle, timeTitle, userAvatar, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
