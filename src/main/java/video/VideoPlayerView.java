package video;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;

/**
 * Hosts a centered surface and hands it to the media player once the surface exists.
 */
public final class VideoPlayerView extends FrameLayout implements SurfaceHolder.Callback {
    public MediaPlayer mediaPlayer;
    public AspectRatioSurfaceView surfaceView;

    public final MediaPlayer getMediaPlayer() {
        return this.mediaPlayer;
    }

    public final AspectRatioSurfaceView getSurfaceView() {
        return this.surfaceView;
    }

    public VideoPlayerView(Context context) {
        super(context);
        this.surfaceView = new AspectRatioSurfaceView(getContext());
        // MATCH_PARENT width, WRAP_CONTENT height and gravity 17 (CENTER), so the surface's
        // onMeasure decides its height.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -2);
        lp.gravity = 17;
        AspectRatioSurfaceView surface = this.surfaceView;
        surface.setLayoutParams(lp);
        addView(this.surfaceView);
        SurfaceHolder holder = this.surfaceView.getHolder();
        // -2 is PixelFormat.TRANSLUCENT.
        holder.setFormat(-2);
        holder.addCallback(this);
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        // mediaPlayer must be assigned before the surface is created, or this throws
        // NullPointerException. 3 is STREAM_MUSIC.
        this.mediaPlayer.setAudioStreamType(3);
        this.mediaPlayer.setDisplay(holder);
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
    }
}
