/*
 * Binds four views under a root typed only as View. inflate adds the layout's content straight
 * into parent and then binds parent itself, so getRoot returns that parent rather than a
 * separately inflated view. bind accepts any View without casting. It throws a
 * NullPointerException naming the first absent id among featuresRv, featuresTitleTv, lockedView
 * and titleLineView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class TestCaseFeaturesBinding implements ViewBinding {
    /**
     * A plain View, because the root is whatever view was passed to bind, including the container
     * given to inflate; it is stored as is.
     */
    @NonNull
    private final View rootLayout;

    @NonNull
    public final RecyclerView featuresRv;

    @NonNull
    public final AppCompatTextView featuresTitleText;

    @NonNull
    public final LinearLayoutCompat lockedView;

    @NonNull
    public final View titleLineView;

    private TestCaseFeaturesBinding(@NonNull View rootLayout, @NonNull RecyclerView featuresRv,
                                    @NonNull AppCompatTextView featuresTitleText,
                                    @NonNull LinearLayoutCompat lockedView,
                                    @NonNull View titleLineView) {
        this.rootLayout = rootLayout;
        this.featuresRv = featuresRv;
        this.featuresTitleText = featuresTitleText;
        this.lockedView = lockedView;
        this.titleLineView = titleLineView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TestCaseFeaturesBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            RecyclerView featuresRv = ViewBindings.findChildViewById(rootView, R.id.featuresRv);
            if (featuresRv == null) {
                id = R.id.featuresRv;
                break missingId;
            }

            AppCompatTextView featuresTitleText = ViewBindings.findChildViewById(rootView, R.id.featuresTitleTv);
            if (featuresTitleText == null) {
                id = R.id.featuresTitleTv;
                break missingId;
            }

            LinearLayoutCompat lockedView = ViewBindings.findChildViewById(rootView, R.id.lockedView);
            if (lockedView == null) {
                id = R.id.lockedView;
                break missingId;
            }

            View titleLineView = ViewBindings.findChildViewById(rootView, R.id.titleLineView);
            if (titleLineView == null) {
                id = R.id.titleLineView;
                break missingId;
            }

            // No cast is done, so any View works as the root as long as all four ids are found
            // beneath it.
            return new TestCaseFeaturesBinding(rootView, featuresRv, featuresTitleText, lockedView,
                    titleLineView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Parent is required: the layout's views are attached to it and it becomes the binding's root.
     */
    @NonNull
    public static TestCaseFeaturesBinding inflate(@NonNull LayoutInflater inflater,
                                                  @NonNull ViewGroup parent) {
        // The @NonNull annotation is not enforced at run time, so this check throws a
        // NullPointerException with the message parent before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent the two-argument inflate attaches the content to it; its return
        // value, which is parent, is not needed.
        inflater.inflate(R.layout.view_test_case_features, parent);
        // Binding parent means lookups search all of parent's children, including any it held
        // before this inflation.
        return bind(parent);
    }
}
