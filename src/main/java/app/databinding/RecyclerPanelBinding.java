package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a ConstraintLayout root and its single RecyclerView. getRoot() returns that root, never the
 * list.
 */
public final class RecyclerPanelBinding implements androidx.viewbinding.ViewBinding {
    public final RecyclerView recyclerView;
    public final ConstraintLayout root;

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    public RecyclerPanelBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        this.root = constraintLayout;
        this.recyclerView = recyclerView;
    }
}
