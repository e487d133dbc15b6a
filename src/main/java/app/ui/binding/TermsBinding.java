/*
 * Holds a divider, a list and a title from a ConstraintLayout root. bind finds all three and
 * constructs the binding, or throws a NullPointerException with the resource name of the first
 * missing id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class TermsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Filled from the id devider, spelled that way in the lookup; the field name differs, so
     * searching the layout for divider finds no matching id.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final RecyclerView termsRv;

    @NonNull
    public final AppCompatTextView title;

    private TermsBinding(@NonNull ConstraintLayout rootLayout, @NonNull View divider,
                         @NonNull RecyclerView termsRv, @NonNull AppCompatTextView title) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.termsRv = termsRv;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TermsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            View devider = ViewBindings.findChildViewById(rootView, R.id.devider);
            if (devider == null) {
                id = R.id.devider;
                break missingId;
            }

            // The id termsRV with a capital V backs termsRv.
            RecyclerView termsRv = ViewBindings.findChildViewById(rootView, R.id.termsRV);
            if (termsRv == null) {
                id = R.id.termsRV;
                break missingId;
            }

            AppCompatTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {
                id = R.id.title;
                break missingId;
            }

            // The cast to ConstraintLayout happens only once all three views exist.
            return new TermsBinding((ConstraintLayout) rootView, devider, termsRv, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
