/*
 * View binding for the content recycler layout, built without data binding. inflate creates the
 * tree and bind looks up four required children by id. If one is not found, bind throws a
 * NullPointerException naming the first one not found. The binding holds the root and the four
 * children in final fields and adds no behaviour of its own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ContentRecyclerBinding {
    private final ConstraintLayout mRoot;
    public final ConstraintLayout topLayout;
    public final RecyclerView recyclerView;
    public final TextView textView;
    public final ConstraintLayout bottomLayout;

    private ContentRecyclerBinding(ConstraintLayout root, ConstraintLayout topLayout, RecyclerView recyclerView, TextView textView, ConstraintLayout bottomLayout) {
        this.mRoot = root;
        this.topLayout = topLayout;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.bottomLayout = bottomLayout;
    }

    /**
     * Returns the view that was passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return this.mRoot;
    }

    @NonNull
    public static ContentRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the parent can still supply layout params, then adds
        // the view explicitly only when asked. bind runs either way.
        View root = inflater.inflate(LayoutIds.contentRecycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentRecyclerBinding bind(@NonNull View view) {
        // id always holds the id being looked up, so the exception names the first missing
        // view. The lookup order is topLayout, recyclerView, textView, bottomLayout.
        int id = ViewIds.topLayout;
        // findChildViewById searches the descendants of view, not view itself.
        ConstraintLayout topLayout = ViewBindings.findChildViewById(view, id);
        if (topLayout != null) {
            id = ViewIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = ViewIds.textView;
                TextView textView = ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = ViewIds.bottomLayout;
                    ConstraintLayout bottomLayout = ViewBindings.findChildViewById(view, id);
                    if (bottomLayout != null) {
                        // The root is cast here, so a root that is not a ConstraintLayout throws
                        // ClassCastException even when all four children are found.
                        return new ContentRecyclerBinding((ConstraintLayout) view, topLayout, recyclerView, textView, bottomLayout);
                    }
                }
            }
        }

        // id still holds the id that failed the lookup. getResourceName throws
        // Resources.NotFoundException if that id has no resource entry.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
