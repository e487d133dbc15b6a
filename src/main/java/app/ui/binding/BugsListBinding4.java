/*
 * Collects fifteen child views of a ConstraintLayout root into public fields, one of them a nested
 * SearchBarBinding built from the searchContainer subtree. bind visits the ids in the declared
 * field order, stops at the first absent one and throws with its resource name. A successful call
 * therefore yields an instance with every field set. The caller supplies an already inflated root;
 * nothing here inflates or alters the views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class BugsListBinding4 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Filled from the id bugsRc, not bugsRv, so the layout must keep that id.
     */
    @NonNull
    public final RecyclerView bugsRv;

    @NonNull
    public final Guideline endLine;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final AppCompatButton linkBugButton;

    /**
     * A ConstraintLayout Group applies its visibility to the views it references, so changing this
     * one shows or hides all of its referenced views together.
     */
    @NonNull
    public final Group noBugsGroup;

    @NonNull
    public final AppCompatImageView noBugsImage;

    @NonNull
    public final AppCompatTextView noBugsSubTitle;

    @NonNull
    public final AppCompatTextView noBugsTitle;

    @NonNull
    public final AppCompatTextView orText;

    /**
     * Nested binding over the searchContainer view; that subtree's children are reached through it
     * rather than through fields here.
     */
    @NonNull
    public final SearchBarBinding searchContainer;

    @NonNull
    public final Guideline startLine;

    @NonNull
    public final AppCompatButton submitBugButton;

    @NonNull
    public final AppCompatTextView submitNewBugText;

    @NonNull
    public final Group submitNewBugTextGroup;

    /**
     * Private so that instances come only from bind, after every argument has passed its null
     * check.
     */
    private BugsListBinding4(@NonNull ConstraintLayout rootLayout, @NonNull RecyclerView bugsRv,
                             @NonNull Guideline endLine, @NonNull View line1, @NonNull View line2,
                             @NonNull AppCompatButton linkBugButton, @NonNull Group noBugsGroup,
                             @NonNull AppCompatImageView noBugsImage,
                             @NonNull AppCompatTextView noBugsSubTitle,
                             @NonNull AppCompatTextView noBugsTitle, @NonNull AppCompatTextView orText,
                             @NonNull SearchBarBinding searchContainer,
                             @NonNull Guideline startLine, @NonNull AppCompatButton submitBugButton,
                             @NonNull AppCompatTextView submitNewBugText,
                             @NonNull Group submitNewBugTextGroup) {
        this.rootLayout = rootLayout;
        this.bugsRv = bugsRv;
        this.endLine = endLine;
        this.line1 = line1;
        this.line2 = line2;
        this.linkBugButton = linkBugButton;
        this.noBugsGroup = noBugsGroup;
        this.noBugsImage = noBugsImage;
        this.noBugsSubTitle = noBugsSubTitle;
        this.noBugsTitle = noBugsTitle;
        this.orText = orText;
        this.searchContainer = searchContainer;
        this.startLine = startLine;
        this.submitBugButton = submitBugButton;
        this.submitNewBugText = submitNewBugText;
        this.submitNewBugTextGroup = submitNewBugTextGroup;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Problems surface in two ways: a NullPointerException naming the first missing id, or a
     * ClassCastException if all ids are found but the root is not a ConstraintLayout.
     */
    @NonNull
    public static BugsListBinding4 bind(@NonNull View rootView) {
        int id;
        // Breaking out of this label is the only way to reach the error code below, and each break
        // sets id first.
        missingId:
        {
            // Missing ids are reported in check order: with both bugsRc and line2 absent, the
            // message names bugsRc and line2 is never looked up.
            RecyclerView bugsRv = ViewBindings.findChildViewById(rootView, R.id.bugsRc);
            if (bugsRv == null) {
                id = R.id.bugsRc;
                break missingId;
            }

            Guideline endLine = ViewBindings.findChildViewById(rootView, R.id.endLine);
            if (endLine == null) {
                id = R.id.endLine;
                break missingId;
            }

            View line1 = ViewBindings.findChildViewById(rootView, R.id.line1);
            if (line1 == null) {
                id = R.id.line1;
                break missingId;
            }

            View line2 = ViewBindings.findChildViewById(rootView, R.id.line2);
            if (line2 == null) {
                id = R.id.line2;
                break missingId;
            }

            AppCompatButton linkBugButton = ViewBindings.findChildViewById(rootView, R.id.linkBugButton);
            if (linkBugButton == null) {
                id = R.id.linkBugButton;
                break missingId;
            }

            Group noBugsGroup = ViewBindings.findChildViewById(rootView, R.id.noBugsGroup);
            if (noBugsGroup == null) {
                id = R.id.noBugsGroup;
                break missingId;
            }

            AppCompatImageView noBugsImage = ViewBindings.findChildViewById(rootView, R.id.noBugsImage);
            if (noBugsImage == null) {
                id = R.id.noBugsImage;
                break missingId;
            }

            AppCompatTextView noBugsSubTitle = ViewBindings.findChildViewById(rootView, R.id.noBugsSubTitle);
            if (noBugsSubTitle == null) {
                id = R.id.noBugsSubTitle;
                break missingId;
            }

            AppCompatTextView noBugsTitle = ViewBindings.findChildViewById(rootView, R.id.noBugsTitle);
            if (noBugsTitle == null) {
                id = R.id.noBugsTitle;
                break missingId;
            }

            // The id orTxt backs the field orText.
            AppCompatTextView orText = ViewBindings.findChildViewById(rootView, R.id.orTxt);
            if (orText == null) {
                id = R.id.orTxt;
                break missingId;
            }

            View searchContainer = ViewBindings.findChildViewById(rootView, R.id.searchContainer);
            if (searchContainer == null) {
                id = R.id.searchContainer;
                break missingId;
            }
            // Built right after its null check, so the search bar's own binding runs before
            // startLine and the later views are looked up.
            SearchBarBinding binding_searchContainer = SearchBarBinding.bind(searchContainer);

            Guideline startLine = ViewBindings.findChildViewById(rootView, R.id.startLine);
            if (startLine == null) {
                id = R.id.startLine;
                break missingId;
            }

            // The id submitBugBtn backs submitBugButton; the text and the Group after it are
            // checked last.
            AppCompatButton submitBugButton = ViewBindings.findChildViewById(rootView, R.id.submitBugBtn);
            if (submitBugButton == null) {
                id = R.id.submitBugBtn;
                break missingId;
            }

            AppCompatTextView submitNewBugText = ViewBindings.findChildViewById(rootView, R.id.submitNewBugText);
            if (submitNewBugText == null) {
                id = R.id.submitNewBugText;
                break missingId;
            }

            Group submitNewBugTextGroup = ViewBindings.findChildViewById(rootView, R.id.submitNewBugTextGroup);
            if (submitNewBugTextGroup == null) {
                id = R.id.submitNewBugTextGroup;
                break missingId;
            }

            return new BugsListBinding4((ConstraintLayout) rootView, bugsRv, endLine, line1, line2,
                    linkBugButton, noBugsGroup, noBugsImage, noBugsSubTitle, noBugsTitle, orText,
                    binding_searchContainer, startLine, submitBugButton, submitNewBugText,
                    submitNewBugTextGroup);
        }
        // The message names the qualified resource, for example ending in
        // :id/submitNewBugTextGroup when that Group is the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
