/*
 * Binds a ConstraintLayout root that holds a CoordinatorLayout, a ViewPager2, a TabLayout and a
 * toolbar subtree, the last wrapped in an OnlineUsersToolbarBinding. bind checks the four ids in
 * order and builds the nested toolbar binding once its view is found. Any absent id stops the call
 * with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.test.android.R;

public final class PagerWithTabsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final CoordinatorLayout notificationContainer;

    /**
     * Only the reference is stored; no adapter is attached and nothing here links the pager to
     * tabLayout, so they stay independent until the caller connects them.
     */
    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final OnlineUsersToolbarBinding toolbar;

    private PagerWithTabsBinding(@NonNull ConstraintLayout rootLayout,
                                 @NonNull CoordinatorLayout notificationContainer,
                                 @NonNull ViewPager2 pager, @NonNull TabLayout tabLayout,
                                 @NonNull OnlineUsersToolbarBinding toolbar) {
        this.rootLayout = rootLayout;
        this.notificationContainer = notificationContainer;
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Expects the inflated root; the ConstraintLayout cast runs only after all four lookups
     * succeed.
     */
    @NonNull
    public static PagerWithTabsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            CoordinatorLayout notificationContainer = ViewBindings.findChildViewById(rootView, R.id.notificationContainer);
            if (notificationContainer == null) {
                id = R.id.notificationContainer;
                break missingId;
            }

            ViewPager2 pager = ViewBindings.findChildViewById(rootView, R.id.pager);
            if (pager == null) {
                id = R.id.pager;
                break missingId;
            }

            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
            if (tabLayout == null) {
                id = R.id.tabLayout;
                break missingId;
            }

            // Looked up as a plain View because only the nested binding built from it, not the
            // view itself, becomes a field.
            View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                id = R.id.toolbar;
                break missingId;
            }
            OnlineUsersToolbarBinding binding_toolbar = OnlineUsersToolbarBinding.bind(toolbar);

            return new PagerWithTabsBinding((ConstraintLayout) rootView, notificationContainer,
                    pager, tabLayout, binding_toolbar);
        }
        // Reached only after a break; id then names the first missing view, for example
        // notificationContainer whenever it is absent, whatever else is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
