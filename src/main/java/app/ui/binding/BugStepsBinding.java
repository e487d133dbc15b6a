/*
 * Exposes a step list, its title text and a line view under a LinearLayoutCompat root as fields.
 * bind checks bugStepsRv, stepsLineView and stepsTitleTv in that order and builds the instance
 * only when all three are present. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class BugStepsBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootLayout;

    /**
     * Only the view reference is held; nothing in this class sets an adapter or layout manager on
     * it.
     */
    @NonNull
    public final RecyclerView bugStepsRv;

    @NonNull
    public final View stepsLineView;

    @NonNull
    public final AppCompatTextView stepsTitleTv;

    private BugStepsBinding(@NonNull LinearLayoutCompat rootLayout,
                            @NonNull RecyclerView bugStepsRv, @NonNull View stepsLineView,
                            @NonNull AppCompatTextView stepsTitleTv) {
        this.rootLayout = rootLayout;
        this.bugStepsRv = bugStepsRv;
        this.stepsLineView = stepsLineView;
        this.stepsTitleTv = stepsTitleTv;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootLayout;
    }

    @NonNull
    public static BugStepsBinding bind(@NonNull View rootView) {
        // Holds the failing id; it is assigned on every break path, which is what lets the code
        // after the block read it.
        int id;
        missingId:
        {
            RecyclerView bugStepsRv = ViewBindings.findChildViewById(rootView, R.id.bugStepsRv);
            if (bugStepsRv == null) {
                id = R.id.bugStepsRv;
                break missingId;
            }

            View stepsLineView = ViewBindings.findChildViewById(rootView, R.id.stepsLineView);
            if (stepsLineView == null) {
                id = R.id.stepsLineView;
                break missingId;
            }

            AppCompatTextView stepsTitleTv = ViewBindings.findChildViewById(rootView, R.id.stepsTitleTv);
            if (stepsTitleTv == null) {
                id = R.id.stepsTitleTv;
                break missingId;
            }

            // The cast comes last, so a root of the wrong type is reported as ClassCastException
            // only after all three ids have been found.
            return new BugStepsBinding((LinearLayoutCompat) rootView, bugStepsRv, stepsLineView,
                    stepsTitleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
