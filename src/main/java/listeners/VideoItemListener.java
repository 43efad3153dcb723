package listeners;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.zalverio.audio.ui.VideoListActivity;

import java.util.List;

/**
 * The video list screen's list observer (the videos go to the adapter) and its rows' listener
 * (ActionClickListener 8 opens a video through context).
 */
public final class VideoItemListener implements Observer {
    public final VideoListActivity activity;
    public final Context context;

    public VideoItemListener(VideoListActivity activity) {
        this.activity = activity;
        this.context = activity;
    }

    @Override
    public final void onChanged(Object videos) {
        this.activity.videoAdapter.submitList((List) videos);
    }
}
