package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

/**
 * View binding for the {@code view_feature_test_cases} layout (top-level
 * tag: {@link View}).
 *
 * <p>
 * This binding exposes typed references to all views declared with ids in that
 * layout, provides a {@link #getRoot()} accessor for the layout root and offers
 * {@code inflate} and {@code bind} factory methods.
 * </p>
 *
 * @see ViewBinding
 */
public final class TestCasesBinding implements ViewBinding {

    /** The root view for this layout. */
    private final View root;
    /**
     * A view with id {@code R.id.testCasesRv} declared in the layout.
     */
    public final RecyclerView testCasesRv;

    /**
     * A view with id {@code R.id.testCasesTitleTv} declared in the layout.
     */
    public final AppCompatTextView testCasesTitleTv;

    /**
     * A view with id {@code R.id.testNotRunningTv} declared in the layout.
     */
    public final AppCompatTextView testNotRunningTv;

    private TestCasesBinding(final View root, final RecyclerView testCasesRv,
            final AppCompatTextView testCasesTitleTv, final AppCompatTextView testNotRunningTv) {
        this.root = root;
        this.testCasesRv = testCasesRv;
        this.testCasesTitleTv = testCasesTitleTv;
        this.testNotRunningTv = testNotRunningTv;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflate the layout described by {@link TestCasesBinding} into the given
     * parent and bind its views, with {@code parent} as the root.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @param parent   The parent view the layout is inflated into; must not be
     *                 {@code null}.
     * @return A new {@link TestCasesBinding} containing references to the
     *         inflated children.
     * @throws NullPointerException if {@code parent} is {@code null}
     */
    public static TestCasesBinding inflate(final LayoutInflater inflater, final ViewGroup parent) {
        // Checked up front because the two-argument inflate with a null parent would not attach
        // the layout, and bind(parent) would then fail on null.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument form attaches the inflated views to parent, so the return value is not
        // needed and parent becomes the binding root.
        inflater.inflate(R.layout.view_feature_test_cases, parent);
        // Lookups search all of parent, so a view already in parent that has one of these ids may
        // be found before the newly inflated one.
        return bind(parent);
    }

    /**
     * Bind the views described by {@link TestCasesBinding} to the given root
     * {@link View}.
     *
     * @param view The root {@link View} to bind.
     * @return The typed binding for the layout.
     * @throws NullPointerException if a required view is missing from
     *                              {@code view}
     */
    public static TestCasesBinding bind(final View view) {
        int id;
        missingId: {
            id = R.id.testCasesRv;
            final RecyclerView testCasesRv = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (testCasesRv == null) {
                break missingId;
            }

            id = R.id.testCasesTitleTv;
            final AppCompatTextView testCasesTitleTv = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (testCasesTitleTv == null) {
                break missingId;
            }

            id = R.id.testNotRunningTv;
            final AppCompatTextView testNotRunningTv = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (testNotRunningTv == null) {
                break missingId;
            }

            // view is kept as a plain View with no cast, so any root type is accepted. After
            // inflate this is parent, not a view from the layout.
            return new TestCasesBinding(view, testCasesRv, testCasesTitleTv, testNotRunningTv);
        }
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
