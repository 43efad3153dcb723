/*
 * A frame that hosts one AspectRatioSurfaceView and hands its surface to a MediaPlayer. The player
 * is assigned from outside through the public field. Once the surface is created, it becomes the
 * player's display and the player uses the music audio stream.
 */
package video;

import android.content.Context;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;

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
        // Full width and its own height, centred, so the surface's onMeasure decides its height.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        AspectRatioSurfaceView surface = this.surfaceView;
        surface.setLayoutParams(lp);
        addView(this.surfaceView);
        SurfaceHolder holder = this.surfaceView.getHolder();
        holder.setFormat(PixelFormat.TRANSLUCENT);
        // Registering this view as the holder callback is what makes surfaceCreated connect the
        // player. surfaceChanged and surfaceDestroyed do nothing, so the player is not detached
        // from the display here when the surface goes away.
        holder.addCallback(this);
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        // mediaPlayer must be assigned before the surface is created, or this throws
        // NullPointerException.
        this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        this.mediaPlayer.setDisplay(holder);
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
    }
}
