package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.libpag.PAGImageView;

/**
 * Views of a layout holding a PAGImageView and a RecyclerView under a ConstraintLayout root.
 * getRoot() returns the root.
 */
public final class PagImageRecyclerBinding implements androidx.viewbinding.ViewBinding {
    public final PAGImageView pagImageView;
    public final RecyclerView recyclerView;
    public final ConstraintLayout root;

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    /**
     * Arguments run root, PAG image view, recycler view.
     */
    public PagImageRecyclerBinding(ConstraintLayout constraintLayout, PAGImageView pAGImageView, RecyclerView recyclerView) {
        this.root = constraintLayout;
        this.pagImageView = pAGImageView;
        this.recyclerView = recyclerView;
    }
}
