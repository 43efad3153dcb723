package listeners;

import androidx.lifecycle.Observer;

import com.zalverio.audio.ui.VideoListActivity;

import java.util.List;

/**
 * The video screen's list observer (fills videoAdapter) and its adapter's item listener, whose
 * context opens a tapped video (ActionClickListener 8).
 */
public final class VideoItemListener implements Observer {
    public final VideoListActivity context;

    public VideoItemListener(VideoListActivity context) {
        this.context = context;
    }

    @Override
    public final void onChanged(Object list) {
        context.videoAdapter.submitList((List) list);
    }
}
