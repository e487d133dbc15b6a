/*
 * Holds typed references to three child views under a LinearLayoutCompat root. Callers pass an
 * already inflated root to bind. bind finds the details text, the title text and the title line in
 * that order, and constructs the binding only when all three exist; otherwise it throws, naming
 * the first missing id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class BugFieldBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootLayout;

    @NonNull
    public final AppCompatTextView bugFieldDetailsText;

    @NonNull
    public final AppCompatTextView bugFieldTitleText;

    @NonNull
    public final View titleLineView;

    private BugFieldBinding2(@NonNull LinearLayoutCompat rootLayout,
                             @NonNull AppCompatTextView bugFieldDetailsText,
                             @NonNull AppCompatTextView bugFieldTitleText,
                             @NonNull View titleLineView) {
        this.rootLayout = rootLayout;
        this.bugFieldDetailsText = bugFieldDetailsText;
        this.bugFieldTitleText = bugFieldTitleText;
        this.titleLineView = titleLineView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootLayout;
    }

    /**
     * There is no inflate method here, so the caller inflates the layout and passes its root,
     * which is cast to LinearLayoutCompat once all lookups pass.
     */
    @NonNull
    public static BugFieldBinding2 bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Field names end in Text but the ids end in Tv, so bugFieldDetailsTv and
            // bugFieldTitleTv are the ids the layout must define.
            AppCompatTextView bugFieldDetailsText = ViewBindings.findChildViewById(rootView, R.id.bugFieldDetailsTv);
            if (bugFieldDetailsText == null) {
                id = R.id.bugFieldDetailsTv;
                break missingId;
            }

            AppCompatTextView bugFieldTitleText = ViewBindings.findChildViewById(rootView, R.id.bugFieldTitleTv);
            if (bugFieldTitleText == null) {
                id = R.id.bugFieldTitleTv;
                break missingId;
            }

            View titleLineView = ViewBindings.findChildViewById(rootView, R.id.titleLineView);
            if (titleLineView == null) {
                id = R.id.titleLineView;
                break missingId;
            }

            return new BugFieldBinding2((LinearLayoutCompat) rootView, bugFieldDetailsText,
                    bugFieldTitleText, titleLineView);
        }
        // Reached only through a break, with id naming the first absent view; getResourceName
        // turns it into a readable package:id/name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
