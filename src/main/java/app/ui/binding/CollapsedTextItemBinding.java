/*
 * Binds a list item whose LinearLayoutCompat root holds a RichTextView and a title text. inflate
 * creates the list_item_collapsed_text layout and passes its root to bind. bind requires both
 * content and title, and otherwise throws, naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;
import io.test.android.testcycles.RichTextView;

public final class CollapsedTextItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootLayout;

    /**
     * Typed as RichTextView, so a view of another class under the id content would fail with
     * ClassCastException during bind.
     */
    @NonNull
    public final RichTextView content;

    @NonNull
    public final AppCompatTextView title;

    private CollapsedTextItemBinding(@NonNull LinearLayoutCompat rootLayout,
                                     @NonNull RichTextView content,
                                     @NonNull AppCompatTextView title) {
        this.rootLayout = rootLayout;
        this.content = content;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootLayout;
    }

    /**
     * Only this three-argument overload exists. When attachToParent is true, parent must be
     * non-null, and the root is added at the end of parent's children using LayoutParams made from
     * parent during inflation.
     */
    @NonNull
    public static CollapsedTextItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_collapsed_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollapsedTextItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            RichTextView content = ViewBindings.findChildViewById(rootView, R.id.content);
            if (content == null) {
                id = R.id.content;
                break missingId;
            }

            AppCompatTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {
                id = R.id.title;
                break missingId;
            }

            // The root must be a LinearLayoutCompat; content is checked before title, so with both
            // absent the message names content.
            return new CollapsedTextItemBinding((LinearLayoutCompat) rootView, content, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
