/*
 * Holds the real-time key control screen's root and its views as final fields: three battery
 * gauges with matching title and value texts for the case, left and right sides, a device logo, a
 * top spacer view and six YscocoItemRelativiLayout rows for playback and volume. getRoot returns
 * the root layout. No behaviour lives here; the screen that builds this object wires listeners and
 * fills values through the public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalverio.audio.view.BatteryView;
import com.zalverio.audio.view.YscocoItemRelativiLayout;

/**
 * Views of the real-time key control screen, in constructor order.
 */
public final class ActivityKeyRealTimeSettingBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * ivBatteryLevel, ivBatteryLevelLeft and ivBatteryLevelRight are all BatteryView, named iv but
     * not ImageView, so they expose BatteryView's API rather than an image API.
     */
    public final BatteryView ivBatteryLevel;
    public final BatteryView ivBatteryLevelLeft;
    public final BatteryView ivBatteryLevelRight;
    public final ImageView ivDeviceLogo;
    /**
     * Each battery side has a title text and a value text, paired by name: tvBatteryCase with
     * tvBatteryCaseTitle, and so on for left and right.
     */
    public final TextView tvBatteryCase;
    public final TextView tvBatteryCaseTitle;
    public final TextView tvBatteryLeft;
    public final TextView tvBatteryLeftTitle;
    public final TextView tvBatteryRight;
    public final TextView tvBatteryRightTitle;
    /**
     * A plain View, so only generic View operations such as visibility or layout apply to it.
     */
    public final View viewTop;
    /**
     * The six YscocoItemRelativiLayout rows share one type; their names alone link each row to
     * mute, forward, play-pause, rewind, volume down or volume up.
     */
    public final YscocoItemRelativiLayout yslRealtimeMute;
    public final YscocoItemRelativiLayout yslRealtimePlayForward;
    public final YscocoItemRelativiLayout yslRealtimePlayPause;
    public final YscocoItemRelativiLayout yslRealtimePlayRewind;
    public final YscocoItemRelativiLayout yslRealtimeVolumeDown;
    public final YscocoItemRelativiLayout yslRealtimeVolumeUp;

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Eighteen arguments in field order; the three BatteryViews, the six TextViews and the six
     * item rows each form a same-typed run where a swap compiles but binds the wrong view.
     */
    public ActivityKeyRealTimeSettingBinding(ConstraintLayout root, BatteryView ivBatteryLevel, BatteryView ivBatteryLevelLeft, BatteryView ivBatteryLevelRight, ImageView ivDeviceLogo, TextView tvBatteryCase, TextView tvBatteryCaseTitle, TextView tvBatteryLeft, TextView tvBatteryLeftTitle, TextView tvBatteryRight, TextView tvBatteryRightTitle, View viewTop, YscocoItemRelativiLayout yslRealtimeMute, YscocoItemRelativiLayout yslRealtimePlayForward, YscocoItemRelativiLayout yslRealtimePlayPause, YscocoItemRelativiLayout yslRealtimePlayRewind, YscocoItemRelativiLayout yslRealtimeVolumeDown, YscocoItemRelativiLayout yslRealtimeVolumeUp) {
        this.root = root;
        this.ivBatteryLevel = ivBatteryLevel;
        this.ivBatteryLevelLeft = ivBatteryLevelLeft;
        this.ivBatteryLevelRight = ivBatteryLevelRight;
        this.ivDeviceLogo = ivDeviceLogo;
        this.tvBatteryCase = tvBatteryCase;
        this.tvBatteryCaseTitle = tvBatteryCaseTitle;
        this.tvBatteryLeft = tvBatteryLeft;
        this.tvBatteryLeftTitle = tvBatteryLeftTitle;
        this.tvBatteryRight = tvBatteryRight;
        this.tvBatteryRightTitle = tvBatteryRightTitle;
        this.viewTop = viewTop;
        this.yslRealtimeMute = yslRealtimeMute;
        this.yslRealtimePlayForward = yslRealtimePlayForward;
        this.yslRealtimePlayPause = yslRealtimePlayPause;
        this.yslRealtimePlayRewind = yslRealtimePlayRewind;
        this.yslRealtimeVolumeDown = yslRealtimeVolumeDown;
        this.yslRealtimeVolumeUp = yslRealtimeVolumeUp;
    }
}
