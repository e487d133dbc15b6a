/*
 * Wraps the announcements dialog layout, whose root is a LinearLayoutCompat, in typed fields for
 * its list, title and the view named pipe. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up each required child by id and only constructs the binding once all
 * three are found, so no instance exists with a missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

/**
 * A view binding class for Announcements.
 * It binds chat_announcements_dialog_fragment.
 */
public final class AnnouncementsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  // the recyclerview for Announcements
  @NonNull
  public final RecyclerView announcementsRv;

  // the Title
  @NonNull
  public final AppCompatTextView announcementsTitleTv;

  @NonNull
  public final View pipe;

  private AnnouncementsDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView announcementsRv, @NonNull AppCompatTextView announcementsTitleTv,
      @NonNull View pipe) {
    this.rootView = rootView;
    this.announcementsRv = announcementsRv;
    this.announcementsTitleTv = announcementsTitleTv;
    this.pipe = pipe;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncementsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root receives no layout params from a container and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnouncementsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards keeps root pointing at the inflated
    // layout rather than at the parent. An attaching inflate returns the parent instead. Passing
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.chat_announcements_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouncementsDialogBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress. A break out of the labeled block therefore leaves it
    // naming the first absent view, checked in the order below.
    int id;
    missingId: {
      id = R.id.announcementsRv;
      RecyclerView announcementsRv = ViewBindings.findChildViewById(rootView, id);
      if (announcementsRv == null) {
        break missingId;
      }

      id = R.id.announcementsTitleTv;
      AppCompatTextView announcementsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (announcementsTitleTv == null) {
        break missingId;
      }

      id = R.id.pipe;
      View pipe = ViewBindings.findChildViewById(rootView, id);
      if (pipe == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a LinearLayoutCompat.
      return new AnnouncementsDialogBinding((LinearLayoutCompat) rootView, announcementsRv,
          announcementsTitleTv, pipe);
    }
    // getResourceName gives the full package:type/entry form, so a missing pipe is reported as a
    // message ending in ":id/pipe".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
