/*
 * A SurfaceView that sizes itself to keep the videoWidth by videoHeight aspect ratio inside the
 * space its parent offers. It reads both public fields on each measure pass and measures like a
 * default view until both are positive.
 */
package video;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;

public final class AspectRatioSurfaceView extends SurfaceView {
    public int videoHeight;
    public int videoWidth;

    public AspectRatioSurfaceView(Context context) {
        super(context, null, 0);
    }

    // Fits the video's aspect ratio into the given measure specs
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(this.videoWidth, widthMeasureSpec);
        int height = getDefaultSize(this.videoHeight, heightMeasureSpec);
        // Zero or negative video sizes skip the ratio logic, which also keeps the divisions below
        // from dividing by zero.
        if (this.videoWidth > 0 && this.videoHeight > 0) {
            int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
            width = MeasureSpec.getSize(widthMeasureSpec);
            int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
            if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
                // Compares ratios by cross-multiplying, so videoWidth/videoHeight < width/height
                // becomes videoWidth*height < width*videoHeight with no integer division. Example:
                // a 1920x1080 video in an exact 1000x1000 box is wider, so height becomes
                // 1000*1080/1920 = 562.
                int videoRatio = this.videoWidth * heightSpecSize;
                int i1 = this.videoHeight;
                if (videoRatio < width * i1) {
                    width = (heightSpecSize * this.videoWidth) / i1;
                    height = heightSpecSize;
                } else {
                    videoRatio = this.videoWidth * heightSpecSize;
                    i1 = this.videoHeight;
                    if (videoRatio > width * i1) {
                        height = (width * i1) / this.videoWidth;
                    } else {
                        height = heightSpecSize;
                    }
                }
            } else if (widthSpecMode != MeasureSpec.EXACTLY) {
                int videoWidth;
                int videoHeight;
                if (heightSpecMode == MeasureSpec.EXACTLY) {
                    // With an exact height and a free width, the width follows from the ratio and
                    // is capped at the offered width under AT_MOST. The height keeps its exact
                    // size even when the width is capped.
                    videoWidth = (this.videoWidth * heightSpecSize) / this.videoHeight;
                    if (widthSpecMode != MeasureSpec.AT_MOST) {
                        height = heightSpecSize;
                        width = videoWidth;
                    } else {
                        if (videoWidth > width) {
                            videoWidth = width;
                        }
                        height = heightSpecSize;
                        width = videoWidth;
                    }
                } else {
                    videoWidth = this.videoWidth;
                    videoHeight = this.videoHeight;
                    // With neither size exact, the video's own size is the start. It is scaled
                    // down to fit an AT_MOST height, and if it still exceeds an AT_MOST width, the
                    // offered width is kept and the height is derived from it.
                    if (heightSpecMode == MeasureSpec.AT_MOST && videoHeight > heightSpecSize) {
                        videoWidth = (videoWidth * heightSpecSize) / videoHeight;
                        videoHeight = heightSpecSize;
                    }
                    if (widthSpecMode != MeasureSpec.AT_MOST || videoWidth <= width) {
                        width = videoWidth;
                        height = videoHeight;
                    } else {
                        height = (this.videoHeight * width) / this.videoWidth;
                    }
                }
            } else {
                // With an exact width, the height follows the ratio and is only clipped, not
                // rescaled, when it exceeds an AT_MOST height.
                height = (this.videoHeight * width) / this.videoWidth;
                if (heightSpecMode == MeasureSpec.AT_MOST && height > heightSpecSize) {
                    height = heightSpecSize;
                }
            }
        }
        setMeasuredDimension(width, height);
    }
}
