package androidx.appcompat.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zalverio.audio.R;

import app.dialog.OnPickerSelectListener;

/**
 * The app's own binding of a picker dialog's views under its root, in the order the layout gives
 * them (kind 8 the option picker: cancel, ok, the two lines, the wheel; the date dialog: c the
 * date wheel).
 */
public final class PickerBinding implements ViewBinding {
    public final int kind;
    public final View root;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;

    public PickerBinding(View root, Object c, Object d, Object e, Object f, Object g, int kind) {
        this.kind = kind;
        this.root = root;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    /**
     * Kind 9, the EQ screen's mode drop-down: c the activity, d its popup window, e the preset
     * choice, f the custom choice, g the listener told of the choice (0 preset, 1 custom).
     */
    public PickerBinding(Activity activity) {
        this(activity.getLayoutInflater().inflate(R.layout.popup_eq_mode, null), activity, null, null, null, null, 9);
        PopupWindow window = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The screen dimmed while the drop-down shows is restored when it closes.
        window.setOnDismissListener(() -> {
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.alpha = 1f;
            activity.getWindow().setAttributes(attributes);
        });
        d = window;
        e = root.findViewById(R.id.tv_preset);
        f = root.findViewById(R.id.tv_custom);
        ((View) e).setOnClickListener(view -> choose(0));
        ((View) f).setOnClickListener(view -> choose(1));
    }

    private void choose(int which) {
        ((PopupWindow) d).dismiss();
        ((OnPickerSelectListener) g).onSelected(which, ((TextView) (which == 0 ? e : f)).getText().toString());
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
