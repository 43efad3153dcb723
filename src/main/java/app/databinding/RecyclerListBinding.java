package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a ConstraintLayout root and its only RecyclerView. getRoot() returns the root, not the
 * RecyclerView.
 */
public final class RecyclerListBinding implements androidx.viewbinding.ViewBinding {
    public final RecyclerView recyclerView;
    public final ConstraintLayout root;

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    public RecyclerListBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        this.root = constraintLayout;
        this.recyclerView = recyclerView;
    }
}
