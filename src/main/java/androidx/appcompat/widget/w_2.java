package androidx.appcompat.widget;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The app's own binding of a picker dialog's views under its root, in the order the layout gives
 * them (kind 8 the option picker: cancel, ok, the two lines, the wheel; the date dialog: c the
 * date wheel).
 */
public final class w_2 implements ViewBinding {
    public final int kind;
    public final View root;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;

    public w_2(View root, Object c, Object d, Object e, Object f, Object g, int kind) {
        this.kind = kind;
        this.root = root;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
