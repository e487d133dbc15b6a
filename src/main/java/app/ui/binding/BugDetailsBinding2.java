/*
 * Binds the views of the dialog_bug_details_info layout into one object, so callers reach them as
 * typed fields instead of repeated lookups. Both inflate overloads produce a root and pass it to
 * bind. bind looks up each required id in a fixed order and wraps the bugDetailsInfo subtree in
 * its own BugDetailsBinding. Only then does it call the private constructor. If any id is absent,
 * bind stops at the first gap and throws with that id's resource name, so a returned instance
 * never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;
import io.test.android.common.view.TesterTaskPayoutDetailsView;

public final class BugDetailsBinding2 implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the passed view to NestedScrollView, so binding a root of
     * any other type fails with ClassCastException.
     */
    @NonNull
    private final NestedScrollView rootLayout;

    @NonNull
    public final TesterTaskPayoutDetailsView billingDetailsView;

    /**
     * A nested binding, not a View: bind builds it from the view with id bugDetailsInfo, and that
     * subtree's views are reached through this object.
     */
    @NonNull
    public final BugDetailsBinding bugDetailsInfo;

    @NonNull
    public final RecyclerView devicesRv;

    @NonNull
    public final AppCompatTextView devicesTitle;

    @NonNull
    public final Guideline endLine;

    @NonNull
    public final View line;

    @NonNull
    public final RecyclerView negativeDevicesRv;

    @NonNull
    public final AppCompatTextView negativeDevicesTitle;

    @NonNull
    public final AppCompatTextView positiveDevicesTitle;

    @NonNull
    public final RecyclerView reproducedDevicesRv;

    @NonNull
    public final Guideline startLine;

    /**
     * Private so that every instance comes from bind, which has already null-checked each
     * argument; the constructor only stores references.
     */
    private BugDetailsBinding2(@NonNull NestedScrollView rootLayout,
                               @NonNull TesterTaskPayoutDetailsView billingDetailsView,
                               @NonNull BugDetailsBinding bugDetailsInfo,
                               @NonNull RecyclerView devicesRv,
                               @NonNull AppCompatTextView devicesTitle, @NonNull Guideline endLine,
                               @NonNull View line, @NonNull RecyclerView negativeDevicesRv,
                               @NonNull AppCompatTextView negativeDevicesTitle,
                               @NonNull AppCompatTextView positiveDevicesTitle,
                               @NonNull RecyclerView reproducedDevicesRv,
                               @NonNull Guideline startLine) {
        this.rootLayout = rootLayout;
        this.billingDetailsView = billingDetailsView;
        this.bugDetailsInfo = bugDetailsInfo;
        this.devicesRv = devicesRv;
        this.devicesTitle = devicesTitle;
        this.endLine = endLine;
        this.line = line;
        this.negativeDevicesRv = negativeDevicesRv;
        this.negativeDevicesTitle = negativeDevicesTitle;
        this.positiveDevicesTitle = positiveDevicesTitle;
        this.reproducedDevicesRv = reproducedDevicesRv;
        this.startLine = startLine;
    }

    /**
     * Narrows the ViewBinding return type to NestedScrollView, so callers get the concrete root
     * without a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container and is not
     * attached anywhere; the caller places it.
     */
    @NonNull
    public static BugDetailsBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BugDetailsBinding2 inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so the inflater can build matching LayoutParams; attachToRoot
        // stays false and attaching is done by addView below, so the inflated root, not parent, is
        // what gets bound.
        View root = inflater.inflate(R.layout.dialog_bug_details_info, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView fails with
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BugDetailsBinding2 bind(@NonNull View rootView) {
        // Assigned just before each break, so it always holds the missing id when control leaves
        // the labeled block.
        int id;
        // Each failed lookup breaks out of this block to the error code after it; the success path
        // returns from inside, so that code runs only when a view is missing.
        missingId:
        {
            // Lookups run in field order, so if several ids are absent the error names the first
            // one, for example billingDetailsView if it and line are both gone.
            TesterTaskPayoutDetailsView billingDetailsView
                    = ViewBindings.findChildViewById(rootView, R.id.billingDetailsView);
            if (billingDetailsView == null) {
                id = R.id.billingDetailsView;
                break missingId;
            }

            View bugDetailsInfo = ViewBindings.findChildViewById(rootView, R.id.bugDetailsInfo);
            if (bugDetailsInfo == null) {
                id = R.id.bugDetailsInfo;
                break missingId;
            }
            // The nested bind runs before devicesRV is checked, so anything it throws reaches the
            // caller ahead of the later lookups.
            BugDetailsBinding binding_bugDetailsInfo = BugDetailsBinding.bind(bugDetailsInfo);

            // The layout id is devicesRV with a capital V while the field is devicesRv; a rename
            // in the layout must be mirrored in this lookup.
            RecyclerView devicesRv = ViewBindings.findChildViewById(rootView, R.id.devicesRV);
            if (devicesRv == null) {
                id = R.id.devicesRV;
                break missingId;
            }

            AppCompatTextView devicesTitle = ViewBindings.findChildViewById(rootView, R.id.devicesTitle);
            if (devicesTitle == null) {
                id = R.id.devicesTitle;
                break missingId;
            }

            Guideline endLine = ViewBindings.findChildViewById(rootView, R.id.endLine);
            if (endLine == null) {
                id = R.id.endLine;
                break missingId;
            }

            View line = ViewBindings.findChildViewById(rootView, R.id.line);
            if (line == null) {
                id = R.id.line;
                break missingId;
            }

            RecyclerView negativeDevicesRv = ViewBindings.findChildViewById(rootView, R.id.negativeDevicesRV);
            if (negativeDevicesRv == null) {
                id = R.id.negativeDevicesRV;
                break missingId;
            }

            AppCompatTextView negativeDevicesTitle = ViewBindings.findChildViewById(rootView, R.id.negativeDevicesTitle);
            if (negativeDevicesTitle == null) {
                id = R.id.negativeDevicesTitle;
                break missingId;
            }

            AppCompatTextView positiveDevicesTitle = ViewBindings.findChildViewById(rootView, R.id.positiveDevicesTitle);
            if (positiveDevicesTitle == null) {
                id = R.id.positiveDevicesTitle;
                break missingId;
            }

            RecyclerView reproducedDevicesRv = ViewBindings.findChildViewById(rootView, R.id.reproducedDevicesRV);
            if (reproducedDevicesRv == null) {
                id = R.id.reproducedDevicesRV;
                break missingId;
            }

            Guideline startLine = ViewBindings.findChildViewById(rootView, R.id.startLine);
            if (startLine == null) {
                id = R.id.startLine;
                break missingId;
            }

            // The cast happens only after every lookup has succeeded, so a root of the wrong type
            // surfaces as ClassCastException rather than a missing-view error.
            return new BugDetailsBinding2((NestedScrollView) rootView, billingDetailsView,
                    binding_bugDetailsInfo, devicesRv, devicesTitle, endLine, line,
                    negativeDevicesRv, negativeDevicesTitle, positiveDevicesTitle,
                    reproducedDevicesRv, startLine);
        }
        // getResourceName gives the qualified package:type/entry form, so a missing line view
        // produces a message ending in :id/line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
