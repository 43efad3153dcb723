package binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.jieli.bluetooth.impl.rcsp.RCSPController;

import app.account.store.OtaUpdater;

/**
 * Views of a four-view list row under its root (kinds 16 product, 17 EQ preset, 18 key function,
 * 19 small device), or, as kind 20, the firmware-upgrade model: the OTA updater, the RCSP
 * controller and the listener that gets the check's result.
 */
public final class KeyFunctionItemBinding implements ViewBinding {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public Object otaUpdater;
    public Object controller;
    public Object listener;

    public KeyFunctionItemBinding(View root, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = root;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public KeyFunctionItemBinding(int kind) {
        this(null, null, null, null, kind);
        this.otaUpdater = new OtaUpdater();
        this.controller = RCSPController.getInstance();
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return (View) this.first;
    }
}
