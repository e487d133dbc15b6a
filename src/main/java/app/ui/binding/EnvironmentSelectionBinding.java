/*
 * Gives typed access to seven views of a ConstraintLayout root: two FrameLayout containers, an
 * error text, a list, a button, a title text, and a toolbar wrapped in its own
 * SimpleToolbarBinding. bind looks up each id in declared order and builds the nested toolbar
 * binding as soon as its view is found. It constructs the instance only after all checks pass. A
 * missing id ends the call with a NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class EnvironmentSelectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout bottomActionContainer;

    @NonNull
    public final AppCompatTextView deviceErrorText;

    @NonNull
    public final RecyclerView environmentRv;

    /**
     * Declared as a FrameLayout, so the view with id loadingIndicator must be one or bind fails
     * with ClassCastException.
     */
    @NonNull
    public final FrameLayout loadingIndicator;

    @NonNull
    public final AppCompatButton startTestingButton;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Nested binding created from the toolbar view; the raw toolbar view is not kept as a field.
     */
    @NonNull
    public final SimpleToolbarBinding toolbar;

    private EnvironmentSelectionBinding(@NonNull ConstraintLayout rootLayout,
                                        @NonNull FrameLayout bottomActionContainer,
                                        @NonNull AppCompatTextView deviceErrorText,
                                        @NonNull RecyclerView environmentRv,
                                        @NonNull FrameLayout loadingIndicator,
                                        @NonNull AppCompatButton startTestingButton,
                                        @NonNull AppCompatTextView title,
                                        @NonNull SimpleToolbarBinding toolbar) {
        this.rootLayout = rootLayout;
        this.bottomActionContainer = bottomActionContainer;
        this.deviceErrorText = deviceErrorText;
        this.environmentRv = environmentRv;
        this.loadingIndicator = loadingIndicator;
        this.startTestingButton = startTestingButton;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * The caller must pass an already inflated root; there is no inflate here, and the cast to
     * ConstraintLayout happens only after every lookup.
     */
    @NonNull
    public static EnvironmentSelectionBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            FrameLayout bottomActionContainer = ViewBindings.findChildViewById(rootView, R.id.bottomActionContainer);
            if (bottomActionContainer == null) {
                id = R.id.bottomActionContainer;
                break missingId;
            }

            // Field and id names differ here: deviceErrorTv fills deviceErrorText, environmentRV
            // fills environmentRv and startTestingAction fills startTestingButton, so the layout
            // ids must match these strings.
            AppCompatTextView deviceErrorText = ViewBindings.findChildViewById(rootView, R.id.deviceErrorTv);
            if (deviceErrorText == null) {
                id = R.id.deviceErrorTv;
                break missingId;
            }

            RecyclerView environmentRv = ViewBindings.findChildViewById(rootView, R.id.environmentRV);
            if (environmentRv == null) {
                id = R.id.environmentRV;
                break missingId;
            }

            FrameLayout loadingIndicator = ViewBindings.findChildViewById(rootView, R.id.loadingIndicator);
            if (loadingIndicator == null) {
                id = R.id.loadingIndicator;
                break missingId;
            }

            AppCompatButton startTestingButton = ViewBindings.findChildViewById(rootView, R.id.startTestingAction);
            if (startTestingButton == null) {
                id = R.id.startTestingAction;
                break missingId;
            }

            // title is a generic id; if the tree holds more than one view with it, the field gets
            // whichever the lookup returns.
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {
                id = R.id.title;
                break missingId;
            }

            View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                id = R.id.toolbar;
                break missingId;
            }
            // The toolbar is checked last, so its nested bind runs only after the six other views
            // are found; anything it throws skips the constructor.
            SimpleToolbarBinding binding_toolbar = SimpleToolbarBinding.bind(toolbar);

            return new EnvironmentSelectionBinding((ConstraintLayout) rootView,
                    bottomActionContainer, deviceErrorText, environmentRv, loadingIndicator,
                    startTestingButton, title, binding_toolbar);
        }
        // For a missing toolbar the message ends with :id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
