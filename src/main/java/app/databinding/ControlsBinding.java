/*
 * Holds the device control page's root and its twenty-six child views as final fields: three mode
 * buttons with their labels inside an ANC container, playback images, battery containers and texts
 * for case, left and right, a volume seek bar, settings rows and a separator. getRoot returns the
 * root layout. Nothing here sets state or listeners; the page code that builds this object does
 * both through the public fields. The mode buttons and their labels pair by name: btAnc with
 * tvAnc, btOff with tvOff, btPass with tvPass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the device control page, in constructor order.
 */
public final class ControlsBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * btAnc, btOff and btPass are ImageButtons, so they take image resources and clicks but carry
     * no text; their text sits in tvAnc, tvOff and tvPass.
     */
    public final ImageButton btAnc;
    public final ImageButton btOff;
    public final ImageButton btPass;
    /**
     * A ConstraintLayout like root but a separate view; hiding it hides the mode buttons it
     * contains without touching the rest of the page.
     */
    public final ConstraintLayout clAnc;
    public final ImageView ivBack;
    public final ImageView ivDeviceImage;
    public final ImageView ivNext;
    public final ImageView ivPlayOrPause;
    public final ImageView ivPrevious;
    /**
     * Battery containers pair with texts by name: llBatteryCase with tvBatteryCase, llBatteryLeft
     * with tvBatteryLeft, llBatteryRight with tvBatteryRight.
     */
    public final LinearLayout llBatteryCase;
    public final LinearLayout llBatteryLeft;
    public final LinearLayout llBatteryRight;
    /**
     * llEqSetting pairs with tvEqEffect and llModeSwitch with tvModeSwitch.
     */
    public final LinearLayout llEqSetting;
    public final LinearLayout llModeSwitch;
    public final LinearLayout llMoreSettings;
    /**
     * A plain SeekBar, so its value is an int progress within the bar's own min and max.
     */
    public final SeekBar sbVolume;
    public final TextView tvAnc;
    public final TextView tvBatteryCase;
    public final TextView tvBatteryLeft;
    public final TextView tvBatteryRight;
    public final TextView tvConnectionState;
    public final TextView tvEqEffect;
    public final TextView tvModeSwitch;
    public final TextView tvOff;
    public final TextView tvPass;
    /**
     * The last constructor argument, after all the TextViews, even though it is a plain View.
     */
    public final View separator;

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Twenty-seven arguments in field order; long same-typed runs (five ImageViews, six
     * LinearLayouts, nine TextViews) mean a swap within a run compiles and binds the wrong view.
     */
    public ControlsBinding(ConstraintLayout root, ImageButton btAnc, ImageButton btOff, ImageButton btPass, ConstraintLayout clAnc, ImageView ivBack, ImageView ivDeviceImage, ImageView ivNext, ImageView ivPlayOrPause, ImageView ivPrevious, LinearLayout llBatteryCase, LinearLayout llBatteryLeft, LinearLayout llBatteryRight, LinearLayout llEqSetting, LinearLayout llModeSwitch, LinearLayout llMoreSettings, SeekBar sbVolume, TextView tvAnc, TextView tvBatteryCase, TextView tvBatteryLeft, TextView tvBatteryRight, TextView tvConnectionState, TextView tvEqEffect, TextView tvModeSwitch, TextView tvOff, TextView tvPass, View separator) {
        this.root = root;
        this.btAnc = btAnc;
        this.btOff = btOff;
        this.btPass = btPass;
        this.clAnc = clAnc;
        this.ivBack = ivBack;
        this.ivDeviceImage = ivDeviceImage;
        this.ivNext = ivNext;
        this.ivPlayOrPause = ivPlayOrPause;
        this.ivPrevious = ivPrevious;
        this.llBatteryCase = llBatteryCase;
        this.llBatteryLeft = llBatteryLeft;
        this.llBatteryRight = llBatteryRight;
        this.llEqSetting = llEqSetting;
        this.llModeSwitch = llModeSwitch;
        this.llMoreSettings = llMoreSettings;
        this.sbVolume = sbVolume;
        this.tvAnc = tvAnc;
        this.tvBatteryCase = tvBatteryCase;
        this.tvBatteryLeft = tvBatteryLeft;
        this.tvBatteryRight = tvBatteryRight;
        this.tvConnectionState = tvConnectionState;
        this.tvEqEffect = tvEqEffect;
        this.tvModeSwitch = tvModeSwitch;
        this.tvOff = tvOff;
        this.tvPass = tvPass;
        this.separator = separator;
    }
}
