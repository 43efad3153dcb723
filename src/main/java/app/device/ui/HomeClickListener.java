/*
 * Turns taps on the home screen's shortcut views into navigation. Each instance holds its fragment
 * and an action code chosen in HomeFragment.setListeners, and onClick branches on that code either
 * to play the first video or to open a list screen.
 */
package app.device.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zalverio.audio.data.response.VideoData;
import com.zalverio.audio.ui.FaqListActivity;
import com.zalverio.audio.ui.ProductInfoListActivity;
import com.zalverio.audio.ui.VideoListActivity;

import java.util.List;

import logging.AppLog;

public final class HomeClickListener implements View.OnClickListener {
    public final int action;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment homeFragment, int action) {
        this.action = action;
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        HomeFragment homeFragment = this.fragment;
        switch (action) {
            case 0:
                List list = (List) homeFragment.viewModel.videoList.getValue();
                // A null or empty video list makes the tap do nothing, so the thumbnail does not
                // respond until a load delivers at least one item.
                if (list != null && !list.isEmpty()) {
                    VideoData videoData = (VideoData) list.get(0);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The path is handed to whichever installed app handles the video/mp4 type.
                    intent.setDataAndType(Uri.parse(videoData.getFilePath()), "video/mp4");
                    homeFragment.startActivity(intent);
                    return;
                }
                return;
            case 1:
                AppLog.startActivity(homeFragment.requireContext(), VideoListActivity.class);
                return;
            case 2:
                AppLog.startActivity(homeFragment.requireContext(), ProductInfoListActivity.class);
                return;
            // Any code other than 0, 1 or 2 lands here; setListeners uses 3 for the FAQ row.
            default:
                AppLog.startActivity(homeFragment.requireContext(), FaqListActivity.class);
                return;
        }
    }
}
